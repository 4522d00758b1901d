/*
 * Opens the URI's data spec through the data source, parses the stream, and stores the parser's
 * output in result; the stream is closed whether parsing succeeds or throws.
 */
package loading;

import android.net.Uri;
import datasource.DataSource;
import datasource.DataSpec;
import java.io.IOException;
import java.io.InputStream;

/** Loads a URI through a data source and parses it into result. */
public class ParsingLoadable implements Loadable {
    public final DataSource dataSource;
    public final DataSpec dataSpec;
    public final int type;
    public final Parser parser;
    /**
     * Volatile so that a thread reading it after load sees the parsed value; it stays null unless
     * a load returns normally.
     */
    public volatile Object result;

    public ParsingLoadable(DataSource dataSource, Uri uri, int type, Parser parser) {
        this.dataSource = dataSource;
        this.dataSpec = new DataSpec(uri);
        this.type = type;
        this.parser = parser;
    }

    public void load() throws IOException {
        try (InputStream in = dataSource.open(dataSpec)) {
            result = parser.parse(in);
        }
    }
}
