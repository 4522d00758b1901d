package util;

import android.util.Log;

/** Writes the media code's log lines. */
public class Logger {
    public static void warn(String tag, String message) {
        // Tag and message go to android.util.Log unchanged, at warning level.
        Log.w(tag, message);
    }
}
