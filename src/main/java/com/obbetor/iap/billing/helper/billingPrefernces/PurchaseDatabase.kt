package com.obbetor.iap.billing.helper.billingPrefernces

import unnamed.BaseRoomDatabase
import unnamed.ServerStore

abstract class PurchaseDatabase : BaseRoomDatabase() {
    abstract fun purchaseDao(): ServerStore

    companion object {
        @Volatile
        private var INSTANCE: PurchaseDatabase? = null
    }
}
