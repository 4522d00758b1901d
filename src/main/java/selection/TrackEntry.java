package selection;

import media.TrackGroup;

/** One track of a group a renderer may select, with its support level. */
public class TrackEntry {

    public final int rendererIndex;
    public final TrackGroup group;
    /**
     * Index into group.formats, from 0 to group.length - 1.
     */
    public final int trackIndex;
    public final SelectionParameters parameters;
    /**
     * The support level of this one track.
     */
    public final int support;

    public TrackEntry(int rendererIndex, TrackGroup group, int trackIndex, SelectionParameters parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
