package playback;

/** Marks a provider of DRM for media entries. */
public interface SessionSource {
}
