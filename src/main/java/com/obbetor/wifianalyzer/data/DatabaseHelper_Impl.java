/*
 * Gives Room what it needs at runtime. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops and validates the four tables and records the identity hash.
 * createInvalidationTracker names the tables whose writes notify observers, and clearAllTables
 * empties them. The delegate's callbacks run when SQLite opens the file, not when the helper is
 * built: table creation on a new file, schema checks after migrations, and onOpen on every open.
 * The DAO getters build each DAO lazily with double-checked locking over volatile fields.
 */
package com.obbetor.wifianalyzer.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obbetor.wifianalyzer.Whois.domain.repository.WhoisDeviceDao;
import com.obbetor.wifianalyzer.Whois.domain.repository.WhoisDeviceDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room-generated database for whoisdevices, nearby_hotspots, servers_wifi_analyzer and
 * lan_profiles, schema version 11. Each DAO is built on first use and then kept.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseHelper_Impl extends DatabaseHelper {
  // The field is volatile so that a DAO assigned inside the synchronized block is seen fully built
  // by threads that read it on the unlocked fast path.
  private volatile WhoisDeviceDao _whoisDeviceDao;

  private volatile NearByDao _nearByDao;

  private volatile PingDao _pingDao;

  private volatile LanProfileDao _lanProfileDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The open helper compares version 11 with the file's stored version to choose create, upgrade
    // or downgrade handling. The two hashes passed after the delegate are the expected identity
    // hash and the legacy one, and since they are equal, only that one stored value is accepted.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // ipaddress alone is the primary key, so there is one row per IP address whatever the
        // ssid. The booleans are stored as INTEGER 0 or 1, NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `whoisdevices` (`ipaddress` TEXT NOT NULL, `ssid` TEXT NOT NULL, `macaddress` TEXT, `devicename` TEXT, `isknown` INTEGER NOT NULL, `isonline` INTEGER NOT NULL, PRIMARY KEY(`ipaddress`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `nearby_hotspots` (`lat` REAL NOT NULL, `lng` REAL NOT NULL, `quality` INTEGER NOT NULL, `created` TEXT NOT NULL, `distance` TEXT NOT NULL, `id` INTEGER NOT NULL, `last_connected` TEXT, `password` TEXT NOT NULL, `is_public` INTEGER NOT NULL, `security_type` INTEGER NOT NULL, `ssid` TEXT NOT NULL, `updated` TEXT, `time` INTEGER NOT NULL, `statusicon` TEXT NOT NULL, `statustext` TEXT NOT NULL, PRIMARY KEY(`lat`))");
        // serverName is the key, so a server saved under an existing name targets that row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `servers_wifi_analyzer` (`serverName` TEXT NOT NULL, `serverIp` TEXT NOT NULL, `averagePing` INTEGER NOT NULL, `minimumPing` INTEGER NOT NULL, `maximumPing` INTEGER NOT NULL, `packetLost` TEXT NOT NULL, `stdDev` REAL NOT NULL, `isExpend` INTEGER NOT NULL, PRIMARY KEY(`serverName`))");
        // The table is keyed by macAddress, one profile per address.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lan_profiles` (`macAddress` TEXT NOT NULL, `profileName` TEXT NOT NULL, `targetAddress` TEXT NOT NULL, `targetUdp` TEXT NOT NULL, `isFromLocal` INTEGER NOT NULL, PRIMARY KEY(`macAddress`))");
        // Room's own bookkeeping table holds the identity hash that later opens compare with the
        // expected one.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row, so recreating the tables overwrites the hash
        // instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '21ccfb5a8224dc27346a4af0b537c5b2')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used when Room rebuilds the database destructively. The tables are dropped in the order
        // they were created, and room_master_table is left for createAllTables to overwrite.
        db.execSQL("DROP TABLE IF EXISTS `whoisdevices`");
        db.execSQL("DROP TABLE IF EXISTS `nearby_hotspots`");
        db.execSQL("DROP TABLE IF EXISTS `servers_wifi_analyzer`");
        db.execSQL("DROP TABLE IF EXISTS `lan_profiles`");
        // mCallbacks may be null. Callbacks added on the builder are told of the data loss only
        // after every table is gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a brand-new file, so builder callbacks can seed rows into
        // tables that already exist.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // The invalidation tracker is started here, on the first open, so the Flow and LiveData
      // queries of the DAOs see later writes.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The opened connection is stored in mDatabase before builder callbacks hear of the open.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Before migrations, Room removes the triggers it uses to keep FTS tables in sync; none of
        // the four tables here is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to restore afterwards, since there are no FTS triggers to recreate.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each expected table layout with the one found in the database.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each Column gives the name, SQLite type affinity, NOT NULL, position in the primary key
        // (1 for the key, 0 otherwise) and default value. These must equal what TableInfo.read
        // finds for every column, or Room refuses to open the database and reports the
        // Expected/Found text.
        final HashMap<String, TableInfo.Column> _columnsWhoisdevices = new HashMap<String, TableInfo.Column>(6);
        _columnsWhoisdevices.put("ipaddress", new TableInfo.Column("ipaddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhoisdevices.put("ssid", new TableInfo.Column("ssid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhoisdevices.put("macaddress", new TableInfo.Column("macaddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhoisdevices.put("devicename", new TableInfo.Column("devicename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhoisdevices.put("isknown", new TableInfo.Column("isknown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWhoisdevices.put("isonline", new TableInfo.Column("isonline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWhoisdevices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWhoisdevices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWhoisdevices = new TableInfo("whoisdevices", _columnsWhoisdevices, _foreignKeysWhoisdevices, _indicesWhoisdevices);
        final TableInfo _existingWhoisdevices = TableInfo.read(db, "whoisdevices");
        // Checking stops at the first table that differs, and later tables are not examined.
        if (!_infoWhoisdevices.equals(_existingWhoisdevices)) {
          return new RoomOpenHelper.ValidationResult(false, "whoisdevices(com.obbetor.wifianalyzer.models.WhoisDevice).\n"
                  + " Expected:\n" + _infoWhoisdevices + "\n"
                  + " Found:\n" + _existingWhoisdevices);
        }
        // Checked the same way as whoisdevices. lat is the only key column (position 1), and only
        // last_connected and updated may be null.
        final HashMap<String, TableInfo.Column> _columnsNearbyHotspots = new HashMap<String, TableInfo.Column>(15);
        _columnsNearbyHotspots.put("lat", new TableInfo.Column("lat", "REAL", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyHotspots.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyHotspots.put("quality", new TableInfo.Column("quality", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyHotspots.put("created", new TableInfo.Column("created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyHotspots.put("distance", new TableInfo.Column("distance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyHotspots.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyHotspots.put("last_connected", new TableInfo.Column("last_connected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyHotspots.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyHotspots.put("is_public", new TableInfo.Column("is_public", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyHotspots.put("security_type", new TableInfo.Column("security_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyHotspots.put("ssid", new TableInfo.Column("ssid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyHotspots.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyHotspots.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyHotspots.put("statusicon", new TableInfo.Column("statusicon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearbyHotspots.put("statustext", new TableInfo.Column("statustext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNearbyHotspots = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNearbyHotspots = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNearbyHotspots = new TableInfo("nearby_hotspots", _columnsNearbyHotspots, _foreignKeysNearbyHotspots, _indicesNearbyHotspots);
        final TableInfo _existingNearbyHotspots = TableInfo.read(db, "nearby_hotspots");
        if (!_infoNearbyHotspots.equals(_existingNearbyHotspots)) {
          return new RoomOpenHelper.ValidationResult(false, "nearby_hotspots(com.obbetor.wifianalyzer.models.NearbyHotspotDB).\n"
                  + " Expected:\n" + _infoNearbyHotspots + "\n"
                  + " Found:\n" + _existingNearbyHotspots);
        }
        // All eight columns are NOT NULL, with serverName as the key at position 1.
        final HashMap<String, TableInfo.Column> _columnsServersWifiAnalyzer = new HashMap<String, TableInfo.Column>(8);
        _columnsServersWifiAnalyzer.put("serverName", new TableInfo.Column("serverName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServersWifiAnalyzer.put("serverIp", new TableInfo.Column("serverIp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServersWifiAnalyzer.put("averagePing", new TableInfo.Column("averagePing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServersWifiAnalyzer.put("minimumPing", new TableInfo.Column("minimumPing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServersWifiAnalyzer.put("maximumPing", new TableInfo.Column("maximumPing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServersWifiAnalyzer.put("packetLost", new TableInfo.Column("packetLost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServersWifiAnalyzer.put("stdDev", new TableInfo.Column("stdDev", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServersWifiAnalyzer.put("isExpend", new TableInfo.Column("isExpend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServersWifiAnalyzer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServersWifiAnalyzer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServersWifiAnalyzer = new TableInfo("servers_wifi_analyzer", _columnsServersWifiAnalyzer, _foreignKeysServersWifiAnalyzer, _indicesServersWifiAnalyzer);
        final TableInfo _existingServersWifiAnalyzer = TableInfo.read(db, "servers_wifi_analyzer");
        if (!_infoServersWifiAnalyzer.equals(_existingServersWifiAnalyzer)) {
          return new RoomOpenHelper.ValidationResult(false, "servers_wifi_analyzer(com.obbetor.wifianalyzer.data.PingServer).\n"
                  + " Expected:\n" + _infoServersWifiAnalyzer + "\n"
                  + " Found:\n" + _existingServersWifiAnalyzer);
        }
        // macAddress is the key at position 1, and every column is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsLanProfiles = new HashMap<String, TableInfo.Column>(5);
        _columnsLanProfiles.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanProfiles.put("profileName", new TableInfo.Column("profileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanProfiles.put("targetAddress", new TableInfo.Column("targetAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanProfiles.put("targetUdp", new TableInfo.Column("targetUdp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanProfiles.put("isFromLocal", new TableInfo.Column("isFromLocal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanProfiles = new TableInfo("lan_profiles", _columnsLanProfiles, _foreignKeysLanProfiles, _indicesLanProfiles);
        final TableInfo _existingLanProfiles = TableInfo.read(db, "lan_profiles");
        if (!_infoLanProfiles.equals(_existingLanProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "lan_profiles(com.obbetor.wifianalyzer.data.LanProfiles).\n"
                  + " Expected:\n" + _infoLanProfiles + "\n"
                  + " Found:\n" + _existingLanProfiles);
        }
        // Reached only when all four tables match. The message is null because it is shown only on
        // failure.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "21ccfb5a8224dc27346a4af0b537c5b2", "21ccfb5a8224dc27346a4af0b537c5b2");
    // The file name comes from the builder's configuration. A null name, as an in-memory builder
    // gives, opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The builder's factory (the framework one unless another was set) creates the helper. The
    // callbacks above run when the file is first opened, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. A write to any of the
    // four named tables notifies observers of that table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "whoisdevices","nearby_hotspots","servers_wifi_analyzer","lan_profiles");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The four deletes share one transaction, so either every table is emptied or none is.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `whoisdevices`");
      _db.execSQL("DELETE FROM `nearby_hotspots`");
      _db.execSQL("DELETE FROM `servers_wifi_analyzer`");
      _db.execSQL("DELETE FROM `lan_profiles`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits, or rolls back after an exception. The steps after it run in both
      // cases.
      super.endTransaction();
      // A full WAL checkpoint moves the deletes into the main file, and VACUUM then shrinks it.
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists, for each DAO, the type converters it needs, so Room can check when the database is
    // built that the builder supplied them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WhoisDeviceDao.class, WhoisDeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NearByDao.class, NearByDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PingDao.class, PingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LanProfileDao.class, LanProfileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both the spec set and the migration list are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public WhoisDeviceDao getWhoisDeviceDao() {
    // This is double-checked locking. After the first call, the unlocked read returns at once. The
    // second check inside the lock stops two threads that both saw null from each creating a DAO.
    if (_whoisDeviceDao != null) {
      return _whoisDeviceDao;
    } else {
      synchronized(this) {
        if(_whoisDeviceDao == null) {
          _whoisDeviceDao = new WhoisDeviceDao_Impl(this);
        }
        return _whoisDeviceDao;
      }
    }
  }

  @Override
  public NearByDao getNearbyFromLocal() {
    // Same lazy, lock-guarded creation as getWhoisDeviceDao, for NearByDao.
    if (_nearByDao != null) {
      return _nearByDao;
    } else {
      synchronized(this) {
        if(_nearByDao == null) {
          _nearByDao = new NearByDao_Impl(this);
        }
        return _nearByDao;
      }
    }
  }

  @Override
  public PingDao getServerDao() {
    // Same lazy, lock-guarded creation as getWhoisDeviceDao, for PingDao.
    if (_pingDao != null) {
      return _pingDao;
    } else {
      synchronized(this) {
        if(_pingDao == null) {
          _pingDao = new PingDao_Impl(this);
        }
        return _pingDao;
      }
    }
  }

  @Override
  public LanProfileDao lanProfileDao() {
    // Same lazy, lock-guarded creation as getWhoisDeviceDao, for LanProfileDao.
    if (_lanProfileDao != null) {
      return _lanProfileDao;
    } else {
      synchronized(this) {
        if(_lanProfileDao == null) {
          _lanProfileDao = new LanProfileDao_Impl(this);
        }
        return _lanProfileDao;
      }
    }
  }
}
