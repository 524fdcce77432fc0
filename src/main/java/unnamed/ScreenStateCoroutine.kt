/*
 * Renders one battery usage state onto its fragment when case 1 runs: a missing permission shows
 * the error layout, an empty bar list shows the progress bar, and otherwise the scroll view
 * appears with a native ad, a bar chart and the usage list. The state comes from receiver and the
 * fragment from capturedSecond, both cast at use. The ad loads only when no purchases exist, an
 * activity is attached and the active network is Wi-Fi, cellular or Ethernet; otherwise the ad
 * container is hidden. Views are changed directly, so this must run on the main thread.
 */
package unnamed

import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentActivity
import com.obbetor.wifianalyzer.di.BaseApp
import com.obbetor.wifianalyzer.models.BatteryGraphModel
import com.obbetor.wifianalyzer.pingtest.PingTestFragment
import com.obbetor.wifianalyzer.ui.appsusage.AppsUsageFragment
import com.obbetor.wifianalyzer.ui.batteryusage.presentation.fragment.BatteryUsageFragment
import com.obbetor.wifianalyzer.ui.map.MapFragment
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.obbetor.wifianalyzer.R

/**
 * Suspend lambda body of the battery usage screen: renders one battery state ([receiver]) on the
 * fragment ([capturedSecond]). The other cases it had held (apps usage permission, billing product
 * queries, flow state, ping input) were written against other versions of their classes and no
 * caller builds them, so they are left out.
 */
class ScreenStateCoroutine(
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
    completion: Any?,
    @JvmField val caseId: Int
) {
    /**
     * Must hold a BatteryUiState when case 1 runs; any other value, or null, makes the cast throw.
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Only caseId 1 does any work; every id returns Unit, and the result argument is never read.
     */
    fun invokeSuspend(result: Any?): Any? {
        when (caseId) {
            1 -> {
                val state = receiver as BatteryUiState
                val loading = state.isLoading
                val graph: BatteryGraphModel = state.graph
                // Logging only; the loading flag does not steer which views are shown.
                val message = "checkingloading: $loading"
                Log.d("native_ad_log", message)
                val fragment = capturedSecond as BatteryUsageFragment
                if (fragment.permissionGranted) {
                    // An empty bar list with permission granted is treated as still loading, not
                    // as an error.
                    val empty = graph.barList.isEmpty()
                    if (!empty) {
                        fragment.binding.nestedScrollView.visibility = View.VISIBLE
                        fragment.binding.progressBar.visibility = View.GONE
                        fragment.binding.layoutError.visibility = View.GONE
                        Log.d("native_ad_log", "checkingloading: " + graph.barList)
                        val barList: List<BarEntry> = graph.barList
                        val lableList: List<String>? = graph.lableList
                        val chartBinding = fragment.binding
                        val app = BaseApp.instance
                        // Set before the activity check, so the fragment is the ads callback even
                        // when no activity is attached.
                        AdsManager.getInstance().callback = fragment
                        val activity = fragment.activity
                        // Without an activity only the ad step is skipped; chart and list still
                        // render.
                        if (activity != null) {
                            // Load the native ad only while ads are on and a usable network is active.
                            run loadNativeAd@{
                                // Any purchase skips the ad and falls through to hide its
                                // container.
                                if (!BillingUtils.hasPurchases) {
                                    val manager = activity.getSystemService("connectivity") as ConnectivityManager
                                    val activeNetwork: Network? = manager.activeNetwork
                                    // No active network also falls through to the hide step.
                                    if (activeNetwork != null) {
                                        val networkCapabilities: NetworkCapabilities? =
                                            manager.getNetworkCapabilities(activeNetwork)
                                        // Any other transport, or none at all, hides the ad view.
                                        if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                                        ) {
                                            Log.d("native_ad_log", "ifhomecalls")
                                            val adView = fragment.binding.nativeAdContainer
                                            val layout: FrameLayout =
                                                fragment.binding.nativeAdContainer.adFrame
                                            // Ad unit, layout style and colors go into one
                                            // configuration: the ad color, the text color twice,
                                            // and an accent parsed from the remote config string,
                                            // where Color.parseColor throws on a malformed value.
                                            val adUnit = activity.getString(R.string.data_usage_native)
                                            val adLayout = AdLayoutStyle.SEVEN_B
                                            val color = activity.getColor(R.color.primary_ad_color)
                                            val color1 = activity.getColor(R.color.text_color)
                                            val color2 = activity.getColor(R.color.text_color)
                                            val parseColor = Color.parseColor(ScreenRemoteConfig.AD_ACCENT_COLOR)
                                            val config = AdConfigurations(
                                                adView, layout, adLayout, adUnit, color, color1, color2,
                                                parseColor
                                            )
                                            // The callback ignores both arguments; returning from
                                            // the label skips the hide step below.
                                            NativeAdManager(activity).showNativeAd("battery_usage_screen", config) { _, _ -> }
                                            return@loadNativeAd
                                        }
                                    }
                                }
                                Log.d("native_ad_log", "elsehomecalls")
                                fragment.binding.nativeAdContainer.visibility = View.GONE
                            }
                        }
                        // A single space serves as the data set label.
                        val barDataSet = BarDataSet(barList, " ")
                        Color.rgb(215, 215, 215)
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
                        // Replaces the black highlight color assigned above; this later value is
                        // the one kept.
                        barDataSet.highLightColor = Color.parseColor("#1A1D36")
                        barDataSet.setColor(Color.parseColor("#E75F64"))
                        // BarData computes the bounds of its data set.
                        val barData = BarData(barDataSet)
                        // Width is in x-axis units: with entries at consecutive integer x values,
                        // 0.85 leaves a 0.15 gap between bars.
                        barData.barWidth = 0.85f
                        val barChart = chartBinding.barChart
                        barChart.setData(barData)
                        val axis = barChart.axisLeft
                        // The left axis is fixed to top out at 100, so larger values reach past
                        // the drawn range.
                        axis.axisMaximum = 100.0f
                        barChart.axisLeft.textColor = Color.parseColor("#696D6E")
                        val component: YAxis = barChart.axisLeft
                        component.textSize = 12.0f
                        // Only the left axis keeps labels; the right axis is disabled and grid
                        // lines are off on all three axes.
                        val rightAxis = barChart.axisRight
                        rightAxis.setDrawGridLines(false)
                        barChart.axisLeft.setDrawGridLines(false)
                        barChart.xAxis.setDrawGridLines(false)
                        rightAxis.isEnabled = false
                        // Touch is off, so the user cannot highlight or zoom the chart.
                        barChart.setTouchEnabled(false)
                        // Settings made after this call still show, since invalidate only
                        // schedules the next draw.
                        barChart.invalidate()
                        val legend = barChart.xAxis
                        val labels: Collection<String>? = lableList
                        // Each x value is read as an index into the labels; a null list becomes
                        // empty, and indices outside the list get no label.
                        val formatter = IndexAxisValueFormatter(labels ?: emptyList())
                        legend.valueFormatter = formatter
                        barChart.xAxis.textColor = Color.parseColor("#AEAEAE")
                        // Labels are drawn above and below the chart.
                        barChart.xAxis.position = XAxis.XAxisPosition.BOTH_SIDED
                        barChart.description.isEnabled = false
                        val adapter = fragment.usageAdapter
                        val usageList = state.usageList
                        // The adapter's own list is cleared and refilled in place from the state,
                        // then the whole list is rebound.
                        val items = adapter.items
                        items.clear()
                        items.addAll(usageList)
                        adapter.notifyDataSetChanged()
                    } else {
                        fragment.binding.nestedScrollView.visibility = View.GONE
                        fragment.binding.progressBar.visibility = View.VISIBLE
                        fragment.binding.layoutError.visibility = View.GONE
                    }
                } else {
                    // Without permission only the error layout shows, whatever the state holds.
                    fragment.binding.nestedScrollView.visibility = View.GONE
                    fragment.binding.progressBar.visibility = View.GONE
                    fragment.binding.layoutError.visibility = View.VISIBLE
                }
                return Unit
            }
        }
        return Unit
    }
}
