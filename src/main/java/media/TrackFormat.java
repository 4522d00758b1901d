package media;

/**
 * The format of one media track.
 */
public class TrackFormat {

    /**
     * Plain mutable fields; a format shared between groups changes for all of them.
     */
    public String sampleMimeType;
    public int channelCount;
}
