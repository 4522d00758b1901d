/*
 * Folds cursor rows into per-key counts for each DropReason, then appends the map's entries to the
 * shared StateBuilder's list and wraps that list in a HealthMetrics.
 */
package app.dispatch;

import android.database.Cursor;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import metrics.DropReason;
import metrics.HealthMetrics;
import persistence.SQLiteStore;

/** Kind 5 sums log_event_dropped rows into HealthMetrics. */
final class QueryHandler implements Function<Cursor, Object> {
    final HashMap<String, Map<DropReason, Long>> map;
    final StateBuilder builder;

    QueryHandler(SQLiteStore store, HashMap<String, Map<DropReason, Long>> map, StateBuilder builder, int kind) {
        this.map = map;
        this.builder = builder;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            // Column 0 is the outer key, column 1 a DropReason ordinal and column 2 a count; rows
            // repeating a key and reason add up, so 3 and 4 give 7.
            map.computeIfAbsent(cursor.getString(0), k -> new HashMap<>())
                    .merge(DropReason.values()[cursor.getInt(1)], cursor.getLong(2), Long::sum);
        }
        builder.entries.addAll(map.entrySet());
        return new HealthMetrics(builder.entries);
    }
}
