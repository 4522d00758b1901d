package source;

import java.io.IOException;

/** Tells a source's listener about its loads (which have no track). */
public class EventDispatcher {
    /**
     * Starts as a no-op, so dispatching before a listener is set does nothing.
     */
    public Listener listener = (kind, event, dataType, error, canceled) -> {};

    public void loadStarted(LoadEvent event, int dataType, int track, Object format, int reason, Object data, long from, long to) {
        // Track, format, reason, data and time range are dropped; the listener sees only kind,
        // event and data type.
        listener.onLoad(0, event, dataType, null, false);
    }

    public void loadCompleted(LoadEvent event, int dataType) {
        listener.onLoad(1, event, dataType, null, false);
    }

    public void loadError(LoadEvent event, int dataType, IOException error, boolean canceled) {
        // Only failures pass an error; every other kind passes null.
        listener.onLoad(2, event, dataType, error, canceled);
    }

    public void loadCanceled(LoadEvent event, int dataType) {
        // Cancellation always reports canceled as true.
        listener.onLoad(3, event, dataType, null, true);
    }

    /** Hears a load that started (kind 0), completed (1), failed (2) or was canceled (3). */
    public interface Listener {
        void onLoad(int kind, LoadEvent event, int dataType, IOException error, boolean canceled);
    }
}
