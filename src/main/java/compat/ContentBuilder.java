package compat;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds the content handed to a view.
 */
public interface ContentBuilder {

    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    void setSource(int source);

    /**
     * Builds a ContentPayload holding either platform or legacy content.
     */
    ContentPayload build();
}
