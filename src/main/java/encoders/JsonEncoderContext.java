/*
 * Streams values into a JsonWriter over the given writer, choosing how to write each one by its
 * runtime class. Registered encoders call back into add and the named add, so nested objects and
 * arrays recurse through this same context; close only flushes, leaving the writer open.
 */
package encoders;

import android.util.JsonWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/** Writes values as JSON through the encoders of their classes. */
public final class JsonEncoderContext {
    public final Writer writer;
    final JsonWriter json;
    final EncoderConfig config;

    public JsonEncoderContext(Writer writer, Map<Class<?>, ObjectEncoder> objects, Map<Class<?>, ObjectEncoder> values,
            ObjectEncoder fallback, boolean ignoreNulls) {
        this.writer = writer;
        json = new JsonWriter(writer);
        config = new EncoderConfig(objects, values, fallback, ignoreNulls);
    }

    public void add(Object value) throws IOException {
        ObjectEncoder encoder;
        if (value == null) {
            json.nullValue();
        } else if (value instanceof String) {
            json.value((String) value);
        } else if (value instanceof Collection) {
            json.beginArray();
            for (Object item : (Collection<?>) value) {
                add(item);
            }
            json.endArray();
        } else if ((encoder = config.objectEncoders.get(value.getClass())) != null) {
            json.beginObject();
            encoder.encode(value, this);
            json.endObject();
        } else {
            // Numbers and booleans have no built-in case, so they too need a value encoder or
            // reach the fallback.
            config.valueEncoders.getOrDefault(value.getClass(), config.fallbackEncoder).encode(value, this);
        }
    }

    public void add(String name, Object value) throws IOException {
        if (value != null || !config.ignoreNulls) {
            json.name(name);
            add(value);
        }
    }

    public void close() throws IOException {
        json.flush();
    }
}
