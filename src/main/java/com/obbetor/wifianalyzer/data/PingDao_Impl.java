/*
 * Keeps one row of ping statistics per server in the servers_wifi_analyzer table. insertServer
 * writes a row that replaces any conflicting one, deleteServer empties the table, and getAllServer
 * returns LiveData that re-reads the whole table whenever Room reports it changed. getCount and
 * isExist answer single-value queries. Every method except getAllServer runs on the calling thread
 * and first asserts it is not inside a suspending Room transaction. The boolean isExpend is stored
 * as INTEGER 0 or 1 and read back as non-zero.
 */
package com.obbetor.wifianalyzer.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PingDao_Impl implements PingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PingServer> __insertionAdapterOfPingServer;

  // One compiled DELETE shared across calls; deleteServer acquires it and releases it in an outer
  // finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteServer;

  public PingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPingServer = new EntityInsertionAdapter<PingServer>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE deletes a stored row that conflicts on a key or unique constraint and inserts
        // the new one, so saving a server already present overwrites its earlier statistics
        // instead of failing.
        return "INSERT OR REPLACE INTO `servers_wifi_analyzer` (`serverName`,`serverIp`,`averagePing`,`minimumPing`,`maximumPing`,`packetLost`,`stdDev`,`isExpend`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PingServer value) {
        // Nullable Strings go through bindNull because bindString does not accept null; the ping
        // figures are primitives and always bound as numbers.
        if (value.getServerName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getServerName());
        }
        if (value.getServerIp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerIp());
        }
        stmt.bindLong(3, value.getAveragePing());
        stmt.bindLong(4, value.getMinimumPing());
        stmt.bindLong(5, value.getMaximumPing());
        if (value.getPacketLost() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPacketLost());
        }
        stmt.bindDouble(7, value.getStdDev());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.isExpend() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.__preparedStmtOfDeleteServer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM servers_wifi_analyzer";
        return _query;
      }
    };
  }

  @Override
  public long insertServer(final PingServer pingServer) {
    // Rejects use inside a suspending transaction, as this insert blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid SQLite reports for the inserted row; if it throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back.
      long _result = __insertionAdapterOfPingServer.insertAndReturnId(pingServer);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteServer() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteServer.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteServer.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PingServer>> getAllServer() {
    final String _sql = "SELECT * FROM servers_wifi_analyzer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only servers_wifi_analyzer, and false means the Callable runs without a
    // transaction. Room runs it when the LiveData becomes active and again after each invalidation
    // of that table, so an insert or delete here produces a fresh list for observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"servers_wifi_analyzer"}, false, new Callable<List<PingServer>>() {
      @Override
      public List<PingServer> call() throws Exception {
        // Each run opens a new cursor on the same bound query and closes it before returning.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
          final int _cursorIndexOfServerIp = CursorUtil.getColumnIndexOrThrow(_cursor, "serverIp");
          final int _cursorIndexOfAveragePing = CursorUtil.getColumnIndexOrThrow(_cursor, "averagePing");
          final int _cursorIndexOfMinimumPing = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumPing");
          final int _cursorIndexOfMaximumPing = CursorUtil.getColumnIndexOrThrow(_cursor, "maximumPing");
          final int _cursorIndexOfPacketLost = CursorUtil.getColumnIndexOrThrow(_cursor, "packetLost");
          final int _cursorIndexOfStdDev = CursorUtil.getColumnIndexOrThrow(_cursor, "stdDev");
          final int _cursorIndexOfIsExpend = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpend");
          final List<PingServer> _result = new ArrayList<PingServer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PingServer _item;
            final String _tmpServerName;
            if (_cursor.isNull(_cursorIndexOfServerName)) {
              _tmpServerName = null;
            } else {
              _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
            }
            final String _tmpServerIp;
            if (_cursor.isNull(_cursorIndexOfServerIp)) {
              _tmpServerIp = null;
            } else {
              _tmpServerIp = _cursor.getString(_cursorIndexOfServerIp);
            }
            final int _tmpAveragePing;
            _tmpAveragePing = _cursor.getInt(_cursorIndexOfAveragePing);
            final int _tmpMinimumPing;
            _tmpMinimumPing = _cursor.getInt(_cursorIndexOfMinimumPing);
            final int _tmpMaximumPing;
            _tmpMaximumPing = _cursor.getInt(_cursorIndexOfMaximumPing);
            final String _tmpPacketLost;
            if (_cursor.isNull(_cursorIndexOfPacketLost)) {
              _tmpPacketLost = null;
            } else {
              _tmpPacketLost = _cursor.getString(_cursorIndexOfPacketLost);
            }
            final double _tmpStdDev;
            _tmpStdDev = _cursor.getDouble(_cursorIndexOfStdDev);
            final boolean _tmpIsExpend;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsExpend);
            // Any non-zero value reads as true: 1 gives true, 0 gives false.
            _tmpIsExpend = _tmp != 0;
            _item = new PingServer(_tmpServerName,_tmpServerIp,_tmpAveragePing,_tmpMinimumPing,_tmpMaximumPing,_tmpPacketLost,_tmpStdDev,_tmpIsExpend);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is shared by every LiveData refresh, so it is released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getCount() {
    // COUNT() with no argument counts all rows in SQLite; the single result sits in column 0.
    final String _sql = "SELECT COUNT() FROM servers_wifi_analyzer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY returns one row, so the fallback to 0 only guards a cursor
      // with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isExist(final String serverIp) {
    // EXISTS yields 1 if any row matches and 0 otherwise. A null serverIp is bound as NULL, and
    // serverIp = NULL is never true in SQL, so isExist(null) returns false even when rows with a
    // NULL serverIp are stored.
    final String _sql = "SELECT EXISTS(SELECT * FROM servers_wifi_analyzer WHERE serverIp = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serverIp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverIp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to a String, int, double or a boolean converted inline, so no
  // type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
