/*
 * Suspend helpers that feed an upstream flow into a state flow by sharing strategy, wait on
 * completion signals before building and logging a price list, filter Wi-Fi scan results into a
 * hotspot snapshot, and run blocks under a mutex or in a derived context. Each helper suspends in
 * the caller's coroutine on delays, deferreds, locks or withContext, and returns only when its
 * work ends. collectWithLaunch passes each distinct command to collectByMode, and collectLatest
 * cancels the collection started by the previous command.
 */
package unnamed

import android.app.Activity
import android.net.wifi.WifiManager
import android.util.Log
import com.obbetor.iap.billing.model.ProductPriceInfo
import com.obbetor.wifianalyzer.models.HotspotInRangeModel
import com.obbetor.wifianalyzer.ui.main.MainViewModel
import com.obbetor.wifianalyzer.ui.map.MapViewModel
import com.google.android.gms.internal.ads.zzgtm
import java.util.Locale
import java.util.Objects
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Applies one sharing command to the shared flow.
suspend fun collectByMode(
    command: SharingCommand,
    upstream: Flow<Any?>,
    shared: MutableStateFlow<Any?>,
    initialValue: Any?,
) {
    // STOP does nothing here because the START collection is already cancelled by collectLatest
    // when the next command arrives. A reset either clears the replay cache, when initialValue is
    // the marker we4.G0, or emits initialValue.
    when (command) {
        SharingCommand.START -> upstream.collect(shared)
        SharingCommand.STOP -> Unit
        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
            if (initialValue === we4.G0) {
                shared.resetReplayCache()
            } else {
                shared.tryEmit(initialValue)
            }
        }
    }
}

suspend fun collectWithLaunch(
    strategy: SharingStarted,
    flow: Flow<Any?>,
    collector: MutableStateFlow<Any?>,
    value: Any?,
) {
    // Eagerly collects at once and never returns while upstream runs. Lazily waits for a first
    // subscriber. Any other strategy is driven by its command flow.
    if (strategy === SharingStarted.Eagerly) {
        flow.collect(collector)
        return
    }
    if (strategy !== SharingStarted.Lazily) {
        // distinctUntilChanged keeps a repeated START from cancelling and restarting an upstream
        // collection that is still running.
        strategy.command(collector.subscriptionCount)
            .distinctUntilChanged()
            .collectLatest { command -> collectByMode(command, flow, collector, value) }
        return
    }
    // Waits for the first subscriber before collecting.
    collector.subscriptionCount.first { it > 0 }
    flow.collect(collector)
}

suspend fun loadBillingProducts(client: s06) {
    val firstSignal = CompletableDeferred<Unit>()
    val secondSignal = CompletableDeferred<Unit>()
    // Both signals go into the IO block. awaitAll then suspends until both complete, so the second
    // IO step starts only after that. If either signal never completes, this call never returns.
    withContext(Dispatchers.IO, te(client, firstSignal, secondSignal, null, 2) as suspend CoroutineScope.() -> Unit)
    awaitAll(firstSignal, secondSignal)
    val finalSignal = CompletableDeferred<Unit>()
    withContext(Dispatchers.IO, qe(client, finalSignal, null, 4) as suspend CoroutineScope.() -> Unit)
    finalSignal.await()
    jx.p("Billing client is ready")
    client.l()
    val listener = fv.e
    // With no listener, the steps above still run but no products are read or logged.
    if (listener != null) {
        Log.d("BillingTag", "onClientReady")
        val activity = listener.b as Activity
        kv.b(activity)
        activity.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", 0)
        var priced = ArrayList<ProductPriceInfo>()
        try {
            for (product in fv.a()) {
                val type = product.d
                val id = product.c
                val name = product.e
                // An "inapp" product yields at most one entry, from its single offer, with blank
                // plan and offer ids and duration "lifeTime". A null offer yields none.
                if (type == "inapp") {
                    product.a()?.let { offer ->
                        priced.add(ProductPriceInfo().apply {
                            title = name
                            this.type = type
                            productId = id
                            basePlanId = ""
                            offerId = ""
                            price = offer.a ?: ""
                            priceMicro = offer.b
                            currencyCode = offer.c ?: ""
                            duration = "lifeTime"
                        })
                    }
                    continue
                }
                // Any other type yields one entry per plan, priced from the plan's first price.
                // For example, two plans give two entries that share productId but differ in
                // basePlanId. Plans without a price, or a null plan list, add nothing.
                product.h?.forEach { plan ->
                    val firstPrice = plan.d.a.firstOrNull() ?: return@forEach
                    priced.add(ProductPriceInfo().apply {
                        title = name
                        this.type = type
                        productId = id
                        basePlanId = plan.a
                        offerId = plan.b ?: ""
                        price = firstPrice.a ?: ""
                        priceMicro = firstPrice.b
                        currencyCode = firstPrice.c ?: ""
                        duration = firstPrice.d ?: ""
                    })
                }
            }
        } catch (_: Exception) {
            // Any exception drops all entries gathered so far, so the log loop prints nothing
            // rather than a partial list.
            priced = ArrayList()
        }
        for (product in priced) {
            Log.d("BillingTag", "Product ${product.type}: ${product.productId} ${product.price}")
        }
    }
}

suspend fun runOnMainAfterDelay(
    activity: Activity,
    firstText: String,
    callback: Function1<Any?, Unit>,
    secondText: String,
) {
    delay(600)
    withContext(
        Dispatchers.Main,
        qg2(activity, firstText, callback, secondText, null) as suspend CoroutineScope.() -> Unit
    )
}

suspend fun MainViewModel.scanAndPublish(scope: CoroutineScope) {
    b4.g0(scope, "WifiScan Success ")
    delay(2000)
    // Only the first result per SSID is kept, so other access points with the same name are
    // dropped.
    val rawResults = wifiManager.scanResults.distinctBy { it.SSID }
    val snapshot = ArrayList<HotspotInRangeModel>()
    for (scanResult in rawResults) {
        val signalLevel = WifiManager.calculateSignalLevel(scanResult.level, 3)
        val bands = WifiManager.calculateSignalLevel(scanResult.level, 40)
        // calculateSignalLevel with 40 levels gives 0..39, so strength runs from 0 to 97.5 (for
        // example, 20 gives 50.0, stored as 50).
        val strength = bands * 2.5 * 100.0 / 100.0
        val candidate = HotspotInRangeModel(
            Objects.requireNonNull(scanResult.SSID),
            signalLevel,
            scanResult.BSSID ?: "",
            scanResult.capabilities ?: "",
            strength.toInt()
        )
        // Empty names and the currently connected network are skipped, as are names containing
        // "nvram" in any letter case.
        if (candidate.ssid.length > 0 && connectedSsid != candidate.ssid) {
            if (!candidate.ssid.lowercase(Locale.US).contains("nvram", ignoreCase = false)) {
                candidate.nearbyHotspot = nearbyHotspots.value.firstOrNull { known -> known.ssid == candidate.ssid }
                snapshot.add(candidate)
                // Each accepted network adds a five-second pause, so three accepted networks add
                // fifteen seconds before the scan flag is cleared.
                delay(5000)
            }
        }
    }
    isScanning.value = false
    hotspotsInRange.j(snapshot)
}

suspend fun MapViewModel.publishSaved(matchId: String, payload: String, id: String) {
    val results = vn0(1, z51(repository, matchId, payload, id, "8", null))
    gk1(results, h03(3, null, 1), 1).collect(zn0(5, this))
}

suspend fun runLocked(mutex: Mutex, block: Function2<*, *, *>) {
    // Holding the lock for the whole child scope makes calls that share this mutex run one at a
    // time.
    mutex.withLock {
        coroutineScope(s34(block, null, 2) as suspend CoroutineScope.() -> Unit)
    }
}

suspend fun CoroutineScope.runWithContext(
    database: ij4,
    continuation: e20,
    block: fu,
) {
    // The non-null assertion throws if the context has no interceptor.
    val base = coroutineContext[ContinuationInterceptor]!!
    val transactionContext = base.plus(vd5(base))
    val context = transactionContext.plus(ha5(transactionContext, database.i))
    // If the block throws, the exception propagates and the continuation is never resumed.
    val result = withContext(context, block as suspend CoroutineScope.() -> Any?)
    continuation.resumeWith(Result.success(result))
}

suspend fun CoroutineScope.runScoped(owner: zzgtm, block: suspend CoroutineScope.() -> Any?): Any? {
    mx.l(coroutineContext)
    // The block runs in a child scope inside the lock, so the lock is released only after all of
    // the block's children finish.
    return owner.a.withLock {
        coroutineScope(block)
    }
}
