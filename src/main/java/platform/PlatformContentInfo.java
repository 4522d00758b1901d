package platform;

import android.view.ContentInfo;

/**
 * The platform ContentInfo, from API 31.
 */
public final class PlatformContentInfo {

    public final ContentInfo info;

    /**
     * Use only on API 31 and later, where ContentInfo exists.
     */
    public PlatformContentInfo(ContentInfo info) {
        this.info = info;
    }
}
