package unnamed

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.MutableStateFlow

/** What the store reported: bought one-time products, active subscriptions and product details. */
object BillingStateFlows {
    @JvmField
    val purchases = MutableStateFlow<List<Purchase>>(emptyList())

    @JvmField
    val subscriptions = MutableStateFlow<List<Purchase>>(emptyList())

    @JvmStatic
    fun knownProducts(): MutableList<ProductDetails> = skuDetails.value
}
