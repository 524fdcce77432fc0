/*
 * Persists and reads network device records in the SQLite table whoisdevices through Room, one row
 * per device with IP address, SSID, MAC address, device name and two flags (isknown, isonline)
 * stored as 1 or 0. The constructor builds the insert, update and bulk online-flag statements once
 * and reuses them for the object's whole life. Writes run as Kotlin suspend calls inside a
 * transaction. Reads are either one-shot suspend lookups or Flows that re-run their query whenever
 * the whoisdevices table changes. Every read maps cursor rows to WhoisDevice the same way: columns
 * are looked up by name, SQL NULL becomes a Java null string, and any nonzero integer becomes
 * true.
 */
package com.obbetor.wifianalyzer.Whois.domain.repository;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obbetor.wifianalyzer.models.WhoisDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Each suspend method takes the caller's Continuation and returns whatever CoroutinesRoom.execute
 * returns, so Kotlin callers see an ordinary suspend function.
 */
public final class WhoisDeviceDao_Impl implements WhoisDeviceDao {
  /**
   * Every statement, transaction and query here goes through this one database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insertWhoisDevice. Its query decides how conflicts
   * are handled.
   */
  private final EntityInsertionAdapter<WhoisDevice> __insertionAdapterOfWhoisDevice;

  /**
   * Used only by updateWhoisDevice. It matches rows by the entity's ipaddress, not by MAC.
   */
  private final EntityDeletionOrUpdateAdapter<WhoisDevice> __updateAdapterOfWhoisDevice;

  /**
   * Holds the bulk UPDATE used by setAllOnline. It must be acquired before use and released
   * afterwards so the compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetAllOnline;

  /**
   * The three writers are created here and not per call, so the SQL text is fixed for the life of
   * this object. The read queries are built fresh in each read method because their arguments
   * differ on every call.
   */
  public WhoisDeviceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWhoisDevice = new EntityInsertionAdapter<WhoisDevice>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WhoisDevice entity) {
        // Placeholders 1 to 4 follow the column order in the INSERT text. A null property is bound
        // as SQL NULL instead of an empty string, so reordering either side breaks the mapping.
        if (entity.getIpaddress() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getIpaddress());
        }
        if (entity.getSsid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSsid());
        }
        if (entity.getMacaddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMacaddress());
        }
        if (entity.getDevicename() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDevicename());
        }
        // SQLite has no boolean type, so the flags are stored as integers: true becomes 1 and
        // false becomes 0. The readers below turn any nonzero value back into true.
        final int _tmp = entity.getIsknown() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.getIsonline() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE makes an insert that breaks a uniqueness or NOT NULL constraint skip the row
        // with no error. Re-inserting an existing device leaves the stored row unchanged, and the
        // caller is not told.
        return "INSERT OR IGNORE INTO `whoisdevices` (`ipaddress`,`ssid`,`macaddress`,`devicename`,`isknown`,`isonline`) VALUES (?,?,?,?,?,?)";
      }
    };
    // Binds all six columns as new values, then binds the entity's ipaddress again as the key of
    // the WHERE clause. Because the same value is used for both, this update cannot move a row to
    // a different IP address.
    this.__updateAdapterOfWhoisDevice = new EntityDeletionOrUpdateAdapter<WhoisDevice>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WhoisDevice entity) {
        if (entity.getIpaddress() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getIpaddress());
        }
        if (entity.getSsid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSsid());
        }
        if (entity.getMacaddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMacaddress());
        }
        if (entity.getDevicename() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDevicename());
        }
        final int _tmp = entity.getIsknown() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.getIsonline() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        // Placeholder 7 is the WHERE key. With a null ipaddress the clause becomes ipaddress =
        // NULL, which SQL never treats as true, so no row is updated.
        if (entity.getIpaddress() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIpaddress());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT undoes this one statement and raises an error if a constraint is broken. That
        // exception passes out of updateWhoisDevice to the caller.
        return "UPDATE OR ABORT `whoisdevices` SET `ipaddress` = ?,`ssid` = ?,`macaddress` = ?,`devicename` = ?,`isknown` = ?,`isonline` = ? WHERE `ipaddress` = ?";
      }
    };
    // Has no WHERE clause, so it changes the isonline flag of every row, across all SSIDs.
    this.__preparedStmtOfSetAllOnline = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE whoisdevices SET isonline = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertWhoisDevice(final WhoisDevice whoisDevice,
      final Continuation<? super Unit> $completion) {
    // Passing true asks Room to run the callable on its transaction executor, off the caller's
    // thread. The suspend call resumes with Unit once the insert commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The insert is committed only if setTransactionSuccessful runs. If insert throws, the
        // finally block ends the transaction without that mark and the change is rolled back.
        __db.beginTransaction();
        try {
          // Writes nothing and reports nothing when OR IGNORE drops the row.
          __insertionAdapterOfWhoisDevice.insert(whoisDevice);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure alike, so the transaction is always closed. Leaving one
          // open would block later writes on this database.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateWhoisDevice(final WhoisDevice whoisDevice,
      final Continuation<? super Unit> $completion) {
    // Follows the same transaction pattern as insertWhoisDevice, but with the update adapter.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is discarded here. An update that
          // matches no IP address succeeds quietly and leaves the table unchanged.
          __updateAdapterOfWhoisDevice.handle(whoisDevice);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object setAllOnline(final boolean isOnline, final Continuation<? super Unit> $completion) {
    // Marks every stored device online or offline in one statement, for example to reset all rows
    // to 0 before a new scan sets some back to 1.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquire hands out the shared compiled statement. The matching release in the outer
        // finally must run even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllOnline.acquire();
        int _argIndex = 1;
        final int _tmp = isOnline ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // The try blocks are nested so that the transaction always ends before the statement is
        // released. For example, with isOnline false, 0 is bound and each row's isonline becomes
        // 0.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the statement to the shared holder so the next setAllOnline call can reuse it
          // instead of compiling a new one.
          __preparedStmtOfSetAllOnline.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<WhoisDevice>> listAllDevicesFlow(final String ssid) {
    // Matching only on ssid limits the list to devices recorded for one network.
    final String _sql = "SELECT * FROM whoisdevices WHERE ssid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ssid is bound as NULL. Since ssid = NULL is never true in SQL, the Flow then always
    // emits an empty list.
    if (ssid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ssid);
    }
    // createFlow watches the whoisdevices table. After every committed change to it, the callable
    // runs again and emits a fresh list, so the query must stay usable across many runs.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"whoisdevices"}, new Callable<List<WhoisDevice>>() {
      @Override
      @NonNull
      public List<WhoisDevice> call() throws Exception {
        // The null final argument means no cancellation signal is attached to this cursor. The
        // false argument leaves the cursor's rows as read from the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, not per row. Each lookup throws if the
          // column is missing, which shows that the table's schema differs from these names.
          final int _cursorIndexOfIpaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipaddress");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfMacaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macaddress");
          final int _cursorIndexOfDevicename = CursorUtil.getColumnIndexOrThrow(_cursor, "devicename");
          final int _cursorIndexOfIsknown = CursorUtil.getColumnIndexOrThrow(_cursor, "isknown");
          final int _cursorIndexOfIsonline = CursorUtil.getColumnIndexOrThrow(_cursor, "isonline");
          // getCount only sizes the list in advance. With no matching rows the loop body never
          // runs and an empty list is returned, not null.
          final List<WhoisDevice> _result = new ArrayList<WhoisDevice>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WhoisDevice _item;
            final String _tmpIpaddress;
            // Each text column is checked for NULL before it is read, so a missing value reaches
            // WhoisDevice as null instead of being read as a string.
            if (_cursor.isNull(_cursorIndexOfIpaddress)) {
              _tmpIpaddress = null;
            } else {
              _tmpIpaddress = _cursor.getString(_cursorIndexOfIpaddress);
            }
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final String _tmpMacaddress;
            if (_cursor.isNull(_cursorIndexOfMacaddress)) {
              _tmpMacaddress = null;
            } else {
              _tmpMacaddress = _cursor.getString(_cursorIndexOfMacaddress);
            }
            final String _tmpDevicename;
            if (_cursor.isNull(_cursorIndexOfDevicename)) {
              _tmpDevicename = null;
            } else {
              _tmpDevicename = _cursor.getString(_cursorIndexOfDevicename);
            }
            final boolean _tmpIsknown;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsknown);
            // Any nonzero value reads as true, for example both 1 and 2. Only 0 reads as false.
            _tmpIsknown = _tmp != 0;
            final boolean _tmpIsonline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsonline);
            _tmpIsonline = _tmp_1 != 0;
            // The constructor arguments follow the table's column order: ip, ssid, mac, name,
            // known, online.
            _item = new WhoisDevice(_tmpIpaddress,_tmpSsid,_tmpMacaddress,_tmpDevicename,_tmpIsknown,_tmpIsonline);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is released only when the callable object is garbage-collected. Releasing
      // it inside call would break the Flow's later re-runs, which reuse the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<WhoisDevice>> listKnownDevicesFlow(final boolean isKnown, final String ssid) {
    // Both conditions must match, so a device is listed only when its isknown flag equals the
    // argument and it belongs to the given SSID.
    final String _sql = "SELECT * FROM whoisdevices WHERE isknown = ? AND ssid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The flag argument is turned into the same 1 or 0 form used on write. With isKnown true, the
    // query matches isknown = 1, so a row holding any other nonzero value is not matched even
    // though it reads back as true.
    final int _tmp = isKnown ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (ssid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ssid);
    }
    // Emits again after each change to whoisdevices, even when the change does not touch rows that
    // match this filter.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"whoisdevices"}, new Callable<List<WhoisDevice>>() {
      @Override
      @NonNull
      public List<WhoisDevice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIpaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipaddress");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfMacaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macaddress");
          final int _cursorIndexOfDevicename = CursorUtil.getColumnIndexOrThrow(_cursor, "devicename");
          final int _cursorIndexOfIsknown = CursorUtil.getColumnIndexOrThrow(_cursor, "isknown");
          final int _cursorIndexOfIsonline = CursorUtil.getColumnIndexOrThrow(_cursor, "isonline");
          // The mapping below matches listAllDevicesFlow. The temporaries are named _tmp_1 and
          // _tmp_2 only because _tmp already holds the bound flag.
          final List<WhoisDevice> _result = new ArrayList<WhoisDevice>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WhoisDevice _item;
            final String _tmpIpaddress;
            if (_cursor.isNull(_cursorIndexOfIpaddress)) {
              _tmpIpaddress = null;
            } else {
              _tmpIpaddress = _cursor.getString(_cursorIndexOfIpaddress);
            }
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final String _tmpMacaddress;
            if (_cursor.isNull(_cursorIndexOfMacaddress)) {
              _tmpMacaddress = null;
            } else {
              _tmpMacaddress = _cursor.getString(_cursorIndexOfMacaddress);
            }
            final String _tmpDevicename;
            if (_cursor.isNull(_cursorIndexOfDevicename)) {
              _tmpDevicename = null;
            } else {
              _tmpDevicename = _cursor.getString(_cursorIndexOfDevicename);
            }
            final boolean _tmpIsknown;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsknown);
            // Reads the stored flag back, so every emitted item has isknown equal to the requested
            // value only when the stored value is exactly 0 or 1.
            _tmpIsknown = _tmp_1 != 0;
            final boolean _tmpIsonline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsonline);
            _tmpIsonline = _tmp_2 != 0;
            _item = new WhoisDevice(_tmpIpaddress,_tmpSsid,_tmpMacaddress,_tmpDevicename,_tmpIsknown,_tmpIsonline);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Frees the bound query when the Flow's callable is garbage-collected, as in
      // listAllDevicesFlow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object listKnownDevices(final boolean isKnown, final String ssid,
      final Continuation<? super List<WhoisDevice>> $completion) {
    // Uses the same filter as listKnownDevicesFlow, but returns a single snapshot through a
    // suspend call instead of a stream.
    final String _sql = "SELECT * FROM whoisdevices WHERE isknown = ? AND ssid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp = isKnown ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (ssid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ssid);
    }
    // The signal is passed to CoroutinesRoom.execute together with the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WhoisDevice>>() {
      @Override
      @NonNull
      public List<WhoisDevice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIpaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipaddress");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfMacaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macaddress");
          final int _cursorIndexOfDevicename = CursorUtil.getColumnIndexOrThrow(_cursor, "devicename");
          final int _cursorIndexOfIsknown = CursorUtil.getColumnIndexOrThrow(_cursor, "isknown");
          final int _cursorIndexOfIsonline = CursorUtil.getColumnIndexOrThrow(_cursor, "isonline");
          // With no matching rows the result is an empty list, not null.
          final List<WhoisDevice> _result = new ArrayList<WhoisDevice>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WhoisDevice _item;
            final String _tmpIpaddress;
            if (_cursor.isNull(_cursorIndexOfIpaddress)) {
              _tmpIpaddress = null;
            } else {
              _tmpIpaddress = _cursor.getString(_cursorIndexOfIpaddress);
            }
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final String _tmpMacaddress;
            if (_cursor.isNull(_cursorIndexOfMacaddress)) {
              _tmpMacaddress = null;
            } else {
              _tmpMacaddress = _cursor.getString(_cursorIndexOfMacaddress);
            }
            final String _tmpDevicename;
            if (_cursor.isNull(_cursorIndexOfDevicename)) {
              _tmpDevicename = null;
            } else {
              _tmpDevicename = _cursor.getString(_cursorIndexOfDevicename);
            }
            final boolean _tmpIsknown;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsknown);
            _tmpIsknown = _tmp_1 != 0;
            final boolean _tmpIsonline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsonline);
            _tmpIsonline = _tmp_2 != 0;
            _item = new WhoisDevice(_tmpIpaddress,_tmpSsid,_tmpMacaddress,_tmpDevicename,_tmpIsknown,_tmpIsonline);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow readers, this query runs once, so the bound statement is released
          // right after the cursor is closed, in the same finally block.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getWhoisDeviceByMac(final String macAddress,
      final Continuation<? super WhoisDevice> $completion) {
    // Looks a device up by MAC address and returns at most one record.
    final String _sql = "SELECT * FROM whoisdevices WHERE macaddress = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (macAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, macAddress);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The callable is marked @Nullable because an empty result gives null and not an exception.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WhoisDevice>() {
      @Override
      @Nullable
      public WhoisDevice call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIpaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipaddress");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfMacaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macaddress");
          final int _cursorIndexOfDevicename = CursorUtil.getColumnIndexOrThrow(_cursor, "devicename");
          final int _cursorIndexOfIsknown = CursorUtil.getColumnIndexOrThrow(_cursor, "isknown");
          final int _cursorIndexOfIsonline = CursorUtil.getColumnIndexOrThrow(_cursor, "isonline");
          final WhoisDevice _result;
          // Only the first row is read. If several rows share the MAC address, the SQL gives no
          // ORDER BY, so which one comes back is not fixed.
          if (_cursor.moveToFirst()) {
            final String _tmpIpaddress;
            if (_cursor.isNull(_cursorIndexOfIpaddress)) {
              _tmpIpaddress = null;
            } else {
              _tmpIpaddress = _cursor.getString(_cursorIndexOfIpaddress);
            }
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final String _tmpMacaddress;
            if (_cursor.isNull(_cursorIndexOfMacaddress)) {
              _tmpMacaddress = null;
            } else {
              _tmpMacaddress = _cursor.getString(_cursorIndexOfMacaddress);
            }
            final String _tmpDevicename;
            if (_cursor.isNull(_cursorIndexOfDevicename)) {
              _tmpDevicename = null;
            } else {
              _tmpDevicename = _cursor.getString(_cursorIndexOfDevicename);
            }
            final boolean _tmpIsknown;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsknown);
            _tmpIsknown = _tmp != 0;
            final boolean _tmpIsonline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsonline);
            _tmpIsonline = _tmp_1 != 0;
            _result = new WhoisDevice(_tmpIpaddress,_tmpSsid,_tmpMacaddress,_tmpDevicename,_tmpIsknown,_tmpIsonline);
          } else {
            // When no row matches, or when macAddress is null (since macaddress = NULL is never
            // true), the suspend call resumes with null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releases the bound query once the single lookup is done, on success or failure alike.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getWhoisDeviceByIp(final String ipaddress,
      final Continuation<? super WhoisDevice> $completion) {
    // Filters on the same column the update adapter uses as its key, so a row found here is the
    // row updateWhoisDevice would change for an entity with this ipaddress.
    final String _sql = "SELECT * FROM whoisdevices WHERE ipaddress = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ipaddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ipaddress);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WhoisDevice>() {
      @Override
      @Nullable
      public WhoisDevice call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIpaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipaddress");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfMacaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macaddress");
          final int _cursorIndexOfDevicename = CursorUtil.getColumnIndexOrThrow(_cursor, "devicename");
          final int _cursorIndexOfIsknown = CursorUtil.getColumnIndexOrThrow(_cursor, "isknown");
          final int _cursorIndexOfIsonline = CursorUtil.getColumnIndexOrThrow(_cursor, "isonline");
          final WhoisDevice _result;
          // If more than one row shares the IP address, only the first is mapped and the rest are
          // ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpIpaddress;
            if (_cursor.isNull(_cursorIndexOfIpaddress)) {
              _tmpIpaddress = null;
            } else {
              _tmpIpaddress = _cursor.getString(_cursorIndexOfIpaddress);
            }
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final String _tmpMacaddress;
            if (_cursor.isNull(_cursorIndexOfMacaddress)) {
              _tmpMacaddress = null;
            } else {
              _tmpMacaddress = _cursor.getString(_cursorIndexOfMacaddress);
            }
            final String _tmpDevicename;
            if (_cursor.isNull(_cursorIndexOfDevicename)) {
              _tmpDevicename = null;
            } else {
              _tmpDevicename = _cursor.getString(_cursorIndexOfDevicename);
            }
            final boolean _tmpIsknown;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsknown);
            _tmpIsknown = _tmp != 0;
            final boolean _tmpIsonline;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsonline);
            _tmpIsonline = _tmp_1 != 0;
            _result = new WhoisDevice(_tmpIpaddress,_tmpSsid,_tmpMacaddress,_tmpDevicename,_tmpIsknown,_tmpIsonline);
          } else {
            // A missing IP, or a null ipaddress argument, results in null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object listOnlineDevices(final String ssid, final boolean isOnline,
      final Continuation<? super List<WhoisDevice>> $completion) {
    // Note the parameter order: the method takes ssid first and isOnline second, but the SQL binds
    // isonline to placeholder 1 and ssid to placeholder 2.
    final String _sql = "SELECT * FROM whoisdevices WHERE isonline = ? AND ssid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // With isOnline true this matches isonline = 1, so the list shows the devices marked online by
    // the latest setAllOnline or update.
    final int _tmp = isOnline ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (ssid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ssid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Returns a one-time list. Unlike the Flow readers, it does not track later changes to the
    // table.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WhoisDevice>>() {
      @Override
      @NonNull
      public List<WhoisDevice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIpaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipaddress");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfMacaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macaddress");
          final int _cursorIndexOfDevicename = CursorUtil.getColumnIndexOrThrow(_cursor, "devicename");
          final int _cursorIndexOfIsknown = CursorUtil.getColumnIndexOrThrow(_cursor, "isknown");
          final int _cursorIndexOfIsonline = CursorUtil.getColumnIndexOrThrow(_cursor, "isonline");
          // Each matching row becomes one WhoisDevice in cursor order. No match gives an empty
          // list.
          final List<WhoisDevice> _result = new ArrayList<WhoisDevice>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WhoisDevice _item;
            final String _tmpIpaddress;
            if (_cursor.isNull(_cursorIndexOfIpaddress)) {
              _tmpIpaddress = null;
            } else {
              _tmpIpaddress = _cursor.getString(_cursorIndexOfIpaddress);
            }
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final String _tmpMacaddress;
            if (_cursor.isNull(_cursorIndexOfMacaddress)) {
              _tmpMacaddress = null;
            } else {
              _tmpMacaddress = _cursor.getString(_cursorIndexOfMacaddress);
            }
            final String _tmpDevicename;
            if (_cursor.isNull(_cursorIndexOfDevicename)) {
              _tmpDevicename = null;
            } else {
              _tmpDevicename = _cursor.getString(_cursorIndexOfDevicename);
            }
            final boolean _tmpIsknown;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsknown);
            _tmpIsknown = _tmp_1 != 0;
            final boolean _tmpIsonline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsonline);
            // Builds each record with the same column order and conversions as the other readers,
            // so all methods return devices of the same shape.
            _tmpIsonline = _tmp_2 != 0;
            _item = new WhoisDevice(_tmpIpaddress,_tmpSsid,_tmpMacaddress,_tmpDevicename,_tmpIsknown,_tmpIsonline);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released after one run, as in the other one-shot reads.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * The list is empty because the flags are converted inline and every other column is a plain
   * string, so the database needs no type converters for this interface.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
