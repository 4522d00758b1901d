/*
 * Keeps a read timeout and a data encoder that has an object encoder for LogBatch alone.
 */
package backend;

import encoders.EncoderConfig;
import encoding.EncodingFailure;
import java.util.Map;
import logs.LogBatch;
import support.DataEncoder;

/** The log upload backend. */
public final class CctBackend {
    public final int readTimeout;
    public final DataEncoder dataEncoder;

    public CctBackend(int readTimeout) {
        this.readTimeout = readTimeout;
        // Any class without an encoder reaches the fallback, which throws EncodingFailure naming
        // the value; true sets ignoreNulls.
        dataEncoder = new DataEncoder(new EncoderConfig(Map.of(LogBatch.class, LogBatch.ENCODER), Map.of(),
                (value, context) -> {
                    throw new EncodingFailure("No encoder for " + value);
                }, true));
    }
}
