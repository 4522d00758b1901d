package input;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content an input method commits, with the read permission it can ask for.
 */
public interface ContentInfo {

    /**
     * Ask before reading the content URI, which needs the read permission.
     */
    void requestPermission();

    Object unwrap();

    ClipDescription getDescription();

    Uri getContentUri();

    Uri getLinkUri();
}
