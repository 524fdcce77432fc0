/*
 * Connects to Google Play Billing once per process, restores the lifetime in-app purchase, loads
 * its price and runs the purchase flow. The init block builds one companion BillingClient. Its
 * update listener sends each new purchase to handlePurchase. When setup succeeds, setupConnection
 * marks billing as ready and calls getOldPurchases and getSkuPrice for the lifetime product.
 * Premium state is written to three places together: the companion isPurchased flag, SharePref and
 * the isPremium LiveData. purchase starts a flow only when isBillingReady is true; otherwise it
 * reconnects.
 */
package com.obbetor.wifianalyzer.ui.premium

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.sharePref.SharePref
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.BillingUtils

@Singleton
class BillingUtilsIAP @Inject constructor(@ApplicationContext context: Context) {

    /**
     * Billing callbacks update this with postValue, so observers receive changes on the main
     * thread. It stays false until a purchase query or a new purchase sets it.
     */
    var isPremium = MutableLiveData(false)
    /**
     * Holds the formatted lifetime price once getSkuPrice receives it, and stays empty until then.
     */
    private val premiumPrice = MutableLiveData("")

    /**
     * Companion state is process-wide, so every injected instance and every caller shares the same
     * client and flags.
     */
    companion object {
        const val TAG = "BillingUtilsTag"
        var billingClient: BillingClient? = null
        var purchaseUpdateListener: PurchasesUpdatedListener? = null
        // Only the connection callbacks change this; purchase checks it before querying product
        // details.
        var isBillingReady = false
        // One premium state for both billing paths: a subscription counts here, the lifetime purchase there.
        var isPurchased = false
            get() = field || BillingUtils.hasPurchases
            set(value) { field = value; if (value) BillingUtils.hasPurchases = true }
        // Formatted price of the lifetime product, filled by getSkuPrice and empty before that
        // query returns.
        var amountLifeTime = ""
        val LIFETIME = "wifi_analyzer_life_time"
    }

    init {
        // The billing client is shared by all instances and created only once
        if (billingClient == null) {
            // The listener captures the context of the first instance, and every purchase reported
            // later is handled with that context.
            purchaseUpdateListener =
                PurchasesUpdatedListener { billingResult: BillingResult, list: MutableList<Purchase?>? ->
                    Log.i(TAG, "getOldPurchases: in Listener")
                    // A result is processed only when it is OK and the list is non-null; null
                    // entries in the list are skipped.
                    if (billingResult.responseCode==BillingClient.BillingResponseCode.OK &&
                        list != null
                    ){
                        for (i in list){
                            i?.let {
                                handlePurchase(context, it)
                            }
                        }
                    }else if (billingResult.responseCode==BillingClient.BillingResponseCode.USER_CANCELED){
                        Log.i(TAG, "getOldPurchases: User Cancelled")
                        // User Cancelled
                    }else{
                        Log.i(TAG, "getOldPurchases: Other Error")
                        // Other Error
                    }
                }

            // With enablePendingPurchases, pending purchases reach the listener. Their state is
            // not PURCHASED, so handlePurchase shows the dismissed toast for them.
            billingClient = BillingClient.newBuilder(context)
                .setListener(purchaseUpdateListener!!)
                .enablePendingPurchases()
                .build()
            setupConnection(context)
        }
    }

    /**
     * The connection is asynchronous. isBillingReady changes only when the callback fires, so a
     * purchase attempted right after this call still sees false.
     */
    fun setupConnection(context: Context) {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(p0: BillingResult) {
                // A setup result other than OK leaves isBillingReady unchanged and skips both
                // queries.
                if (p0.responseCode == BillingClient.BillingResponseCode.OK) {
                    isBillingReady = true
                    Log.i(TAG, "onBillingServiceDisconnected: Setup Connection")
                    getOldPurchases(context)
                    getSkuPrice(LIFETIME, 0)
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.i(TAG, "onBillingServiceDisconnected: Setup Connection Failed")

                isBillingReady = false
            }

        })
    }

    /**
     * Defaults to the lifetime product and always queries it as an INAPP product.
     */
    fun purchase (activity: Activity, product: String=LIFETIME) {
        if (isBillingReady) {
            val list: MutableList<String> = mutableListOf()
            list.add(product)

            val skuDetailsParams: SkuDetailsParams.Builder = SkuDetailsParams.newBuilder()
            skuDetailsParams.setSkusList(list).setType(BillingClient.SkuType.INAPP)

            // Only the first returned details entry is used. A null or empty list ends quietly and
            // no flow is launched.
            billingClient?.querySkuDetailsAsync(skuDetailsParams.build()) { result, skuDetailsList ->
                if (!skuDetailsList.isNullOrEmpty()) {
                    val billingFlowParams: BillingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList[0])
                        .build()

                    val response = billingClient?.launchBillingFlow(activity, billingFlowParams)
                    if (response?.responseCode != BillingClient.BillingResponseCode.OK){
                        Log.i(TAG, "getOldPurchases: Please try Again Later1")
                    }
                }
            }
        } else {
            Log.i(TAG, "getOldPurchases: Please try Again Later2")

            // Reconnects but does not retry the purchase; the caller must call purchase again once
            // billing is ready.
            setupConnection(activity)
        }
    }

    /**
     * Called from the update listener for each non-null purchase in an OK result.
     */
    private fun handlePurchase(context: Context,purchase: Purchase) {

        val listener =
            AcknowledgePurchaseResponseListener {
                Log.i(TAG, "getOldPurchases: Acknowledge")

            }

        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED){
            // Each SKU of the purchase is checked. Only the lifetime SKU grants premium, but any
            // purchased item that is not yet acknowledged is acknowledged.
            for (i in purchase.skus){
                if (i == LIFETIME){
                    isPurchased = true
                    SharePref(context).setPremium(true)
                    isPremium.postValue(true)
                    Log.i(TAG, "handlePurchase: premium")
                    Toast.makeText(context, context.getString(R.string.Premium_Purchased_successfully),Toast.LENGTH_SHORT).show()
                }

                if (!purchase.isAcknowledged){
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    // Acknowledgement uses the purchase token, and its listener only logs the
                    // result.
                    billingClient!!.acknowledgePurchase(acknowledgePurchaseParams,listener)
                }
            }


        }else{
            Toast.makeText(context,context.getString(R.string.Purchased_dismissed),Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Rebuilds premium state from the INAPP purchases Play reports. Premium is granted if any
     * PURCHASED purchase contains the lifetime SKU, and cleared otherwise.
     */
    private fun getOldPurchases(context: Context) {
        var purchaseFound = false
        billingClient?.queryPurchasesAsync(BillingClient.SkuType.INAPP,){ result, list ->
            for (purchase in list){
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                    purchase.skus.contains(LIFETIME)
                ){
                    purchaseFound=true
                    isPurchased = true
                    SharePref(context).setPremium(true)
                    isPremium.postValue(true)
                    Log.i(TAG, "getOldPurchases: LIFETIME available")

                }
            }

            if (!purchaseFound){
                Log.i(TAG, "getOldPurchases: no purchase found")
                // The setter clears only the local field, so the getter still returns true while
                // BillingUtils.hasPurchases is true. SharePref and isPremium, however, are set to
                // false.
                isPurchased = false
                SharePref(context).setPremium(false)
                isPremium.postValue(false)
            }
        }
    }

    /**
     * A type of 0 selects INAPP and any other value selects SUBS. For example,
     * getSkuPrice(LIFETIME, 0) queries the lifetime item as INAPP.
     */
    public fun getSkuPrice(key: String, type: Int) {
        Log.i(TAG, "getSkuPrice: key called")
        var list: MutableList<String> = mutableListOf()
        list.add(key)
        val skuDetailsParams = SkuDetailsParams.newBuilder()
        if (type == 0) {
            skuDetailsParams.setSkusList(list).setType(BillingClient.SkuType.INAPP)
        } else {
            skuDetailsParams.setSkusList(list).setType(BillingClient.SkuType.SUBS)
        }
        billingClient!!.querySkuDetailsAsync(
            skuDetailsParams.build()
        ) { result, skuDetailsList ->
            if (!skuDetailsList.isNullOrEmpty()) {
                // priceAmountMicros is the price times one million, so a price of 2.99 is logged
                // as 2990000.
                Log.i(
                    TAG,
                    "getSkuPrice: key " + key + " ... " + skuDetailsList!![0].priceAmountMicros
                )
                Log.i(TAG, "getSkuPrice: key " + key + " ... " + skuDetailsList!![0].price)
                // Only the lifetime key stores its price; other keys are only logged.
                if (key == LIFETIME) {
                    amountLifeTime = skuDetailsList!![0].price
                    premiumPrice.postValue(skuDetailsList!![0].price)
                }

            }
        }
    }

}
