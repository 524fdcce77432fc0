package com.obbetor.iap.billing.helper.billingPrefernces

import kotlin.reflect.KClass
import unnamed.BackgroundExecutor
import unnamed.DatabaseOpenCallback
import unnamed.DispatchingLambda
import unnamed.PurchaseOpenDelegate
import unnamed.ServerStore
import unnamed.SqlOpenHelper

public class PurchaseDatabase_Impl : PurchaseDatabase() {
  public val daoLazy = BackgroundExecutor.lazyOf(DispatchingLambda(9, this))

  public override fun createOpenDelegate(): SqlOpenHelper {
    return PurchaseOpenDelegate(this)
  }

  public override fun createInvalidationTracker(): DatabaseOpenCallback {
    val shadowTablesMap = LinkedHashMap<String, String>()
    val viewTables = LinkedHashMap<String, Set<String>>()
    // Only the purchased_products table is tracked; no shadow tables or views are registered, so
    // both maps stay empty.
    return DatabaseOpenCallback(this, shadowTablesMap, viewTables, "purchased_products")
  }

  public override fun getRequiredTypeConverters(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    // ServerStore is listed with an empty list because it needs no type converters.
    _typeConvertersMap.put(ServerStore::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<KClass<*>> {
    val _autoMigrationSpecsSet = LinkedHashSet<KClass<*>>()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations are declared; this and the spec set both return fresh empty collections.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<KClass<*>, Any>): List<Any> {
    val _autoMigrations = ArrayList<Any>()
    return _autoMigrations
  }

  public override fun purchaseDao(): ServerStore = daoLazy.value as ServerStore
}
