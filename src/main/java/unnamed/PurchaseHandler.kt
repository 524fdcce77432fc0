/*
 * Handles completed purchases and retries acknowledgment, using the shared client, listener and
 * purchase lists in BillingState. Both methods stop early, and report a disconnected service, when
 * no client is set. handlePurchase records a purchased item, acknowledges it if needed and
 * consumes it when its first product is listed as consumable. retryAcknowledgment queries
 * subscriptions and in-app purchases in parallel.
 */
package unnamed

import com.obbetor.iap.billing.model.ErrorType
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

class PurchaseHandler {

    fun retryAcknowledgment(retryCount: Int) {
        val client = BillingState.client
        if (client == null) {
            BillingLog.log("Billing client is null while fetching active purchases in retrying acknowledgment")
            BillingState.listener?.handleBillingError(ErrorType.SERVICE_DISCONNECTED)
            return
        }
        // Retry counts 0 through 3 are allowed. The listeners pass retryCount on, so a later call
        // can stop at 4.
        if (retryCount > 3) {
            BillingLog.log("Max retries reached for purchase acknowledgment")
            return
        }
        // Starts at 2, one for each of the two queries below. Both listeners also share the same
        // completed flag.
        val retryAttempts = AtomicInteger(2)
        val completed = Ref.BooleanRef()
        val params1 = PurchaseQueryParamsBuilder()
        params1.productType = "subs"
        client.queryPurchasesAsync(
            params1.build(),
            PurchaseQueryListener(completed, "subs", retryAttempts, retryCount, client, this)
        )
        val params2 = PurchaseQueryParamsBuilder()
        params2.productType = "inapp"
        client.queryPurchasesAsync(
            params2.build(),
            PurchaseQueryListener(completed, "inapp", retryAttempts, retryCount, client, this)
        )
    }

    fun handlePurchase(purchase: PurchaseRecord, purchases: String) {
        val client = BillingState.client
        if (client == null) {
            BillingLog.log("Billing client is null while handling purchases")
            BillingState.listener?.handleBillingError(ErrorType.SERVICE_DISCONNECTED)
            return
        }
        // State 1 is purchased and state 2 is pending. Any other state only logs the package name.
        if (purchase.purchaseState() == 1) {
            // The purchases argument is the product type, either "inapp" or "subs". It picks the
            // list that the purchase is added to.
            if (purchases == "inapp") {
                (BillingState.inAppPurchases.value as MutableList<Any?>).add(purchase)
            } else if (purchases == "subs") {
                (BillingState.subscriptionPurchases.value as MutableList<Any?>).add(purchase)
            }

            if (!purchase.isAcknowledged()) {
                val purchaseToken = purchase.purchaseToken()
                if (purchaseToken == null) {
                    ErrorHelpers.argumentError("Purchase token must be set")
                    return
                }
                val params = AcknowledgeParamsBuilder(0)
                params.purchaseToken = purchaseToken
                client.acknowledgePurchase(params, TaskCallback(0, purchases, purchase, this))
                BillingState.listener?.handleBillingError(ErrorType.ACKNOWLEDGE_ERROR)
            } else {
                BillingLog.log("Item already acknowledged")
            }

            // Only the first product of the purchase is checked against the consumable list.
            if ((BillingState.consumableProducts.value as List<*>).contains(purchase.products().first())) {
                val purchaseToken1 = purchase.purchaseToken()
                if (purchaseToken1 != null) {
                    val params1 = ConsumeParamsBuilder(0)
                    params1.purchaseToken = purchaseToken1
                    client.consumeAsync(PurchaseResponseListener(purchase), params1)
                    return
                }
                ErrorHelpers.argumentError("Purchase token must be set")
                return
            }
            BillingLog.log("This purchase is not consumable")
            return
        }
        BillingLog.log("No item purchased: " + purchase.originalJson.optString("packageName"))
        if (purchase.purchaseState() == 2) {
            BillingLog.log("Purchase is pending, cannot acknowledge until purchased")
            BillingState.listener?.handleBillingError(ErrorType.ACKNOWLEDGE_WARNING)
        }
    }
}
