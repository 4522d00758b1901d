package requests;

import java.net.URL;
import logs.LogBatch;

/** One upload: target, API key (may be null) and batch. */
public final class BackendRequest {
    public final URL url;
    /**
     * Null when the upload carries no API key.
     */
    public final String apiKey;
    public final LogBatch body;

    public BackendRequest(URL url, String apiKey, LogBatch body) {
        this.url = url;
        this.apiKey = apiKey;
        this.body = body;
    }
}
