/*
 * Reads each distinct transport name from the events table into a list with one DeliveryContext
 * per name.
 */
package functions;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import delivery.DeliveryContext;
import java.util.ArrayList;
import java.util.function.Function;

/** Store work; kind 19 loads contexts with events waiting. */
public final class StoreFunction implements Function<SQLiteDatabase, Object> {
    public StoreFunction(int kind) {}

    @Override
    public Object apply(SQLiteDatabase db) {
        ArrayList<DeliveryContext> contexts = new ArrayList<>();
        // try-with-resources closes the cursor even if reading throws; DISTINCT makes three events
        // on one transport yield one context.
        try (Cursor cursor = db.rawQuery("SELECT DISTINCT transport_name FROM events", null)) {
            while (cursor.moveToNext()) {
                contexts.add(new DeliveryContext(cursor.getString(0)));
            }
        }
        // With no events the list is empty, not null.
        return contexts;
    }
}
