package ui;

/**
 * Marks a callback that takes part in committing content.
 */
public interface ContentCallback {
}
