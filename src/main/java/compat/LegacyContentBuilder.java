/*
 * Stores the link, extras and source given through ContentBuilder and builds a payload holding
 * this builder itself.
 */
package compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Holds the content's values before API 31, where the platform has no content builder.
 */
public final class LegacyContentBuilder implements ContentBuilder {

    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLinkUri(Uri uri) {
        linkUri = uri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public ContentPayload build() {
        // The payload keeps this object, not a copy, so setters called after build still change
        // what it holds.
        return new ContentPayload(this);
    }
}
