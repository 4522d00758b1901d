package audio;

/** An audio stream of totalFrames frames at sampleRate per second. */
public class AudioStream {

    public final int sampleRate;
    /**
     * 96000 frames at a sampleRate of 48000 last two seconds.
     */
    public final long totalFrames;

    public AudioStream(int sampleRate, long totalFrames) {
        this.sampleRate = sampleRate;
        this.totalFrames = totalFrames;
    }
}
