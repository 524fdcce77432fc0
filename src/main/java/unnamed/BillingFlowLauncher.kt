/*
 * Starts subscription purchases and handles the store's answer. launch() finds the requested base
 * plan and offer among BillingStateFlows.knownProducts() and opens the purchase sheet. The outcome
 * arrives later through onPurchasesUpdated. That method adds the bought subscriptions to
 * BillingStateFlows.subscriptions and stores a row for each in PurchaseDatabase on a background
 * thread. It then acknowledges each one not yet acknowledged, recomputes the purchase state and
 * runs the global listener.
 */
package unnamed

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.obbetor.iap.billing.helper.billingPrefernces.PurchaseDatabase
import com.obbetor.iap.billing.helper.billingPrefernces.PurchasedProduct

/** Starts subscription purchases and takes the store's purchase updates for [activity]. */
class BillingFlowLauncher(private val activity: Activity) {

    /**
     * Opens the store's purchase sheet for the offer [offerId] (null: the base plan itself) of
     * [basePlanId]. Without a connected client or without that offer nothing is bought and the
     * open paywall is told (BillingUtils.billingHelper).
     */
    fun launch(activity: Activity, basePlanId: String, offerId: String?) {
        val client = billingClient
        // A client that exists but is still connecting counts as not ready too.
        if (client == null || !client.isReady) {
            billingLog("Billing client is not ready, no purchase for $basePlanId")
            BillingUtils.billingHelper?.refresh()
            return
        }
        val products = BillingStateFlows.knownProducts()
        val match = synchronized(products) {
            // The first product with an offer matching both ids wins; a null offerId matches only
            // the plan entry without an offer. Example: launch(a, "monthly", null) takes the
            // "monthly" base-plan entry of the first product that lists it.
            products.firstNotNullOfOrNull { product ->
                product.subscriptionOfferDetails
                    ?.firstOrNull { it.basePlanId == basePlanId && it.offerId == offerId }
                    ?.let { product to it }
            }
        }
        if (match == null) {
            billingLog("No offer $basePlanId/$offerId among the store's products")
            BillingUtils.billingHelper?.refresh()
            return
        }
        // The offer token decides which offer the store charges for.
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(match.first)
                        .setOfferToken(match.second.offerToken)
                        .build()
                )
            )
            .build()
        // Only logged; whether the user bought anything is reported to onPurchasesUpdated.
        val result = client.launchBillingFlow(activity, params)
        billingLog("Purchase flow for $basePlanId/$offerId: ${result.responseCode} ${result.debugMessage}")
    }

    /**
     * Records each bought subscription (state and purchased_products), acknowledges it, updates
     * BillingUtils.hasPurchases and then runs [listener].
     */
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A cancelled sheet or an error records nothing.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            billingLog("Purchase not completed: ${billingResult.responseCode} ${billingResult.debugMessage}")
            return
        }
        val bought = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (bought.isEmpty()) {
            billingLog("No item purchased")
            return
        }
        // Added to what the store reported at connection time rather than replacing it.
        BillingStateFlows.subscriptions.value = BillingStateFlows.subscriptions.value + bought
        val database = PurchaseDatabase.getDatabase(activity)
        // The database write runs off the calling thread; the fields a Purchase can't supply are
        // stored as null.
        BackgroundExecutor.execute {
            for (purchase in bought) {
                database.purchaseDao().insert(
                    PurchasedProduct(
                        orderId = purchase.orderId,
                        productId = purchase.products.firstOrNull(),
                        basePlanId = null,
                        offerId = null,
                        title = null,
                        type = BillingClient.ProductType.SUBS,
                        duration = null,
                        price = null,
                        priceMicro = null,
                        currencyCode = null,
                        purchaseTime = purchase.purchaseTime,
                    )
                )
            }
        }
        for (purchase in bought) {
            // Already acknowledged purchases are skipped; the acknowledgement result is only
            // logged.
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                billingClient?.acknowledgePurchase(params) {
                    billingLog("Purchase acknowledged: ${it.responseCode}")
                }
            }
        }
        // The state is refreshed before the listener runs, so the listener sees the new purchase
        // state.
        refreshPurchaseState()
        listener?.invoke()
    }

    /** Sets BillingUtils.hasPurchases from what the store last reported. */
    fun refreshPurchaseState() {
        BillingUtils.refreshPurchaseState(activity)
    }
}
