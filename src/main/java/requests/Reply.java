package requests;

/** The reply to a message's sender. */
public interface Reply {
    /**
     * Carries back the value for the handled message's sender.
     */
    void reply(Object reply);
}
