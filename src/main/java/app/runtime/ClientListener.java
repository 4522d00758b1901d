package app.runtime;

/**
 * Told about a location client's outcome when it falls back.
 */
public interface ClientListener {
}
