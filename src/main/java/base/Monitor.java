package base;

/**
 * A plain object whose monitor guards shared state.
 */
public class Monitor {
}
