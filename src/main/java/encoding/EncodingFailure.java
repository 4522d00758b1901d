package encoding;

/** Thrown when a value has no encoder. */
public final class EncodingFailure extends RuntimeException {
    /**
     * Unchecked, so it passes through encode's IOException-only signature.
     */
    public EncodingFailure(String message) {
        super(message);
    }
}
