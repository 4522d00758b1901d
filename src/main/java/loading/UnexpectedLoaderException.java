package loading;

import java.io.IOException;

/** A load failed with an unchecked exception. */
public class UnexpectedLoaderException extends IOException {
    /**
     * Wraps the unchecked exception as its cause so it can travel as an IOException.
     */
    public UnexpectedLoaderException(Throwable cause) {
        super(cause);
    }
}
