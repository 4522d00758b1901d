package datasource;

import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/** Opens a load's data over a URL connection and keeps the URI that answered. */
public class DataSource {
    public Uri lastOpenedUri;

    public InputStream open(DataSpec dataSpec) throws IOException {
        URLConnection connection = new URL(dataSpec.uri.toString()).openConnection();
        InputStream in = connection.getInputStream();
        // Taken from the connection after the stream opens, so it reflects any redirect.
        lastOpenedUri = Uri.parse(connection.getURL().toString());
        return in;
    }
}
