/*
 * Keeps events, dropped-event counts and the last metrics upload time in an SQLite database at
 * schema version 1. The tables are made on first open. inTransaction runs a function in one
 * transaction, and recordDrop adds a drop row.
 */
package persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.util.function.Function;
import metrics.DropReason;

/** The event store. */
public final class SQLiteStore extends SQLiteOpenHelper implements MetricsStore, CleanupStore {
    public final Clock clock;
    public final StoreConfig config;

    public SQLiteStore(Context context, String name, Clock clock, StoreConfig config) {
        super(context, name, null, 1);
        this.clock = clock;
        this.config = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (transport_name TEXT, timestamp_ms INTEGER)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)");
        // Seeds the single state row with the clock's time at creation.
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {clock.getTime()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int from, int to) {}

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public static Object withCursor(Cursor cursor, Function<Cursor, Object> handler) {
        // try-with-resources closes the cursor once handler returns or throws.
        try (cursor) {
            return handler.apply(cursor);
        }
    }

    public Object inTransaction(Function<SQLiteDatabase, Object> function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            // Reached only if function returns normally; if it throws, endTransaction in finally
            // ends the transaction without marking it successful, which rolls the work back.
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public void recordDrop(long count, DropReason reason, String logSource) {
        // The reason is stored by ordinal, so MESSAGE_TOO_OLD is stored as 0; reordering
        // DropReason would change the meaning of rows already stored.
        getDatabase().execSQL("INSERT INTO log_event_dropped VALUES (?, ?, ?)",
                new Object[] {logSource, reason.ordinal(), count});
    }
}
