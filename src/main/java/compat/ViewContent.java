package compat;

import android.os.Build;
import android.view.ContentInfo;

import platform.PlatformContentInfo;

import support.ContentView;

/**
 * Hands content to a view and returns what it did not consume, or null when it took it all.
 */
public final class ViewContent {

    /** Before API 31 a view cannot receive content, so all of it remains. */
    public static ContentPayload receiveContent(ContentView view, ContentPayload payload) {
        if (Build.VERSION.SDK_INT < 31) {
            return payload;
        }
        // From API 31 the payload must hold platform content; a legacy payload has platform null
        // here.
        ContentInfo remaining = view.performReceiveContent(payload.platform.info);
        return remaining == null ? null : new ContentPayload(new PlatformContentInfo(remaining));
    }
}
