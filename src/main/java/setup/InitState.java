package setup;

/** Process-wide map setup: whether it ran and the renderer it settled on (1 until Play services report 2). */
public final class InitState {

    public static boolean initialized;
    /**
     * Starts at 1, the legacy renderer, and stays there until set to 2.
     */
    public static int renderer = 1;
}
