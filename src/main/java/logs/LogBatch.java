/*
 * Holds the event strings of one upload; ENCODER writes them under the "events" key of the
 * encoding context.
 */
package logs;

import encoders.ObjectEncoder;
import java.util.List;

/** The events one upload request sends. */
public final class LogBatch {
    public static final ObjectEncoder ENCODER = (value, context) -> context.add("events", ((LogBatch) value).events);

    public final List<String> events;

    public LogBatch(List<String> events) {
        this.events = events;
    }
}
