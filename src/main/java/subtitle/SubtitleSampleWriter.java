/*
 * Writes each subtitle sample to the output as a big-endian record: an 8-byte time, a 4-byte data
 * length, then the data bytes.
 */
package subtitle;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;

/** Keeps subtitle samples and writes them out to its output. */
public class SubtitleSampleWriter {

    public final ArrayList<SubtitleSample> samples = new ArrayList<>();
    public final long cutoffTime;
    private final DataOutputStream output;

    public SubtitleSampleWriter(OutputStream output, long cutoffTime) {
        this.output = new DataOutputStream(output);
        this.cutoffTime = cutoffTime;
    }

    /**
     * For example, a sample with 3 data bytes takes 8 + 4 + 3 = 15 bytes.
     */
    public void writeSample(SubtitleSample sample) {
        try {
            output.writeLong(sample.timeMs);
            output.writeInt(sample.data.length);
            output.write(sample.data);
        } catch (IOException e) {
            // Rethrows write failures unchecked, so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }
}
