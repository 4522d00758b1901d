package messaging;

import requests.Reply;

/** Handles a message from the plugin's sender and answers it through the Reply. */
public interface MessageHandler {
    /**
     * Answer each message through callback so its sender gets a reply.
     */
    void handleMessage(Object content, Reply callback);
}
