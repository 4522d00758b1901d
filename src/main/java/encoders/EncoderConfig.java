/*
 * Bundles the encoder maps, fallback and null rule that JsonEncoderContext.add consults.
 */
package encoders;

import java.util.Map;

/** What a JSON context encodes with. */
public final class EncoderConfig {
    public final Map<Class<?>, ObjectEncoder> objectEncoders;
    /**
     * Consulted, by exact class, only when no object encoder matches; otherwise the fallback is
     * used.
     */
    public final Map<Class<?>, ObjectEncoder> valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    /**
     * When true, add(name, null) writes neither the name nor a value.
     */
    public final boolean ignoreNulls;

    public EncoderConfig(Map<Class<?>, ObjectEncoder> objectEncoders, Map<Class<?>, ObjectEncoder> valueEncoders,
            ObjectEncoder fallbackEncoder, boolean ignoreNulls) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }
}
