package mapsplugin;

/** The map renderers a sender can prefer; ordinal 0 is renderer 1, ordinal 1 renderer 2. */
public enum RendererType {
    /**
     * Keep this order: the ordinal is derived from the renderer number.
     */
    LEGACY,
    LATEST
}
