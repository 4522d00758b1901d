package loading;

import java.io.IOException;

/** A load the loader runs off the thread that starts it. */
public interface Loadable {
    /**
     * Runs on a loader thread, not the caller's, so it may block.
     */
    void load() throws IOException;
}
