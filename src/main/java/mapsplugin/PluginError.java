package mapsplugin;

/** An error answered to the sender: its code, a message and optional details. */
public final class PluginError {

    public final String code;
    public final String message;
    /**
     * May be null when there is nothing beyond code and message.
     */
    public final Object details;

    public PluginError(String code, String message, Object details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
