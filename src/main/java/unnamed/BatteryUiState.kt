package unnamed

import com.obbetor.wifianalyzer.models.BatteryGraphModel
import com.obbetor.wifianalyzer.models.BatteryUsage

/**
 * What the battery usage screen shows: whether a load is still pending, the permission flag, the
 * bar chart data and the per-app list.
 */
data class BatteryUiState(
    val isLoading: Boolean,
    val permissionGranted: Boolean,
    val graph: BatteryGraphModel,
    val usageList: List<BatteryUsage>
)
