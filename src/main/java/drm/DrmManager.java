package drm;

/** Provides DRM for media; UNSUPPORTED provides none. */
public class DrmManager {
    /**
     * A single shared instance stands for no DRM support.
     */
    public static final DrmManager UNSUPPORTED = new DrmManager();
}
