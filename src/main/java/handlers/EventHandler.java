package handlers;

import results.ResultEvent;

/**
 * Handles a forwarded result event.
 */
public interface EventHandler {

    /**
     * Receives each forwarded ResultEvent; returns nothing to the forwarder.
     */
    void invoke(ResultEvent event);
}
