package media;

import java.io.IOException;

/** Loaded data could not be parsed. */
public class MalformedDataException extends IOException {
    /**
     * Keeps the parsing error as its cause so callers can see what failed.
     */
    public MalformedDataException(Throwable cause) {
        super(cause);
    }
}
