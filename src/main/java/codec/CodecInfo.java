package codec;

import media.TrackFormat;

/** A decoder the device lists, with the most channels it can put out. */
public class CodecInfo {

    public final String mimeType;
    public final int maxChannelCount;

    public CodecInfo(String mimeType, int maxChannelCount) {
        this.mimeType = mimeType;
        this.maxChannelCount = maxChannelCount;
    }

    /** With allowDownmix, extra channels are mixed down. */
    public boolean isFormatSupported(TrackFormat format, boolean allowDownmix) {
        // With allowDownmix any channel count passes; otherwise 8 channels on a 6-channel codec
        // fails, 6 on 6 passes.
        return allowDownmix || format.channelCount <= maxChannelCount;
    }
}
