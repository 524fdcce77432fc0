package com.obbetor.iap.billing.helper.billingPrefernces

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A product the store reported bought, kept in purchased_products. */
@Entity(tableName = "purchased_products")
data class PurchasedProduct(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val orderId: String?,
    val productId: String?,
    @ColumnInfo(name = "base_plan_id") val basePlanId: String?,
    @ColumnInfo(name = "offer_id") val offerId: String?,
    val title: String?,
    val type: String?,
    val duration: String?,
    val price: String?,
    @ColumnInfo(name = "price_micro") val priceMicro: Long?,
    @ColumnInfo(name = "currency_code") val currencyCode: String?,
    @ColumnInfo(name = "purchase_time") val purchaseTime: Long,
)
