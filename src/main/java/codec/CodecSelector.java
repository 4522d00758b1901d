package codec;

import media.TrackFormat;

/** Knows which MIME types a codec for a format may be listed under. */
public final class CodecSelector {

    /** Object-based E-AC3 also plays on plain E-AC3 codecs. */
    public static String alternativeMimeType(TrackFormat format) {
        // Returns null for every other MIME type, including a null one.
        return "audio/eac3-joc".equals(format.sampleMimeType) ? "audio/eac3" : null;
    }
}
