package media;

import config.MediaConfig;

/** A media item and its local configuration, if it has one. */
public class MediaEntry {
    /**
     * Null when the item has no local configuration.
     */
    public MediaConfig localConfig;
}
