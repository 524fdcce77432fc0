package unnamed

import com.obbetor.wifianalyzer.models.BatteryGraphModel
import com.obbetor.wifianalyzer.models.BatteryUsage

/**
 * The battery usage figures with the permission flag they were read under.
 */
data class BatteryUsageState(
    val permissionGranted: Boolean,
    val usageStats: List<BatteryUsage>,
    val graphModel: BatteryGraphModel
)
