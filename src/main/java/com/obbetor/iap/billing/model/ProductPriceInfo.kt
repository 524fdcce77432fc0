package com.obbetor.iap.billing.model

/**
 * Price of one subscription offer as the store reports it: the recurring phase of the offer that
 * [basePlanId] and [offerId] name (a null offerId is the base plan itself).
 */
data class ProductPriceInfo(
    val productId: String,
    val basePlanId: String,
    val offerId: String?,
    val price: String,
    val priceMicro: Long,
    val currencyCode: String,
)
