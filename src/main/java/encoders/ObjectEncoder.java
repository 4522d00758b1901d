package encoders;

import java.io.IOException;

/** Writes a value, or an object's fields, into the context. */
public interface ObjectEncoder {
    /**
     * For object encoders the context has already opened the JSON object.
     */
    void encode(Object value, JsonEncoderContext context) throws IOException;
}
