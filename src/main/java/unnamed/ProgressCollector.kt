package unnamed

import android.view.View
import android.widget.TextView
import com.obbetor.wifianalyzer.datausage.presentation.fragments.DataUsageFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * One collector serves several flows. The flag fixes which receiver and value types are expected,
 * and a mismatch fails at the cast. Only flag 1 (the data usage screen) is kept: 0 and the last
 * one were DataStore and library internals, and 2 to 5 (FAQ keywords, permission requests, map
 * hotspots) were written against other versions of their screens, and no caller collects with them.
 */
class ProgressCollector(private val flag: Int, private val receiver: Any) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (this.flag) {
            1 -> {
                val usageState = value as UsageState
                val p = receiver as DataUsageFragment

                (p.binding.tvTotalUsage as TextView).text = usageState.totalUsage
                (p.binding.tvData as TextView).text = usageState.mobileUsage
                (p.binding.tvWifi as TextView).text = usageState.wifiUsage
                (p.binding.tvLoading as TextView).text = ""
                (p.binding.tvLoading as TextView).visibility = View.GONE

                return
            }
        }
    }
}
