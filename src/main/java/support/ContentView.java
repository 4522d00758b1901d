package support;

import android.content.Context;
import android.view.View;

/**
 * The view that takes committed content.
 */
public class ContentView extends View {

    /**
     * Has only a Context constructor, so it is built in code rather than inflated from XML.
     */
    public ContentView(Context context) {
        super(context);
    }
}
