package loading;

import java.io.IOException;
import java.io.InputStream;

/** Turns a loaded response into its result. */
public interface Parser {
    /**
     * ParsingLoadable closes the stream after this returns, so implementations need not close it.
     */
    Object parse(InputStream in) throws IOException;
}
