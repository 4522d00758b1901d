package app.runtime;

/**
 * A source of the device's location.
 */
public interface ServiceClient {
}
