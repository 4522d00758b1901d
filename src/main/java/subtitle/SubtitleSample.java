package subtitle;

/** One encoded cue batch and the time it starts at. */
public class SubtitleSample {

    /**
     * The data array is held as passed, not copied.
     */
    public final long timeMs;
    public final byte[] data;

    public SubtitleSample(long timeMs, byte[] data) {
        this.timeMs = timeMs;
        this.data = data;
    }
}
