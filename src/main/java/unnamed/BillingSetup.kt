package unnamed

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

/** Subscription product ids queried once the billing client connects. */
val premiumProductIds: Lazy<MutableList<String>> = lazy { mutableListOf<String>() }

/** Product details the store returned for [premiumProductIds]; empty until the store answers. */
val skuDetails: Lazy<MutableList<ProductDetails>> = lazy { mutableListOf<ProductDetails>() }

/** Set once the billing setup has been started for this process. */
var connected = false

/** Run after a purchase has been completed. */
var listener: (() -> Unit)? = null

/** The one billing client of the process, built by startApp. */
var billingClient: BillingClient? = null

fun billingLog(message: String) {
    Log.d("BillingLog", message)
}
