/*
 * Carries an upload's HTTP status, a redirect URL and the wait the server asked for before the
 * next request.
 */
package responses;

import java.net.URL;

/** What an upload came to. */
public final class BackendResponse {
    public final int status;
    public final URL redirect;
    public final long nextRequestWaitMillis;

    public BackendResponse(int status, URL redirect, long nextRequestWaitMillis) {
        this.status = status;
        this.redirect = redirect;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
