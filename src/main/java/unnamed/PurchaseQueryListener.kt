/*
 * Handles the result of one purchase query among those sharing pendingCount and hasUnacknowledged.
 * On an OK response it acknowledges each purchased but unacknowledged purchase and sets the shared
 * flag. On any response it decrements pendingCount, and the listener that brings it to zero starts
 * retryAcknowledgement on the IO dispatcher if some query found unacknowledged purchases.
 */
package unnamed

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import unnamed.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseQueryListener(
    val hasUnacknowledged: Ref.BooleanRef,
    val tag: String,
    val pendingCount: AtomicInteger,
    val retryAttempt: Int,
    val acknowledger: BillingClient,
    val scope: PurchaseHandler
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: List<Purchase>) {
        // Non-OK responses skip acknowledgement but still reach the decrement below, so the count
        // still reaches zero.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val unacknowledged = list.filter {
                it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged
            }
            if (unacknowledged.isNotEmpty()) {
                hasUnacknowledged.element = true
                DebugLog.log("${unacknowledged.size} $tag purchases found that are not acknowledged yet")
                unacknowledged.forEach { purchase ->
                    DebugLog.log("$tag unacknowledged purchase: ${purchase.products.first()}")
                    val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    // Acknowledgement runs asynchronously; the retry decision below does not wait
                    // for these callbacks.
                    acknowledger.acknowledgePurchase(params, AcknowledgeResponseListener(purchase))
                }
            } else {
                DebugLog.log("No unacknowledged purchases found for $tag")
            }
        }

        // Only retry if this is the last query to complete AND we found unacknowledged purchases
        if (pendingCount.decrementAndGet() == 0 && hasUnacknowledged.element && retryAttempt < 3) {
            // Retries only while retryAttempt is below 3: for example, 2 still retries and 3 does
            // not.
            DebugLog.log("Retrying acknowledgment... attempt $retryAttempt")
            CoroutineScope(Dispatchers.IO).launch { scope.retryAcknowledgement(retryAttempt) }
        }
    }
}
