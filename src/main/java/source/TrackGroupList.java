package source;

import media.TrackGroup;

/** The track groups a period exposes, in order. */
public class TrackGroupList {
    public final int length;
    private final TrackGroup[] groups;

    public TrackGroupList(TrackGroup[] groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackGroup get(int index) {
        // index must be below length; the array is held as passed.
        return groups[index];
    }
}
