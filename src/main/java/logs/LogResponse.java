/*
 * Reads the server's JSON reply to an upload and keeps only its wait before the next request.
 */
package logs;

import android.util.JsonReader;
import java.io.BufferedReader;
import java.io.IOException;

/** The server's answer to an upload. */
public final class LogResponse {
    public long nextRequestWaitMillis;

    /**
     * Expects the reader at a JSON object. Any other name is skipped, so a reply without
     * nextRequestWaitMillis leaves it at 0.
     */
    public static LogResponse parse(BufferedReader reader) throws IOException {
        LogResponse response = new LogResponse();
        JsonReader json = new JsonReader(reader);
        json.beginObject();
        while (json.hasNext()) {
            if (json.nextName().equals("nextRequestWaitMillis")) {
                response.nextRequestWaitMillis = json.nextLong();
            } else {
                json.skipValue();
            }
        }
        return response;
    }
}
