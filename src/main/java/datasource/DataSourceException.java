package datasource;

import java.io.IOException;

/** A data source failed; reason 2008: position out of range. */
public class DataSourceException extends IOException {
    public final int reason;

    /**
     * Has no message or cause; the reason code is the only detail.
     */
    public DataSourceException(int reason) {
        this.reason = reason;
    }
}
