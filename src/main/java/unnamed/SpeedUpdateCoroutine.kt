package unnamed

import android.net.NetworkRequest
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiViewModel
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.models.NearbyHotspotDB
import com.obbetor.wifianalyzer.pingtest.PingTestFragment
import com.obbetor.wifianalyzer.presentation.whois.DevicesconnectedFragment
import com.obbetor.wifianalyzer.securitytest.presentation.fragments.SecuritytestFragment
import com.obbetor.wifianalyzer.securitytest.presentation.viewmodel.SecurityViewModel
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.appsusage.AppsUsageFragment
import com.obbetor.wifianalyzer.ui.faqs.FaqsFragmentViewModel
import com.obbetor.wifianalyzer.ui.main.HomeFragment
import com.obbetor.wifianalyzer.ui.main.MainViewModel
import com.obbetor.wifianalyzer.ui.map.MapViewModel
import com.obbetor.wifianalyzer.ui.showPassword.ShowPasswordViewModel
import com.obbetor.wifianalyzer.R
import java.io.IOException

/**
 * Coroutine body shared by several screens; [branch] selects the block that runs on [target].
 */
class SpeedUpdateCoroutine(
    val target: Any?,
    continuation: CoroutineContinuation?,
    val branch: Int,
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Each branch casts target to the type its invokeSuspend block expects. Any branch above 13 is
     * treated as 14.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        return when (branch) {
            0 -> SpeedUpdateCoroutine(target as AppOpenAdManager, completion, 0)
            1 -> SpeedUpdateCoroutine(target as AppsUsageFragment, completion, 1)
            2 -> SpeedUpdateCoroutine(target as DataUsageTracker, completion, 2)
            3 -> SpeedUpdateCoroutine(target as DevicesconnectedFragment, completion, 3)
            4 -> SpeedUpdateCoroutine(target as SocketSession, completion, 4)
            5 -> SpeedUpdateCoroutine(target as FaqsFragmentViewModel, completion, 5)
            6 -> SpeedUpdateCoroutine(target as HomeFragment, completion, 6)
            7 -> SpeedUpdateCoroutine(target as MapViewModel, completion, 7)
            8 -> SpeedUpdateCoroutine(target as PingTestFragment, completion, 8)
            9 -> SpeedUpdateCoroutine(target as SecurityViewModel, completion, 9)
            10 -> SpeedUpdateCoroutine(target as SecuritytestFragment, completion, 10)
            11 -> SpeedUpdateCoroutine(target as CoroutineResult, completion, 11)
            12 -> SpeedUpdateCoroutine(target as ShowPasswordViewModel, completion, 12)
            13 -> SpeedUpdateCoroutine(target as ReceiverHolder, completion, 13)
            else -> SpeedUpdateCoroutine(target as WhoIsUsingWifiViewModel, completion, 14)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (branch) {
            // create ignores its value argument, so these casts only check the type of p1; a wrong
            // type throws ClassCastException.
            11 -> (create(p1 as CoroutineResult, p2 as CoroutineContinuation) as SpeedUpdateCoroutine)
                .invokeSuspend(Unit)
            else -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SpeedUpdateCoroutine)
                .invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A failed result is rethrown here, before any branch touches its target, so no branch
        // runs after an upstream failure.
        ResultUtils.throwOnFailure(result)
        when (branch) {
            0 -> AdManagerHolder.instance.store.register(target as AppOpenAdManager)
            1 -> with(target as AppsUsageFragment) {
                (binding.firstLayout as ConstraintLayout).visibility = View.GONE
                (binding.group as Group).visibility = View.VISIBLE
                (binding.secondLayout as ConstraintLayout).visibility = View.VISIBLE
                (binding.firstNativeAd as NativeAdView).visibility = View.GONE
                (binding.secondNativeAd as NativeAdView).visibility = View.GONE
            }
            // Each of the three blocks pushes its own UsageState, so observers can see up to three
            // updates per run, with partly stale fields in the earlier ones.
            2 -> with(target as DataUsageTracker) {
                val value = usageState
                val ctx = application
                when {
                    // Byte values are treated as megabytes. For example, 1536.0 goes to
                    // formatSize(1.5, 2) with the gbs string.
                    mobileBytes >= 1024.0 -> {
                        (UsageState(
                            totalUsage,
                            (SizeFormatter.formatSize(mobileBytes / 1024.0, 2) + " " + ctx.getString(R.string.gbs)).also {
                                mobileUsage = it
                            },
                            wifiUsage
                        )).apply { value.value = this }
                    }
                    // Negative values are multiplied by 1024 and labelled in kB; for example, -0.5
                    // becomes formatSize(-512.0, 2) with the kbs string.
                    mobileBytes < 0.0 -> {
                        (UsageState(
                            totalUsage,
                            (SizeFormatter.formatSize(mobileBytes * 1024.0, 2) + " " + ctx.getString(R.string.kbs)).also {
                                mobileUsage = it
                            },
                            wifiUsage
                        )).apply { value.value = this }
                    }
                    // Reached only for values from 0 up to below 1024, since the negative case is
                    // handled above. NaN fails every test here, so mobileUsage keeps its old text
                    // and no state is pushed.
                    mobileBytes <= 0.0 || mobileBytes < 1024.0 -> {
                        (UsageState(
                            totalUsage,
                            (SizeFormatter.formatSize(mobileBytes, 2) + " " + ctx.getString(R.string.mbs))
                                .also { mobileUsage = it },
                            wifiUsage
                        )).apply { value.value = this }
                    }
                }
                when {
                    // The wifi block runs after the mobile block, so the state it pushes already
                    // carries the new mobileUsage text.
                    wifiBytes >= 1024.0 -> {
                        (UsageState(
                            totalUsage,
                            mobileUsage,
                            (SizeFormatter.formatSize(wifiBytes / 1024.0, 2) + " " + ctx.getString(R.string.gbs)).also {
                                wifiUsage = it
                            }
                        )).apply { value.value = this }
                    }
                    wifiBytes < 0.0 -> {
                        (UsageState(
                            totalUsage,
                            mobileUsage,
                            (SizeFormatter.formatSize(wifiBytes * 1024.0, 2) + " " + ctx.getString(R.string.kbs)).also {
                                wifiUsage = it
                            }
                        )).apply { value.value = this }
                    }
                    wifiBytes <= 0.0 || wifiBytes < 1024.0 -> {
                        (UsageState(
                            totalUsage,
                            mobileUsage,
                            (SizeFormatter.formatSize(wifiBytes, 2) + " " + ctx.getString(R.string.mbs))
                                .also { wifiUsage = it }
                        )).apply { value.value = this }
                    }
                }
                // The total is summed from the raw numbers, not the formatted strings. Its state
                // is pushed last and carries both fresh texts.
                val total = mobileBytes + wifiBytes
                when {
                    total >= 1024.0 -> {
                        (UsageState(
                            (SizeFormatter.formatSize(total / 1024.0, 2) + " " + ctx.getString(R.string.gbs))
                                .also { totalUsage = it },
                            mobileUsage,
                            wifiUsage
                        )).apply { value.value = this }
                    }
                    total < 0.0 -> {
                        (UsageState(
                            (SizeFormatter.formatSize(total * 1024.0, 2) + " " + ctx.getString(R.string.kbs))
                                .also { totalUsage = it },
                            mobileUsage,
                            wifiUsage
                        )).apply { value.value = this }
                    }
                    total <= 0.0 || total < 1024.0 -> {
                        (UsageState(
                            (SizeFormatter.formatSize(total, 2) + " " + ctx.getString(R.string.mbs))
                                .also { totalUsage = it },
                            mobileUsage,
                            wifiUsage
                        )).apply { value.value = this }
                    }
                }
            }
            3 -> with(target as DevicesconnectedFragment) {
                val vm = viewModel.value as WhoIsUsingWifiViewModel
                val live = vm.deviceCount.value as MutableLiveValue
                val owner = viewLifecycleOwner
                val callback = ActionCallback(5, this)
                live.observe(owner, ObserverAdapter(0, callback))
            }
            4 -> with(target as SocketSession) {
                synchronized(this) {
                    // This return leaves invokeSuspend with Unit, skipping the flush and the
                    // reset. The check runs under the session lock, so it cannot race a concurrent
                    // close.
                    if (!running || closed) return Unit
                    try {
                        flush()
                    } catch (e: IOException) {
                        // A failed flush only sets the flag; the reset check still runs.
                        failed = true
                    }
                    // Past 2000 pending operations the session is reset; a failure swaps in a fresh sink.
                    try {
                        if (interval >= 2000) {
                            reset()
                        }
                    } catch (e: IOException) {
                        stopped = true
                        sink = BufferedSink2(PlainSink())
                    }
                }
            }
            5 -> with(target as FaqsFragmentViewModel) {
                (lazyStore.value as StateValue).setValue(faqs)
            }
            6 -> with(target as HomeFragment) {
                val vm = mainViewModel.value as MainViewModel
                val live = vm.wifiInfo()
                val owner = viewLifecycleOwner
                val cb = FragmentActionCallback(this, 7)
                live.observe(owner, ObserverWrapper(0, cb))
            }
            7 -> with(target as MapViewModel) {
                val saved = ConfigApplier.runQuery(
                    (repository.hotspotDao as HotspotDaoImpl).database, true, false, LambdaDispatcher2(22)
                ) as List<*>
                // An empty query result leaves the current scan list untouched. Otherwise the list
                // is cleared and rebuilt in query order.
                if (saved.isNotEmpty()) {
                    ((scanResults() as StateValue).getValue() as MutableList<Any?>).clear()
                    for (element in 0 until saved.size) {
                        val db = saved[element] as NearbyHotspotDB
                        val ui = NearbyHotspot(
                            db.lat, db.lng, db.quality, db.created, db.distance, db.id,
                            db.last_connected, db.password, db.is_public, db.security_type,
                            db.ssid, db.updated
                        )
                        ((scanResults() as StateValue).getValue() as MutableList<Any?>).add(ui)
                    }
                }
            }
            8 -> with(target as PingTestFragment) {
                val helper = db
                ConfigApplier.runQuery(helper.serverDao().database, false, true, LambdaDispatcher2(25))
            }
            9 -> with(target as SecurityViewModel) {
                val state = vulnerabilityFlow.value as StateValue
                val activity: MainActivity? = ActivityHolder.activity
                state.updateState(null, ContextProvider.getContext().getString(R.string.scanningstopped))
                (wifiStateFlow.value as StateValue).updateState(null, false)
                (getScanResultsFlow() as StateValue).updateState(null, false)
                (currentState() as StateValue).updateState(null, true)
            }
            10 -> with(target as SecuritytestFragment) {
                // viewLifecycleOwner throws while the fragment has no view, so observing is
                // skipped in that case.
                if (view != null) {
                    val flow = viewModel.connectionFlow
                    val owner = viewLifecycleOwner
                    val callback = TestFragmentCallback(this, 3)
                    flow.observe(owner, ObserverAdapter(4, callback))
                }
            }
            // Unlike the other branches, this one returns its target as the coroutine result
            // instead of Unit.
            11 -> return target as CoroutineResult
            12 -> with(target as ShowPasswordViewModel) {
                val task = locationClient.lastLocation()
                val callback = SuccessCallback(6, this)
                task.addOnSuccessListener(OnSuccessWrapper(14, callback))
            }
            13 -> with(target as ReceiverHolder) {
                // The stored callback is removed before the entry itself. A null entry removes
                // nothing, and entry is cleared either way.
                entry?.apply {
                    val reg = registry
                    owner.removeObserver(null)
                    val cb = callback
                    if (cb != null) {
                        reg.removeObserver(cb)
                    }
                    reg.removeObserver(this)
                }
                entry = null
            }
            else -> with(target as WhoIsUsingWifiViewModel) {
                try {
                    val req = NetworkRequest.Builder()
                        .addTransportType(1)
                        .build()
                    // The flag guards against registering the same callback twice. It is set only
                    // after registration succeeds, so a failed attempt is retried on the next run.
                    if (!callbackRegistered) {
                        connectivityManager.registerNetworkCallback(
                            req,
                            `networkCallback\$delegate`.value
                        )
                        callbackRegistered = true
                        Log.d("WifiCallback", "Network callback registered")
                    } else {
                        Log.d("WifiCallback", "Network callback already registered")
                    }
                } catch (e: Exception) {
                    Log.e("WifiCallback", "Error registering network callback: ${e.message}")
                }
            }
        }
        return Unit
    }
}
