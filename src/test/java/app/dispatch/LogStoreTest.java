/*
 * Exercises CallbackDispatcher against logging backends, where the int beside the target picks the
 * behavior. With a CctBackend, kind 0 posts a gzip batch and reports status, redirect and wait. On
 * an SQLiteStore, kinds 21 and 20 remove old events and read drop metrics. Kind 22 on an Uploader
 * resets drop records, and kind 0 on a WorkInitializer schedules backends.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;
import backend.CctBackend;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import logs.LogBatch;
import metrics.DropReason;
import metrics.HealthMetrics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import persistence.SQLiteStore;
import persistence.StoreConfig;
import requests.BackendRequest;
import scheduling.Uploader;
import scheduling.WorkInitializer;
import scheduling.WorkScheduler;

@RunWith(RobolectricTestRunner.class)
public class LogStoreTest {
    long now = 10000;
    /**
     * The store's clock lambda reads now on each call, so a test moves time by assigning the
     * field; cleanupAndMetrics expects the 3000 to act as the age limit, giving a cutoff of 10000
     * − 3000 = 7000.
     */
    SQLiteStore store = new SQLiteStore(null, null, () -> now, new StoreConfig(3000));
    String body;

    /**
     * Joins status, redirect and next-wait into one string so each HTTP case is checked with a
     * single assertEquals.
     */
    String post(String url) throws Exception {
        BackendRequest request = new BackendRequest(new URL(url), "k", new LogBatch(List.of("a", "b")));
        var r = new CallbackDispatcher(new CctBackend(5000), 0).postRequest(request);
        return r.status + " " + r.redirect + " " + r.nextRequestWaitMillis;
    }

    @Test
    public void upload() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", x -> {
            body = new String(new GZIPInputStream(x.getRequestBody()).readAllBytes());
            x.getResponseHeaders().set("Content-Encoding", "gzip");
            x.sendResponseHeaders(200, 0);
            GZIPOutputStream out = new GZIPOutputStream(x.getResponseBody());
            // The wait arrives as a JSON string, yet post expects it read back as the number 1500.
            out.write("{\"nextRequestWaitMillis\":\"1500\"}".getBytes());
            out.close();
        });
        server.createContext("/moved", x -> {
            x.getResponseHeaders().set("Location", "http://127.0.0.1/new");
            x.sendResponseHeaders(302, -1);
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        assertEquals("200 null 1500", post(base + "/ok"));
        assertEquals("{\"events\":[\"a\",\"b\"]}", body);
        assertEquals("302 http://127.0.0.1/new 0", post(base + "/moved"));
        // A raw Object can't be encoded into the batch JSON, and the dispatcher is expected to
        // report status 400 rather than throw.
        LogBatch unencodable = new LogBatch((List) List.of(new Object()));
        BackendRequest bad = new BackendRequest(new URL(base + "/ok"), null, unencodable);
        assertEquals(400, new CallbackDispatcher(new CctBackend(5000), 0).postRequest(bad).status);
        server.stop(0);
        // Binding then closing a socket yields a port with nothing listening, so the failed
        // connection must come back as status 500 with no redirect and zero wait.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        assertEquals("500 null 0", post("http://127.0.0.1:" + closed.getLocalPort()));
    }

    void events(Object... rows) {
        for (int i = 0; i < rows.length; i += 2) {
            store.getDatabase().execSQL("INSERT INTO events VALUES (?, ?)", new Object[] {rows[i], rows[i + 1]});
        }
    }

    @Test
    public void cleanupAndMetrics() {
        // Rows are name/timestamp pairs; at now 10000 the events at 5000, 6999 and 6000 fall below
        // 7000, so three go: two from a and one from b.
        events("a", 5000, "a", 6999, "a", 7000, "b", 6000);
        assertEquals(3, new CallbackDispatcher(store, 21).runDatabaseWork());
        store.recordDrop(4, DropReason.MESSAGE_TOO_OLD, "b");
        // b's one cleanup drop plus the 4 recorded above make 5.
        Object metrics = new CallbackDispatcher(store, 20).runDatabaseWork();
        assertEquals("[a={MESSAGE_TOO_OLD=2}, b={MESSAGE_TOO_OLD=5}]", ((HealthMetrics) metrics).entries.toString());
    }

    @Test
    public void reset() {
        store.recordDrop(4, DropReason.MESSAGE_TOO_OLD, "a");
        // Advancing the clock lets the reset store 20000 as its time.
        now = 20000;
        new CallbackDispatcher(new Uploader(store), 22).runDatabaseWork();
        assertEquals(0, DatabaseUtils.queryNumEntries(store.getDatabase(), "log_event_dropped"));
        assertEquals(20000, DatabaseUtils.longForQuery(store.getDatabase(), "SELECT * FROM global_log_event_state", null));
    }

    @Test
    public void schedule() {
        // Two events for a and one for b still schedule each backend once.
        events("a", 1, "a", 2, "b", 3);
        WorkScheduler scheduler = new WorkScheduler();
        new CallbackDispatcher(new WorkInitializer(store, scheduler), 0).runDatabaseWork();
        assertEquals("{a=1, b=1}", scheduler.scheduled.toString());
    }
}
