/*
 * Parses an ISO-8601 date-time into epoch milliseconds, reading text without an offset as UTC and
 * rethrowing any java.time parse failure as MalformedDataException.
 */
package util;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import media.MalformedDataException;

/** Conversions the media code shares. */
public class MediaUtil {
    public static long parseXsDateTime(String value) throws MalformedDataException {
        try {
            return Instant.from(DateTimeFormatter.ISO_DATE_TIME.withZone(ZoneOffset.UTC).parse(value)).toEpochMilli();
        } catch (DateTimeException e) {
            throw new MalformedDataException(e);
        }
    }
}
