package audio;

/** Maps a time in microseconds to a sample index. */
public interface SampleIndexer {

    /**
     * timeUs is in microseconds, so one second is 1000000.
     */
    long toSampleIndex(long timeUs);
}
