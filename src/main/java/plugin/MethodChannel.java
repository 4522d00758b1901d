package plugin;

import common.Messenger;

/**
 * A named channel on a messenger whose calls go to one handler.
 */
public final class MethodChannel {

    /**
     * Handlers are registered on this messenger under the channel name.
     */
    private final Messenger messenger;
    private final String name;

    /** Calls travel within the process as objects, so the codec and task queue are not used. */
    public MethodChannel(Messenger messenger, String name, StandardMethodCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        // Stored under this channel's name in the messenger's handlers.
        messenger.handlers.put(name, handler);
    }
}
