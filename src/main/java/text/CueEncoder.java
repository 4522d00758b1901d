/*
 * Serializes a cue batch into a byte array with a DataOutputStream; each cue is written as the
 * modified UTF-8 form of its toString.
 */
package text;

import collect.FixedList;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Encodes a cue batch: duration, cue count, each cue's text. */
public final class CueEncoder {

    public static byte[] encode(long duration, FixedList cues) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            // For example, two cues "Hi" and "Yo" encode to 8 + 4 + (2 + 2) * 2 = 20 bytes.
            out.writeLong(duration);
            out.writeInt(cues.size());
            for (Object cue : cues) {
                out.writeUTF(cue.toString());
            }
        } catch (IOException e) {
            // writeUTF throws UTFDataFormatException for cue text over 65535 encoded bytes, and
            // that error surfaces here unchecked.
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
