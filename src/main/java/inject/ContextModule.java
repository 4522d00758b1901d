package inject;

import android.content.Context;

/**
 * Holds the application context that provided values are read from.
 */
public final class ContextModule {

    public final Context context;

    /**
     * Keep the application context here so no activity is held.
     */
    public ContextModule(Context context) {
        this.context = context;
    }
}
