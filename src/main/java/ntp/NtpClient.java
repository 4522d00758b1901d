package ntp;

import android.os.SystemClock;
import loading.Loadable;

/** The shared server clock offset over elapsed realtime; loading takes the platform's NTP time. */
public class NtpClient implements Loadable {
    /**
     * Offset and flag change together under this lock.
     */
    public static final Object LOCK = new Object();
    public static boolean initialized;
    public static long elapsedRealtimeOffsetMs;

    public static void resolve(long serverTimeMs, long elapsedRealtimeMs) {
        synchronized (LOCK) {
            // For example, server 10000 ms at elapsed 2500 ms gives offset 7500; server time is
            // elapsed plus offset.
            elapsedRealtimeOffsetMs = serverTimeMs - elapsedRealtimeMs;
            initialized = true;
        }
    }

    public void load() {
        resolve(SystemClock.currentNetworkTimeClock().millis(), SystemClock.elapsedRealtime());
    }
}
