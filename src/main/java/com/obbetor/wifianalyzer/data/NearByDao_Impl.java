/*
 * Saves, updates, clears and lists NearbyHotspotDB rows in the nearby_hotspots table. The
 * constructor compiles three reusable statements against one RoomDatabase: an insert that skips
 * conflicting rows, an update matched on lat, and a delete of every row. insertNearBy and
 * updateNearBy take a Continuation and hand a Callable to CoroutinesRoom.execute, which runs it in
 * a transaction and completes the caller with Unit. deleteAllNearBy and listAllNearByFlow run on
 * the calling thread instead. Reads map each cursor row back to an object by column name, so the
 * table's column order does not matter.
 */
package com.obbetor.wifianalyzer.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obbetor.wifianalyzer.models.NearbyHotspotDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NearByDao_Impl implements NearByDao {
  // Single database handle shared by every adapter and query below; all transactions in this class
  // begin and end on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NearbyHotspotDB> __insertionAdapterOfNearbyHotspotDB;

  private final EntityDeletionOrUpdateAdapter<NearbyHotspotDB> __updateAdapterOfNearbyHotspotDB;

  // One compiled DELETE reused across calls; every acquire must be paired with release, as
  // deleteAllNearBy does in its outer finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNearBy;

  public NearByDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNearbyHotspotDB = new EntityInsertionAdapter<NearbyHotspotDB>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE makes SQLite drop a row that would break a key or unique constraint instead of
        // failing, so inserting a hotspot already stored leaves the old row as it is. The fifteen
        // placeholders take their values from bind in the same column order.
        return "INSERT OR IGNORE INTO `nearby_hotspots` (`lat`,`lng`,`quality`,`created`,`distance`,`id`,`last_connected`,`password`,`is_public`,`security_type`,`ssid`,`updated`,`time`,`statusicon`,`statustext`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NearbyHotspotDB value) {
        // Indexes are 1-based and must track the column list above; each nullable String is tested
        // first and stored as SQL NULL through bindNull, because bindString does not accept null.
        stmt.bindDouble(1, value.getLat());
        stmt.bindDouble(2, value.getLng());
        stmt.bindLong(3, value.getQuality());
        if (value.getCreated() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreated());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDistance());
        }
        stmt.bindLong(6, value.getId());
        if (value.getLast_connected() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLast_connected());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPassword());
        }
        // is_public and security_type come from int getters and are stored as INTEGER with no null
        // case.
        stmt.bindLong(9, value.is_public());
        stmt.bindLong(10, value.getSecurity_type());
        if (value.getSsid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSsid());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdated());
        }
        stmt.bindLong(13, value.getTime());
        if (value.getStatusicon() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatusicon());
        }
        if (value.getStatustext() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatustext());
        }
      }
    };
    this.__updateAdapterOfNearbyHotspotDB = new EntityDeletionOrUpdateAdapter<NearbyHotspotDB>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT stops the statement and undoes its changes if a constraint is broken, raising
        // an exception to the caller. Every row whose lat equals the entity's lat is rewritten,
        // all fifteen columns included; equality on doubles is exact, so an entity with lat 51.5
        // touches rows stored as 51.5 but not 51.50001.
        return "UPDATE OR ABORT `nearby_hotspots` SET `lat` = ?,`lng` = ?,`quality` = ?,`created` = ?,`distance` = ?,`id` = ?,`last_connected` = ?,`password` = ?,`is_public` = ?,`security_type` = ?,`ssid` = ?,`updated` = ?,`time` = ?,`statusicon` = ?,`statustext` = ? WHERE `lat` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NearbyHotspotDB value) {
        stmt.bindDouble(1, value.getLat());
        stmt.bindDouble(2, value.getLng());
        stmt.bindLong(3, value.getQuality());
        if (value.getCreated() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreated());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDistance());
        }
        stmt.bindLong(6, value.getId());
        if (value.getLast_connected() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLast_connected());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPassword());
        }
        stmt.bindLong(9, value.is_public());
        stmt.bindLong(10, value.getSecurity_type());
        if (value.getSsid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSsid());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdated());
        }
        stmt.bindLong(13, value.getTime());
        if (value.getStatusicon() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatusicon());
        }
        if (value.getStatustext() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatustext());
        }
        // The 16th placeholder is the WHERE key and is bound from the same getLat value as the
        // first, so the matched row keeps its lat.
        stmt.bindDouble(16, value.getLat());
      }
    };
    // No WHERE clause: executing it removes every row of nearby_hotspots.
    this.__preparedStmtOfDeleteAllNearBy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM nearby_hotspots";
        return _query;
      }
    };
  }

  @Override
  public Object insertNearBy(final NearbyHotspotDB nearbyHotspotDB,
      Continuation<? super Unit> continuation) {
    // The true argument asks Room to run the Callable inside a transaction, and the begin and end
    // calls here run within it. If insert throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the work back; an ignored duplicate does not throw, so the call still
    // completes with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNearbyHotspotDB.insert(nearbyHotspotDB);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateNearBy(final NearbyHotspotDB nearbyHotspotDB,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE bound above and returns the number of rows changed, which is
          // dropped here; matching no row is not an error and leaves the table unchanged.
          __updateAdapterOfNearbyHotspotDB.handle(nearbyHotspotDB);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteAllNearBy() {
    // Throws if called from inside a suspending Room transaction, since this method blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired outside the transaction and released in the outer finally,
    // so it returns to the pool even when the delete or commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNearBy.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete reports how many rows were removed; the count is not used, and an
        // empty table is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllNearBy.release(_stmt);
    }
  }

  @Override
  public List<NearbyHotspotDB> listAllNearByFlow() {
    final String _sql = "SELECT * FROM nearby_hotspots";
    // A pooled query with zero bind arguments; it must be released, which the finally below does
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop; getColumnIndexOrThrow throws
      // if the result lacks that column rather than reading a wrong field.
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "quality");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLastConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "last_connected");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
      final int _cursorIndexOfSecurityType = CursorUtil.getColumnIndexOrThrow(_cursor, "security_type");
      final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfStatusicon = CursorUtil.getColumnIndexOrThrow(_cursor, "statusicon");
      final int _cursorIndexOfStatustext = CursorUtil.getColumnIndexOrThrow(_cursor, "statustext");
      // Sized from the cursor's row count; an empty table yields an empty list, never null.
      final List<NearbyHotspotDB> _result = new ArrayList<NearbyHotspotDB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NearbyHotspotDB _item;
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        final int _tmpQuality;
        _tmpQuality = _cursor.getInt(_cursorIndexOfQuality);
        final String _tmpCreated;
        // NULL text columns become Java null, while primitive columns such as lat or quality are
        // read without a null check.
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        }
        final String _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLast_connected;
        if (_cursor.isNull(_cursorIndexOfLastConnected)) {
          _tmpLast_connected = null;
        } else {
          _tmpLast_connected = _cursor.getString(_cursorIndexOfLastConnected);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final int _tmp_public;
        _tmp_public = _cursor.getInt(_cursorIndexOfIsPublic);
        final int _tmpSecurity_type;
        _tmpSecurity_type = _cursor.getInt(_cursorIndexOfSecurityType);
        final String _tmpSsid;
        if (_cursor.isNull(_cursorIndexOfSsid)) {
          _tmpSsid = null;
        } else {
          _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
        }
        final String _tmpUpdated;
        if (_cursor.isNull(_cursorIndexOfUpdated)) {
          _tmpUpdated = null;
        } else {
          _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
        }
        // The constructor takes only the first twelve columns; time, statusicon and statustext are
        // filled afterwards through setters, in the order they are read from the cursor.
        _item = new NearbyHotspotDB(_tmpLat,_tmpLng,_tmpQuality,_tmpCreated,_tmpDistance,_tmpId,_tmpLast_connected,_tmpPassword,_tmp_public,_tmpSecurity_type,_tmpSsid,_tmpUpdated);
        final int _tmpTime;
        _tmpTime = _cursor.getInt(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpStatusicon;
        if (_cursor.isNull(_cursorIndexOfStatusicon)) {
          _tmpStatusicon = null;
        } else {
          _tmpStatusicon = _cursor.getString(_cursorIndexOfStatusicon);
        }
        _item.setStatusicon(_tmpStatusicon);
        final String _tmpStatustext;
        if (_cursor.isNull(_cursorIndexOfStatustext)) {
          _tmpStatustext = null;
        } else {
          _tmpStatustext = _cursor.getString(_cursorIndexOfStatustext);
        }
        _item.setStatustext(_tmpStatustext);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query returns both resources even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps directly to a double, int or String, so no type converter is
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
