package media;

/**
 * A group of tracks that carry the same content, one format each.
 */
public class TrackGroup {

    public final TrackFormat[] formats;
    public final int length;

    public TrackGroup(TrackFormat... formats) {
        this.formats = formats;
        // The array is held as passed, not copied, and length is read from it once.
        this.length = formats.length;
    }
}
