package unnamed

import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.obbetor.iap.billing.model.ErrorType
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView
import com.obbetor.wifianalyzer.di.BaseApp
import com.obbetor.wifianalyzer.models.BatteryGraphModel
import com.obbetor.wifianalyzer.pingtest.PingTestFragment
import com.obbetor.wifianalyzer.ui.appsusage.AppsUsageFragment
import com.obbetor.wifianalyzer.ui.batteryusage.presentation.fragment.BatteryUsageFragment
import com.obbetor.wifianalyzer.ui.map.MapFragment
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.utils.Utils
import com.obbetor.wifianalyzer.R

/** Suspend lambda shared by several screens; [caseId] selects the body that runs. */
class ScreenStateCoroutine : CoroutineLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects which of the six bodies invokeSuspend runs. create copies it unchanged, except that
     * any value above 4 becomes 5.
     */
    @JvmField
    val caseId: Int

    /**
     * The meaning of capturedFirst and capturedSecond depends on caseId. Each body casts them to
     * different types, so a mismatched pairing throws ClassCastException.
     */
    @JvmField
    val capturedFirst: Any?

    @JvmField
    val capturedSecond: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Used by create for cases 2 and 4, which keep the existing receiver instead of taking the new
     * call's first argument.
     */
    constructor(
        receiver: Any?,
        capturedFirst: Any?,
        capturedSecond: Any?,
        completion: CoroutineContinuation?,
        caseId: Int
    ) : super(2, completion) {
        this.caseId = caseId
        this.receiver = receiver
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * Leaves receiver null. create sets it straight afterwards for cases 0, 1, 3 and 5.
     */
    constructor(
        capturedFirst: Any?,
        capturedSecond: Any?,
        completion: CoroutineContinuation?,
        caseId: Int
    ) : super(2, completion) {
        this.caseId = caseId
        this.capturedFirst = capturedFirst
        this.capturedSecond = capturedSecond
    }

    /**
     * Builds a new instance for every call, so each run has its own state. Cases 0, 1, 3 and 5
     * bind value as the receiver; cases 2 and 4 ignore value.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val caseId = this.caseId
        val capturedSecond = this.capturedSecond
        val capturedFirst = this.capturedFirst
        when (caseId) {
            0 -> {
                val copy = ScreenStateCoroutine(capturedFirst, capturedSecond, completion, 0)
                copy.receiver = value
                return copy
            }
            1 -> {
                val copy = ScreenStateCoroutine(capturedFirst, capturedSecond, completion, 1)
                copy.receiver = value
                return copy
            }
            2 -> return ScreenStateCoroutine(receiver, capturedFirst, capturedSecond, completion, 2)
            3 -> {
                val copy = ScreenStateCoroutine(capturedFirst, capturedSecond, completion, 3)
                copy.receiver = value
                return copy
            }
            4 -> return ScreenStateCoroutine(receiver, capturedFirst, capturedSecond, completion, 4)
            else -> {
                val copy = ScreenStateCoroutine(capturedFirst, capturedSecond, completion, 5)
                copy.receiver = value
                return copy
            }
        }
    }

    /**
     * p2 must be a CoroutineContinuation or the cast throws. The body runs on the new copy, never
     * on this instance.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as CoroutineContinuation) as ScreenStateCoroutine).invokeSuspend(Unit)
    }

    /**
     * Each case rethrows a failed result first, so an error from the previous step propagates
     * instead of updating views.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val caseId = this.caseId
        val capturedSecond = this.capturedSecond
        val capturedFirst = this.capturedFirst
        when (caseId) {
            0 -> {
                val fragment = capturedSecond as AppsUsageFragment
                val scope = receiver as TaskScope
                ResultChecks.throwOnFailure(result)
                val activity = capturedFirst as FragmentActivity
                val lifecycleScope = LifecycleScopes.of(activity)
                AppUtils.launch(lifecycleScope, LaunchDispatcherHolder.dispatcher, block = LifecycleTask(2, null, 0))
                DebugLog.log(scope, "usagescreendebug:: permission not allowed")
                // The sheet is skipped while the fragment is paused, but the visibility changes
                // below apply either way.
                if (!fragment.isPaused) {
                    val heading = activity.getString(R.string.datausage_permission_heading)
                    val sub1 = activity.getString(R.string.datausage_permission_sub1)
                    val sub2 = activity.getString(R.string.datausage_permission_sub2)
                    val sub3 = activity.getString(R.string.datausage_permission_sub3)
                    fragment.showPermissionSheet(
                        heading, sub1, sub2, sub3,
                        R.drawable.grant_data_usage,
                        false, FragmentCallback(0, scope, fragment)
                    )
                }
                (fragment.binding.contentGroup as Group).visibility = 8
                (fragment.binding.permissionLayout as ConstraintLayout).visibility = 0
                (fragment.binding.contentLayout as ConstraintLayout).visibility = 8
                (fragment.binding.statusText as TextView).visibility = 0
                return Unit
            }
            1 -> {
                val state = receiver as BatteryUiState
                ResultChecks.throwOnFailure(result)
                val loading = state.isLoading
                val graph: BatteryGraphModel = state.graph
                val message = "checkingloading: $loading"
                Log.d("native_ad_log", message)
                val fragment = capturedSecond as BatteryUsageFragment
                // There are three layouts. Without permission only noPermission shows; with
                // permission but no bars only the progress bar shows; with bars the scroll view
                // shows.
                if (fragment.permissionGranted) {
                    val empty = graph.barList.isEmpty()
                    if (!empty) {
                        (fragment.binding.nestedScrollView as NestedScrollView).visibility = 0
                        (fragment.binding.progressBar as ProgressBar).visibility = 8
                        (fragment.binding.layoutError as ConstraintLayout).visibility = 8
                        Log.d("native_ad_log", "checkingloading: " + graph.barList)
                        val barList: List<BarEntry> = graph.barList
                        val lableList: List<String>? = graph.lableList
                        val chartBinding = fragment.binding
                        val app = BaseApp.instance
                        AdsManager.getInstance().callback = fragment
                        val activity = fragment.activity
                        if (activity != null) {
                            // Load the native ad only while ads are on and a usable network is active.
                            run loadNativeAd@{
                                if (!BillingUtils.hasPurchases) {
                                    // "connectivity" is Context.CONNECTIVITY_SERVICE.
                                    val manager = activity.getSystemService("connectivity") as ConnectivityManager
                                    val activeNetwork: Network? = manager.activeNetwork
                                    if (activeNetwork != null) {
                                        val networkCapabilities: NetworkCapabilities? =
                                            manager.getNetworkCapabilities(activeNetwork)
                                        // Transports 1, 0 and 3 are wifi, cellular and ethernet.
                                        // Any other transport, or none at all, hides the ad view.
                                        if (networkCapabilities != null && (networkCapabilities.hasTransport(1)
                                                    || networkCapabilities.hasTransport(0)
                                                    || networkCapabilities.hasTransport(3))
                                        ) {
                                            Log.d("native_ad_log", "ifhomecalls")
                                            val adView = fragment.binding.nativeAdContainer as NativeAdView
                                            val layout: FrameLayout =
                                                (fragment.binding.nativeAdContainer as NativeAdView).getAdFrame()
                                            val adUnit = activity.getString(R.string.data_usage_native)
                                            val adLayout = AdLayoutStyle.SEVEN_B
                                            val color = activity.getColor(R.color.primary_ad_color)
                                            val color1 = activity.getColor(R.color.text_color)
                                            val color2 = activity.getColor(R.color.text_color)
                                            val parseColor = Color.parseColor(CoroutineLauncher.AD_ACCENT_COLOR)
                                            val config = AdConfigurations(
                                                adView, layout, adLayout, adUnit, color, color1, color2,
                                                parseColor
                                            )
                                            NativeAdManager(activity).showNativeAd("battery_usage_screen", config) { _, _ -> }
                                            // Returning here skips the hide below. Every other
                                            // path through this block ends with the ad view set to
                                            // GONE.
                                            return@loadNativeAd
                                        }
                                    }
                                }
                                Log.d("native_ad_log", "elsehomecalls")
                                (fragment.binding.nativeAdContainer as NativeAdView).visibility = 8
                            }
                        }
                        val barDataSet = BarDataSet(barList, " ")
                        Color.rgb(215, 215, 215)
                        // -16777216 is 0xFF000000, opaque black.
                        barDataSet.barBorderColor = -16777216
                        barDataSet.highLightAlpha = 120
                        barDataSet.stackLabels = arrayOf("Stack")
                        barDataSet.highLightColor = Color.rgb(0, 0, 0)
                        for (i in 0 until barList.size) {
                            barList[i]
                        }
                        for (i in 0 until barList.size) {
                            barList[i]
                        }
                        barDataSet.setDrawValues(false)
                        // Replaces the black highlight set above, because the last assignment
                        // wins.
                        barDataSet.highLightColor = Color.parseColor("#1A1D36")
                        barDataSet.setColor(Color.parseColor("#E75F64"))
                        // BarData computes the bounds of its data set.
                        val barData = BarData(barDataSet)
                        barData.barWidth = 0.85f
                        val barChart = chartBinding.barChart as BarChart
                        barChart.setData(barData)
                        val axis = barChart.axisLeft
                        // Pins the top of this axis at 100 whatever the data holds.
                        axis.axisMaximum = 100.0f
                        barChart.axisLeft.textColor = Color.parseColor("#696D6E")
                        val component: YAxis = barChart.axisLeft
                        // The size is given in dp and converted to pixels, so it scales with
                        // screen density.
                        component.textSize = Utils.convertDpToPixel(12.0f)
                        val rightAxis = barChart.axisRight
                        rightAxis.setDrawGridLines(false)
                        barChart.axisLeft.setDrawGridLines(false)
                        barChart.xAxis.setDrawGridLines(false)
                        rightAxis.isEnabled = false
                        barChart.setTouchEnabled(false)
                        barChart.invalidate()
                        val legend = barChart.xAxis
                        val labels: Collection<String>? = lableList
                        // Falls back to no labels when lableList is null.
                        val formatter = IndexAxisValueFormatter(labels ?: emptyList())
                        legend.valueFormatter = formatter
                        barChart.xAxis.textColor = Color.parseColor("#AEAEAE")
                        barChart.xAxis.position = XAxis.XAxisPosition.BOTH_SIDED
                        barChart.description.isEnabled = false
                        val adapter = fragment.usageAdapter
                        val usageList = state.usageList
                        val items = adapter.items
                        // The adapter's own list is refilled in place and then fully redrawn.
                        items.clear()
                        items.addAll(usageList)
                        adapter.notifyDataSetChanged()
                    } else {
                        (fragment.binding.nestedScrollView as NestedScrollView).visibility = 8
                        (fragment.binding.progressBar as ProgressBar).visibility = 0
                        (fragment.binding.layoutError as ConstraintLayout).visibility = 8
                    }
                } else {
                    (fragment.binding.nestedScrollView as NestedScrollView).visibility = 8
                    (fragment.binding.progressBar as ProgressBar).visibility = 8
                    (fragment.binding.layoutError as ConstraintLayout).visibility = 0
                }
                return Unit
            }
            2 -> {
                val inAppSignal = capturedSecond as CompletionSignal
                val subscriptionSignal = capturedFirst as CompletionSignal
                ResultChecks.throwOnFailure(result)
                // Subscriptions and in-app products are queried separately. Each signal is
                // completed directly when there are no ids or no client; otherwise it is handed to
                // ProductDetailsCallback.
                val subscriptionIds = BillingState.subscriptionIds
                if (!(subscriptionIds.value as List<*>).isEmpty()) {
                    val value = subscriptionIds.value as List<String>
                    val client = BillingState.billingClient
                    // With no client, the listener, if set, gets SERVICE_DISCONNECTED, and the
                    // signal is still completed.
                    if (client == null) {
                        BillingLog.log("Billing client null while fetching All Subscription Products")
                        val listener = BillingState.billingListener
                        if (listener != null) {
                            listener.onError(ErrorType.SERVICE_DISCONNECTED)
                        }
                        subscriptionSignal.complete(Unit)
                    } else {
                        val list = value.map { productId ->
                            BillingLog.log("Subscription ProductId: $productId")
                            val product = ProductQueryBuilder()
                            product.productId = productId
                            // "subs" and "inapp" are the Play Billing product type strings.
                            product.productType = "subs"
                            product.build()
                        }
                        val params = QueryParamsBuilder(0.toByte(), 7)
                        params.setProductList(list)
                        client.queryProductDetails(params.build(), ProductDetailsCallback(subscriptionSignal, 1))
                    }
                } else {
                    subscriptionSignal.complete(Unit)
                }
                val inAppIds = BillingState.inAppIds
                val outcome: Any?
                if (!(inAppIds.value as List<*>).isEmpty()) {
                    val value = inAppIds.value as List<String>
                    val client = BillingState.billingClient
                    if (client == null) {
                        BillingLog.log("Billing client null while fetching All In-App Products")
                        val listener = BillingState.billingListener
                        if (listener != null) {
                            listener.onError(ErrorType.SERVICE_DISCONNECTED)
                        }
                        inAppSignal.complete(Unit)
                    } else {
                        val list = value.map { productId ->
                            BillingLog.log("In-App Product Id: $productId")
                            val product = ProductQueryBuilder()
                            product.productId = productId
                            product.productType = "inapp"
                            product.build()
                        }
                        val params = QueryParamsBuilder(0.toByte(), 7)
                        params.setProductList(list)
                        client.queryProductDetails(params.build(), ProductDetailsCallback(inAppSignal, 0))
                    }
                    outcome = Unit
                } else {
                    // Returns whatever complete returns when there are no in-app ids, and Unit
                    // otherwise.
                    outcome = inAppSignal.complete(Unit)
                }
                return outcome
            }
            3 -> {
                ResultChecks.throwOnFailure(result)
                val state = receiver as FlowState
                val key = capturedFirst as FieldKey
                // The time may be null, and it is stored as it is.
                val time = capturedSecond as Long?
                state.put(key, time)
                return Unit
            }
            4 -> {
                ResultChecks.throwOnFailure(result)
                // An IllegalStateException while attaching the listener is swallowed, so this case
                // always returns Unit.
                try {
                    val view: View = receiver as TextView
                    val activity = capturedFirst as FragmentActivity
                    val fragment = capturedSecond as MapFragment
                    val onClick = FragmentCallback(14, fragment, activity)
                    view.setOnClickListener(ThrottledClickListener(600L, onClick))
                } catch (e: IllegalStateException) {
                }
                return Unit
            }
            else -> {
                val scope = receiver as TaskScope
                ResultChecks.throwOnFailure(result)
                (capturedFirst as PingTestFragment).navigateToPingResult(
                    (capturedSecond as PingTestBinding).pingInput.text.toString().trim()
                )
                AnalyticsClass.logAnalyticsEvent(scope, "send_btn_ping_test")
                return Unit
            }
        }
    }
}
