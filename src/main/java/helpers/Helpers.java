package helpers;

import android.util.Log;

import auth.AuthCallback;
import auth.AuthError;

/**
 * Logging and error-reporting helpers shared by the callbacks.
 */
public final class Helpers {

    /** Android rejects log tags longer than 23 characters, so longer tags are cut. */
    public static String logTag(String tag) {
        // Tags of 23 characters or fewer pass unchanged; a 30-character tag keeps its first 23.
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static void logError(Throwable error, String tag, String message) {
        String logTag = logTag(tag);
        if (Log.isLoggable(logTag, Log.ERROR)) {
            Log.e(logTag, message, error);
        }
    }

    public static void logDebug(String tag, String format, Object arg) {
        String logTag = logTag(tag);
        // The message is formatted only when debug logging is enabled for the tag.
        if (Log.isLoggable(logTag, Log.DEBUG)) {
            Log.d(logTag, String.format(format, arg));
        }
    }

    public static void reportError(AuthCallback callback, AuthError error) {
        callback.onError(error);
    }
}
