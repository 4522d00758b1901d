package dash;

import app.runtime.ResponseParser;

/** Reads an http-iso timing response, an ISO 8601 time. */
public class IsoDateParser extends ResponseParser {
    public IsoDateParser() {
        // Kind 5 parses the first line as xs:dateTime into epoch milliseconds.
        super(5);
    }
}
