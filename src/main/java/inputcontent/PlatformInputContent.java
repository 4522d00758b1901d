/*
 * Adapts the platform InputContentInfo to the ContentInfo interface, each method forwarding to the
 * object built from the content URI, description and link URI.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

import input.ContentInfo;

/**
 * Committed content over the platform InputContentInfo, from API 25.
 */
public final class PlatformInputContent implements ContentInfo {

    public final InputContentInfo info;

    public PlatformInputContent(Uri contentUri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public void requestPermission() {
        // Asks the platform for temporary read access to the content URI.
        info.requestPermission();
    }

    @Override
    public Object unwrap() {
        // Returns the platform object itself for calls that take an InputContentInfo.
        return info;
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
