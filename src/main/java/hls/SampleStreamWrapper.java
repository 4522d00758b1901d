package hls;

import source.SequenceableSource;
import source.TrackGroupList;

/** One rendition of an HLS period, prepared once its track groups are known. */
public class SampleStreamWrapper implements SequenceableSource {
    public TrackGroupList trackGroups;

    /**
     * Throws IllegalStateException until trackGroups is set; call before reading it.
     */
    public void assertPrepared() {
        if (trackGroups == null) {
            throw new IllegalStateException();
        }
    }
}
