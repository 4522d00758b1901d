/*
 * Checks four CallbackDispatcher roles on media objects: scoring a codec against a track format,
 * writing subtitle cue batches from a cutoff time into a binary stream, building one selection
 * entry per track, and turning a time in microseconds into a clamped sample index.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import audio.AudioStream;
import codec.CodecInfo;
import collect.ArrayFixedList;
import collect.FixedList;
import collect.FixedListBuilder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import media.TrackFormat;
import media.TrackGroup;
import org.junit.Test;
import selection.SelectionParameters;
import selection.TrackEntry;
import subtitle.SubtitleSampleWriter;
import subtitle.TimedCues;

public class MediaTracksTest {

    @Test
    public void scoresCodec() {
        TrackFormat joc = new TrackFormat();
        joc.sampleMimeType = "audio/eac3-joc";
        joc.channelCount = 6;
        CallbackDispatcher dispatcher = new CallbackDispatcher(joc, 0);
        // An eac3-joc track with 6 channels matches an audio/eac3 codec with 8 channels, but
        // scores 0 against one with 2 channels and 0 against audio/ac3.
        assertEquals(1, dispatcher.matches(new CodecInfo("audio/eac3", 8)));
        assertEquals(0, dispatcher.matches(new CodecInfo("audio/eac3", 2)));
        assertEquals(0, dispatcher.matches(new CodecInfo("audio/ac3", 8)));
    }

    @Test
    public void writesCueBatchesFromCutoff() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        SubtitleSampleWriter writer = new SubtitleSampleWriter(out, 1000L);
        CallbackDispatcher dispatcher = new CallbackDispatcher(writer, 0);
        // The batch at 999 lies before the 1000 cutoff, so the stream read below holds only the
        // batch at 1000.
        dispatcher.accept(new TimedCues(list("early"), 999L, 10L));
        dispatcher.accept(new TimedCues(list("one", "two"), 1000L, 250L));
        assertEquals(2, writer.samples.size());

        // Each record is read as time (long), an int, duration (long), cue count (int), then the
        // cues as UTF strings.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(1000L, in.readLong());
        in.readInt();
        assertEquals(250L, in.readLong());
        assertEquals(2, in.readInt());
        assertEquals("one", in.readUTF());
        assertEquals("two", in.readUTF());
        assertEquals(-1, in.read());

        out.reset();
        // A cutoff one above Long.MIN_VALUE lets a negative time through; the int after the time
        // reads 12 for an empty batch.
        dispatcher = new CallbackDispatcher(new SubtitleSampleWriter(out, -9223372036854775807L), 0);
        dispatcher.accept(new TimedCues(list(), -5L, 1L));
        in = new DataInputStream(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(-5L, in.readLong());
        assertEquals(12, in.readInt());
    }

    @Test
    public void buildsEntriesInTrackOrder() {
        SelectionParameters parameters = new SelectionParameters();
        TrackGroup group = new TrackGroup(new TrackFormat(), new TrackFormat());
        // The int array gives each track's support value by track index, and 2 is the renderer
        // index copied into every entry.
        ArrayFixedList entries = new CallbackDispatcher(parameters, 0).buildEntries(2, group, new int[] {4, 3});
        assertEquals(2, entries.size());
        for (int i = 0; i < 2; i++) {
            TrackEntry entry = (TrackEntry) entries.get(i);
            assertEquals(i, entry.trackIndex);
            assertEquals(4 - i, entry.support);
            assertEquals(2, entry.rendererIndex);
            assertSame(group, entry.group);
            assertSame(parameters, entry.parameters);
        }
    }

    @Test
    public void clampsSampleIndex() {
        CallbackDispatcher dispatcher = new CallbackDispatcher(new AudioStream(48000, 50000L), 0);
        // At 48000 per second, 1 s maps to sample 48000; 1.5 s would be 72000 but clamps to 49999,
        // one below 50000, and a negative time clamps to 0.
        assertEquals(48000L, dispatcher.toSampleIndex(1000000L));
        assertEquals(49999L, dispatcher.toSampleIndex(1500000L));
        assertEquals(0L, dispatcher.toSampleIndex(-10L));
    }

    /**
     * Builds a FixedList holding the items in order; with no items it gives an empty list.
     */
    private static FixedList list(Object... items) {
        FixedListBuilder builder = FixedList.builder();
        for (Object item : items) {
            builder.add(item);
        }
        return builder.build();
    }
}
