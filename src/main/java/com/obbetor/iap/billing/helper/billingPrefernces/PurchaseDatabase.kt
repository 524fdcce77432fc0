/*
 * Declares the purchase store as a Room database at schema version 1 with one PurchasedProduct
 * table, exposing its PurchaseDao and one process-wide instance that is opened lazily.
 */
package com.obbetor.iap.billing.helper.billingPrefernces

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [PurchasedProduct::class], version = 1, exportSchema = false)
abstract class PurchaseDatabase : RoomDatabase() {
    abstract fun purchaseDao(): PurchaseDao

    companion object {
        @Volatile
        private var INSTANCE: PurchaseDatabase? = null

        /** The one purchase database of the process, opened on first use. */
        @JvmStatic
        fun getDatabase(context: Context): PurchaseDatabase =
            INSTANCE ?: synchronized(this) {
                // The second null check under the lock stops a thread that waited on it from
                // building a second database, and applicationContext keeps the instance from
                // holding an activity.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, PurchaseDatabase::class.java, "purchase_database")
                    .build()
                    .also { INSTANCE = it }
            }
    }
}
