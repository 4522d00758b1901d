package support;

import encoders.EncoderConfig;

/** The encoders a JSON context uses. */
public final class DataEncoder {
    /**
     * Held as passed; it supplies the encoders for each JSON context.
     */
    public final EncoderConfig config;

    public DataEncoder(EncoderConfig config) {
        this.config = config;
    }
}
