/*
 * Holds committed content's URI, description and link URI, and returns them unchanged through the
 * ContentInfo getters.
 */
package support;

import android.content.ClipDescription;
import android.net.Uri;

import input.ContentInfo;

/**
 * Committed content as plain values, before API 25: no permission to ask for, nothing to unwrap.
 */
public final class InputContentRecord implements ContentInfo {

    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public InputContentRecord(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    public void requestPermission() {
    }

    @Override
    public Object unwrap() {
        // Callers of unwrap get null here and get no platform object from this record.
        return null;
    }

    @Override
    public ClipDescription getDescription() {
        return description;
    }

    @Override
    public Uri getContentUri() {
        return contentUri;
    }

    @Override
    public Uri getLinkUri() {
        return linkUri;
    }
}
