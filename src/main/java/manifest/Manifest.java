package manifest;

import android.net.Uri;

/** A DASH manifest. */
public class Manifest {
    public Period[] periods;
    public boolean dynamic;
    public long publishTimeMs;
    public Uri location;
    public UtcTiming utcTiming;

    public Period getPeriod(int index) {
        // An index outside periods throws, and so does any index while periods is still null.
        return periods[index];
    }

    /** A period, by its start time. */
    public static class Period {
        public long startMs;
    }

    /** A UTC timing element. */
    public static class UtcTiming {
        public String schemeIdUri;
        public String value;
    }
}
