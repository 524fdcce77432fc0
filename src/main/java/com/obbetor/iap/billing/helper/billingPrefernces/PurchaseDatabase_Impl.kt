/*
 * Implements PurchaseDatabase's open, schema and invalidation hooks for the purchased_products
 * table. When the open helper creates a new file, createAllTables builds the table and stores the
 * identity hash in room_master_table. On each open the table is checked against the expected
 * columns, the opened handle is kept, and the invalidation tracker is started on it. The DAO is
 * built on first request and reused after that, and clearAllTables empties the single table inside
 * a transaction.
 */
package com.obbetor.iap.billing.helper.billingPrefernces

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

public class PurchaseDatabase_Impl : PurchaseDatabase() {
  /**
   * Every purchaseDao() call returns this one PurchaseDao_Impl, built the first time it is read.
   */
  public val daoLazy = lazy { PurchaseDao_Impl(this) }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // This definition must agree with onValidateSchema below. id is the autoincrement key,
        // purchase_time is the only other NOT NULL column, and every other column may hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `purchased_products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT, `productId` TEXT, `base_plan_id` TEXT, `offer_id` TEXT, `title` TEXT, `type` TEXT, `duration` TEXT, `price` TEXT, `price_micro` INTEGER, `currency_code` TEXT, `purchase_time` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // On open, the hash stored in this row is compared against the hash given to
        // RoomOpenHelper below, which is the same string passed as both arguments.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af808770a8f0d84acb1c2962c8dbd2f1')")
      }

      override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Only the entity table is dropped; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `purchased_products`")
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // The handle is stored before the tracker starts, so the tracker works on the database
        // that has just been opened.
        mDatabase = db
        internalInitInvalidationTracker(db)
      }

      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Expected shape: id is a not-null INTEGER at primary-key position 1. The nine TEXT
        // columns and price_micro are nullable at position 0, and purchase_time is a not-null
        // INTEGER, giving 12 columns. No foreign keys or indices are expected, so an added index
        // also fails the comparison.
        val columns = HashMap<String, TableInfo.Column>(12)
        columns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        for (name in listOf("orderId", "productId", "base_plan_id", "offer_id", "title", "type", "duration", "price", "currency_code")) {
          columns[name] = TableInfo.Column(name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        }
        columns["price_micro"] = TableInfo.Column("price_micro", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
        columns["purchase_time"] = TableInfo.Column("purchase_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        val info = TableInfo("purchased_products", columns, HashSet(), HashSet())
        val existing = TableInfo.read(db, "purchased_products")
        // Any difference, such as a changed column type or nullability, returns an invalid result
        // that carries both table descriptions for the error message.
        if (info != existing) {
          return RoomOpenHelper.ValidationResult(false, "purchased_products(com.obbetor.iap.billing.helper.billingPrefernces.PurchasedProduct).\n Expected:\n$info\n Found:\n$existing")
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "af808770a8f0d84acb1c2962c8dbd2f1", "af808770a8f0d84acb1c2962c8dbd2f1")
    val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openCallback).build()
    return config.sqliteOpenHelperFactory.create(configuration)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = HashMap<String, String>(0)
    val viewTables = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, shadowTablesMap, viewTables, "purchased_products")
  }

  public override fun clearAllTables() {
    // This must run off the main thread. Because endTransaction sits in finally, a failing DELETE
    // ends the transaction without setTransactionSuccessful having run, so it is rolled back.
    super.assertNotMainThread()
    val db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      db.execSQL("DELETE FROM `purchased_products`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    // PurchaseDao is listed with an empty list because it needs no type converters.
    _typeConvertersMap.put(PurchaseDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations are declared, so this set and the list below are both returned empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun purchaseDao(): PurchaseDao = daoLazy.value
}
