package compat;

import platform.PlatformContentInfo;

/**
 * Content for a view: platform content from API 31, the legacy builder before.
 */
public final class ContentPayload {

    /**
     * Exactly one of platform and legacy is set; the other is null.
     */
    public final PlatformContentInfo platform;
    public final LegacyContentBuilder legacy;

    public ContentPayload(PlatformContentInfo platform) {
        this.platform = platform;
        this.legacy = null;
    }

    public ContentPayload(LegacyContentBuilder legacy) {
        this.platform = null;
        this.legacy = legacy;
    }
}
