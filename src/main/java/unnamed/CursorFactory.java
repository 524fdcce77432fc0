/*
 * Cursor factory written as a four-argument function: it reports each query to the listener
 * holder, wrapped in a SqlQueryTracker, and then builds a plain SQLiteCursor.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

import kotlin.jvm.functions.Function4;

public final class CursorFactory implements Function4 {
    public final SqlListenerHolder sqlListener;

    public CursorFactory(SqlListenerHolder sqlListener) {
        this.sqlListener = sqlListener;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        SQLiteDatabase database = (SQLiteDatabase) p1;
        SQLiteCursorDriver driver = (SQLiteCursorDriver) p2;
        String sql = (String) p3;
        SQLiteQuery query = (SQLiteQuery) p4;
        // requireNonNull throws on a null query before any report or cursor is made, and the
        // report always comes before the cursor exists.
        sqlListener.notifyQuery(new SqlQueryTracker(Objects.requireNonNull(query)));
        return new SQLiteCursor(driver, sql, query);
    }
}
