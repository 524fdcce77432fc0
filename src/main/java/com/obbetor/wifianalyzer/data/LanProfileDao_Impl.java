/*
 * Runs the lan_profiles statements against one RoomDatabase. The insertion adapter and the shared
 * DELETE are built once in the constructor and reused by insert and deleteAll, which commit only
 * when their statement finishes without throwing. getAllProfiles and isExist take pooled
 * RoomSQLiteQuery objects and map cursor rows to LanProfiles or to a boolean.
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

/**
 * Room-generated DAO for lan_profiles. insert and isExist run on the calling thread and block it;
 * getAllProfiles is read on Room's query executor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LanProfileDao_Impl implements LanProfileDao {
  private final RoomDatabase __db;

  // Built once; it binds a LanProfiles into the five placeholders of the insert-or-replace
  // statement.
  private final EntityInsertionAdapter<LanProfiles> __insertionAdapterOfLanProfiles;

  // One compiled DELETE reused across calls; deleteAll must release whatever it acquires from it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LanProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanProfiles = new EntityInsertionAdapter<LanProfiles>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE: saving a profile for a MAC address that is already stored overwrites it.
        return "INSERT OR REPLACE INTO `lan_profiles` (`macAddress`,`profileName`,`targetAddress`,`targetUdp`,`isFromLocal`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LanProfiles value) {
        // Placeholder indexes 1 to 5 follow the column list in createQuery; a null field is bound
        // as SQL NULL instead of a string.
        if (value.getMacAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMacAddress());
        }
        if (value.getProfileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfileName());
        }
        if (value.getTargetAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTargetAddress());
        }
        if (value.getTargetUdp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTargetUdp());
        }
        final int _tmp;
        // SQLite has no boolean column, so true is stored as 1 and false as 0; getAllProfiles
        // turns any nonzero value back into true.
        _tmp = value.isFromLocal() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM lan_profiles";
      }
    };
  }

  @Override
  public void insert(final LanProfiles lanProfiles) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfLanProfiles.insert(lanProfiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Re-read whenever lan_profiles is invalidated while the LiveData has an active observer.
  @Override
  public LiveData<List<LanProfiles>> getAllProfiles() {
    final String _sql = "SELECT * FROM lan_profiles";
    // No arguments to bind; the pooled query is kept for every re-run and is only released in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"lan_profiles"}, false, new Callable<List<LanProfiles>>() {
      @Override
      public List<LanProfiles> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name once per run, so the mapping does not depend on the column
          // order of SELECT *; a missing column throws.
          final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
          final int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
          final int _cursorIndexOfTargetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "targetAddress");
          final int _cursorIndexOfTargetUdp = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUdp");
          final int _cursorIndexOfIsFromLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromLocal");
          final List<LanProfiles> _result = new ArrayList<LanProfiles>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LanProfiles _item;
            final String _tmpMacAddress;
            if (_cursor.isNull(_cursorIndexOfMacAddress)) {
              _tmpMacAddress = null;
            } else {
              _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
            }
            final String _tmpProfileName;
            if (_cursor.isNull(_cursorIndexOfProfileName)) {
              _tmpProfileName = null;
            } else {
              _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);
            }
            final String _tmpTargetAddress;
            if (_cursor.isNull(_cursorIndexOfTargetAddress)) {
              _tmpTargetAddress = null;
            } else {
              _tmpTargetAddress = _cursor.getString(_cursorIndexOfTargetAddress);
            }
            final String _tmpTargetUdp;
            if (_cursor.isNull(_cursorIndexOfTargetUdp)) {
              _tmpTargetUdp = null;
            } else {
              _tmpTargetUdp = _cursor.getString(_cursorIndexOfTargetUdp);
            }
            final boolean _tmpIsFromLocal;
            final int _tmp;
            // isFromLocal is read as an integer: 0 gives false, any other value gives true, e.g. a
            // stored 1 gives true.
            _tmp = _cursor.getInt(_cursorIndexOfIsFromLocal);
            _tmpIsFromLocal = _tmp != 0;
            _item = new LanProfiles(_tmpMacAddress,_tmpProfileName,_tmpTargetAddress,_tmpTargetUdp,_tmpIsFromLocal);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same query serves every re-run, so it goes back to the pool only when the callable
        // itself is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction so the outer finally returns it to the shared statement
    // even when beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is not used; an empty table deletes nothing and still commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public boolean isExist(final String macAddress) {
    final String _sql = "SELECT EXISTS(SELECT * FROM lan_profiles WHERE macAddress = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null macAddress is bound as NULL; in SQL, macAddress = NULL is never true, so the result
    // is then false.
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // EXISTS yields one row holding 0 or 1, e.g. 1 when a profile for that MAC address is
      // stored; an empty cursor falls back to false.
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

  // No type converters are needed: every column is a string or the boolean mapped by hand above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
