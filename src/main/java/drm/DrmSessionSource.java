package drm;

/** A source of DRM sessions. */
public interface DrmSessionSource {
}
