package datasource;

import android.net.Uri;

/** The data a load opens. */
public class DataSpec {
    /**
     * Must convert to a valid java.net.URL when DataSource opens it.
     */
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
