/*
 * Reloads a live manifest and takes the clock offset from an NTP load. processManifest posts
 * refreshRunnable to the main-thread handler only for a dynamic manifest, and refreshRunnable
 * starts a manifest load, which the Loader runs on its own thread with a MultiHandler as callback.
 * loadNtpOffset runs an NtpClient load whose UtcCallback copies the offset into
 * elapsedRealtimeOffsetMs and calls processManifest.
 */
package dash;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import app.runtime.MultiHandler;
import datasource.DataSource;
import java.io.IOException;
import loading.Loader;
import loading.Parser;
import loading.ParsingLoadable;
import manifest.Manifest;
import ntp.NtpClient;
import policy.ErrorPolicy;
import source.EventDispatcher;
import source.LoadEvent;
import util.Logger;

/** A DASH source: loads its manifest, reloads it while live and keeps the clock offset. */
public class DashSource {
    public final EventDispatcher eventDispatcher = new EventDispatcher();
    public final ErrorPolicy errorPolicy = new ErrorPolicy();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Loader loader = new Loader();
    public final DataSource dataSource = new DataSource();
    /**
     * refreshRunnable holds this lock while reading manifestUri and manifestParser to start a
     * load.
     */
    public final Object manifestUriLock = new Object();
    public Parser manifestParser;
    public Uri manifestUri;
    public Manifest manifest;
    public IOException fatalError;
    public boolean loadPending;
    public long expiredPublishTimeUs = -9223372036854775807L;
    public long elapsedRealtimeOffsetMs = -9223372036854775807L;
    public long loadStartTimestampMs;
    public long loadEndTimestampMs;
    public int staleReloadAttempt;
    public int firstPeriodId;

    public final Runnable refreshRunnable = () -> {
        synchronized (manifestUriLock) {
            // Count 1 marks a fresh load, so its first failure reports attempt 1; the load runs on
            // a new thread, so the main thread is not held.
            loader.startLoading(new ParsingLoadable(dataSource, manifestUri, 4, manifestParser), new MultiHandler(this, 6), 1);
        }
    };

    public void processManifest(boolean scheduleRefresh) {
        if (scheduleRefresh && manifest.dynamic) {
            // The delay is what remains until 5000 ms after the last load began: began at 10000,
            // now 12000 gives 3000 ms; now 16000 gives -1000, clamped to 0.
            handler.postDelayed(refreshRunnable, Math.max(0, loadStartTimestampMs + 5000 - SystemClock.elapsedRealtime()));
        }
    }

    public void onTimestampError(IOException error) {
        Logger.warn("DashMediaSource", "No clock offset: " + error);
        processManifest(true);
    }

    public void loadNtpOffset() {
        loader.startLoading(new NtpClient(), new UtcCallback(this), 1);
    }

    public void handleLoadCanceled(ParsingLoadable loadable, long durationMs) {
        eventDispatcher.loadCanceled(new LoadEvent(durationMs), loadable.type);
    }
}
