package mapsplugin;

import android.content.Context;

import callbacks.ReplyCallback;

import values.IntEnums;

/** Initializes the map renderer; only one initialization reply may be pending at a time. */
public final class RendererInitializer {

    /**
     * Static, so one pending reply is shared by every initializer instance.
     */
    public static ReplyCallback pendingReply;

    public final Context context;
    public boolean initialized;

    public RendererInitializer(Context context) {
        this.context = context;
    }

    /** Answers the pending reply with the renderer's type and clears it. */
    public void onRendererReady(int renderer) {
        initialized = true;
        // A reply must be pending here; clearing it afterwards means each reply is answered once.
        pendingReply.success(RendererType.values()[IntEnums.toIndex(renderer)]);
        pendingReply = null;
    }
}
