/*
 * Tests DASH manifest loading and HLS track preparation through MultiHandler. A completed live
 * manifest load installs the manifest, syncs the clock from UTC timing and posts a reload whose
 * delay shows whether the manifest was stale. Load errors are either fatal or retried with growing
 * delay. A UTC callback sets the offset only after the NTP client is initialized, and an HLS
 * period builds its tracks when its last wrapper prepares.
 */
package app.runtime;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import dash.*;
import datasource.*;
import hls.*;
import java.io.*;
import java.util.*;
import loading.*;
import manifest.Manifest;
import media.*;
import ntp.NtpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import source.*;

@RunWith(RobolectricTestRunner.class)
public class DashHlsTest {
    private final DashSource source = new DashSource();
    /**
     * Kind 6 handles manifest load completions and errors for the source.
     */
    private final MultiHandler handler = new MultiHandler(source, 6);
    private final ParsingLoadable loadable = new ParsingLoadable(source.dataSource, null, 4, null);

    private static Manifest live(long publishMs, long... startsMs) {
        Manifest manifest = new Manifest();
        manifest.dynamic = true;
        manifest.publishTimeMs = publishMs;
        manifest.periods = new Manifest.Period[startsMs.length];
        for (int i = 0; i < startsMs.length; i++) {
            manifest.periods[i] = new Manifest.Period();
            manifest.periods[i].startMs = startsMs[i];
        }
        return manifest;
    }

    // Completes a load of the manifest and returns the delay of the reload it posted.
    private long complete(Manifest manifest) {
        loadable.result = manifest;
        handler.onLoadCompleted(loadable, 3000, 300);
        long delayMs = Shadows.shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        // Removing the posted reload keeps the next call from reading this one's scheduled time.
        source.handler.removeCallbacks(source.refreshRunnable);
        return delayMs;
    }

    @Test
    public void installsLiveManifestThenReloadsOutOfSyncOrStaleOnes() {
        source.manifest = live(1, 0, 10, 20);
        Manifest next = live(2, 10, 20);
        next.utcTiming = new Manifest.UtcTiming();
        next.utcTiming.schemeIdUri = "urn:mpeg:dash:utc:direct:2014";
        next.utcTiming.value = "1970-01-01T00:00:05Z";
        next.location = Uri.EMPTY;
        // The new first period starts at 10, the old second period, so firstPeriodId becomes 1;
        // the direct UTC time of 5 s, 5000 ms, less the 3000 passed in complete gives the 2000
        // offset.
        complete(next);
        assertEquals(1, source.firstPeriodId);
        assertEquals(2000, source.elapsedRealtimeOffsetMs);
        assertSame(Uri.EMPTY, source.manifestUri);

        // With expiry at 5000 µs, live(9, 10) is reloaded at once; manifests published at 5 ms, no
        // later than the expiry, are retried after 1000 then 2000 ms, and a third raises
        // StaleManifestException while next stays installed.
        source.expiredPublishTimeUs = 5000;
        assertEquals(0, complete(live(9, 10)));
        assertEquals(1000, complete(live(5, 10, 20)));
        assertEquals(2000, complete(live(5, 10, 20)));
        complete(live(5, 10, 20));
        assertTrue(source.fatalError instanceof StaleManifestException);
        assertSame(next, source.manifest);
    }

    @Test
    public void retriesManifestErrorsUnlessFatalAndReportsCancels() {
        List<Long> delays = new ArrayList<>();
        // The listener records -1 for a load event flagged canceled and 0 otherwise; retry delays
        // are appended between these entries.
        source.eventDispatcher.listener = (kind, event, type, error, canceled) -> delays.add(canceled ? -1L : 0L);
        // Each of these five errors is expected to end the load without retry.
        for (IOException error : new IOException[] {new MalformedDataException(null), new FileNotFoundException(),
                new CleartextException(), new UnexpectedLoaderException(null), new IOException(new DataSourceException(2008))}) {
            handler.onLoadError(loadable, 0, 0, error, 1);
        }
        // Retry delays for counts 1, 3 and 9 come out as 0, 2000 and 5000 ms.
        for (int count : new int[] {1, 3, 9}) {
            delays.add(handler.onLoadError(loadable, 0, 0, new DataSourceException(2001), count).delayMs);
        }
        handler.dispatchLoad(loadable, 0, 0, false);
        assertEquals(List.of(-1L, -1L, -1L, -1L, -1L, 0L, 0L, 0L, 2000L, 0L, 5000L, -1L), delays);
    }

    @Test
    public void utcCallbackResolvesOnlyFromInitializedNtpClient() {
        source.manifest = live(1, 0);
        MultiHandler timing = new MultiHandler(new UtcCallback(source), 1);
        // Until the NTP client is initialized, a completed load leaves the offset unchanged;
        // resolving it with 5000 and 3000 gives 2000.
        NtpClient.initialized = false;
        timing.onLoadCompleted(loadable, 0, 0);
        assertEquals(-9223372036854775807L, source.elapsedRealtimeOffsetMs);
        NtpClient.resolve(5000, 3000);
        timing.onLoadCompleted(loadable, 0, 0);
        assertEquals(2000, source.elapsedRealtimeOffsetMs);
        assertSame(Loader.DONT_RETRY, timing.onLoadError(loadable, 0, 0, new IOException(), 1));
    }

    @Test
    public void lastPreparedWrapperBuildsTracksInWrapperOrder() {
        TrackGroup a = new TrackGroup(), b = new TrackGroup();
        SampleStreamWrapper first = new SampleStreamWrapper(), second = new SampleStreamWrapper();
        second.trackGroups = new TrackGroupList(new TrackGroup[] {b});
        List<Object> calls = new ArrayList<>();
        HlsPeriod period = new HlsPeriod();
        period.sampleStreamWrappers = new SampleStreamWrapper[] {first, second};
        period.pendingPrepareCount = 2;
        period.callback = new HlsPeriod.Callback() {
            public void attach(SequenceableSource source) {
                calls.add(source);
            }

            public void onPrepared(HlsPeriod prepared) {
                calls.add(prepared.trackGroups.get(0));
                calls.add(prepared.trackGroups.get(1));
            }
        };
        MultiHandler hls = new MultiHandler(period, 0);
        // The first call reports nothing; after the first wrapper gets its group, the second call
        // has onPrepared see a then b in wrapper order, and attach then passes the period itself
        // to the callback.
        hls.finalizeTracks();
        first.trackGroups = new TrackGroupList(new TrackGroup[] {a});
        hls.finalizeTracks();
        hls.attach(first);
        assertEquals(List.of(a, b, period), calls);
    }
}
