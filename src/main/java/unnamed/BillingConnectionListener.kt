/*
 * Runs once the billing client has connected: it asks the store for the details of the
 * subscription ids in premiumProductIds and for the account's owned subscriptions and one-time
 * products. Details are merged into the shared knownProducts list, skipping entries already there.
 * Each purchases answer replaces its state flow with only the PURCHASED entries, then has
 * BillingFlowLauncher recompute the purchase state. The three queries are asynchronous, so their
 * callbacks can arrive in any order.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Once the store is connected, loads the details of [premiumProductIds] and the purchases the
 * account owns, and sets BillingUtils.hasPurchases from them.
 */
class BillingConnectionListener(private val launcher: BillingFlowLauncher) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val client = billingClient
        // On a failed setup or with no client, nothing is queried and the state flows keep their
        // previous values.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || client == null) {
            billingLog("Billing setup failed: ${billingResult.responseCode} ${billingResult.debugMessage}")
            return
        }
        billingLog("Connected to Google Play")
        // Every id is queried as a SUBS product.
        val products = premiumProductIds.value.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        // With no ids configured the details query is skipped; the purchase queries still run.
        if (products.isNotEmpty()) {
            client.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build()
            ) { result, details ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    val known = BillingStateFlows.knownProducts()
                    // Locked on the list itself, as BillingFlowLauncher.launch does when it
                    // searches it; a repeated connection adds no duplicate entries.
                    synchronized(known) {
                        known.addAll(details.filter { it !in known })
                    }
                } else {
                    billingLog("Failed to retrieve SUBS prices: ${result.debugMessage}")
                }
            }
        }
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Pending purchases are dropped, and the list replaces the previous one rather
                // than adding to it.
                BillingStateFlows.subscriptions.value =
                    list.filter { it.purchaseState == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED }
                launcher.refreshPurchaseState()
            }
        }
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ) { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                BillingStateFlows.purchases.value =
                    list.filter { it.purchaseState == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED }
                launcher.refreshPurchaseState()
            }
        }
    }

    /**
     * Only logged; the connection is not restarted here.
     */
    override fun onBillingServiceDisconnected() {
        billingLog("Billing service disconnected")
    }
}
