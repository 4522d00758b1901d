package selection;

import collect.ArrayFixedList;
import media.TrackGroup;

/** Builds the selectable entries for one track group of a renderer. */
public interface EntryFactory {

    /**
     * Called once per group; returns the entries the renderer may select from it.
     */
    ArrayFixedList buildEntries(int rendererIndex, TrackGroup group, int[] supports);
}
