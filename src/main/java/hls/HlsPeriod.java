package hls;

import source.ContinueLoadingCallback;
import source.SequenceableSource;
import source.TrackGroupList;

/** An HLS period: its wrappers, how many still prepare, then their track groups. */
public class HlsPeriod implements SequenceableSource {
    public Callback callback;
    public SampleStreamWrapper[] sampleStreamWrappers;
    /**
     * Track groups come from the wrappers once this count reaches zero.
     */
    public int pendingPrepareCount;
    public TrackGroupList trackGroups;

    /** Continues the period's loading and hears it is prepared. */
    public interface Callback extends ContinueLoadingCallback {
        void onPrepared(HlsPeriod period);
    }
}
