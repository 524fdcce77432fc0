/*
 * Room DAO for saving purchases; insert replaces any row with the same primary key.
 */
package com.obbetor.iap.billing.helper.billingPrefernces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

/** Access to purchased_products. */
@Dao
interface PurchaseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(product: PurchasedProduct)
}
