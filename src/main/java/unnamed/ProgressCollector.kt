package unnamed

import android.view.View
import android.widget.TextView
import com.obbetor.wifianalyzer.datausage.presentation.fragments.DataUsageFragment
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.faqs.FaqsFragment
import com.obbetor.wifianalyzer.ui.map.MapFragment
import com.obbetor.wifianalyzer.ui.map.MapViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * One collector serves several flows. The flag fixes which receiver and value types are expected,
 * and a mismatch fails at the cast.
 */
class ProgressCollector(private val flag: Int, private val receiver: Any) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (this.flag) {
            0 -> {
                val dataStore = receiver as DataStoreImpl
                // The current data is re-read unless the current value is EmptyValueA.
                if (dataStore.corruptionHandler.currentValue() !is EmptyValueA) {
                    dataStore.readCurrentData(true)
                }
                return
            }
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
            2 -> {
                val keywordsList = value as List<String?>
                val p = receiver as FaqsFragment
                p.adapterLazy.value.setItems(keywordsList)
                return
            }
            3 -> {
                val permissionList = value as List<PermissionRequest>
                val scope = receiver as CoroutineScope
                if (permissionList.isNotEmpty()) {
                    JsonUtils.logDebug(
                        scope,
                        "collecting_data_is_1 ::::::::::$permissionList"
                    )
                    // The shared list is refilled in place, so anything holding
                    // MainActivity.permissionRequests sees the new requests.
                    val requests = MainActivity.permissionRequests
                    requests.clear()
                    requests.addAll(permissionList)
                    return
                }
                JsonUtils.logDebug(
                    scope,
                    "collecting_data_is_2 ::::::::::$permissionList"
                )
                // An empty emission clears earlier requests instead of keeping stale ones.
                MainActivity.permissionRequests.clear()

                return
            }
            4 -> {
                val hotspots = value as List<Hotspot>

                // An empty list changes nothing, so the previous hotspots and markers stay.
                if (hotspots.size > 0) {
                    val p = receiver as MapFragment
                    p.hotspots = hotspots
                    // Markers are redrawn only while mapSynced is false. The hotspots field is
                    // updated either way.
                    if (!p.mapSynced) {
                        p.updateHotspotMarkers(hotspots)
                    }
                }

                return
            }
            5 -> {
                val result = value as ResourceResult<List<Hotspot>>
                // A failed result or null data leaves the session untouched.
                if (result.status.isSuccess) {
                    val hotspots = result.data
                    if (hotspots != null) {
                        val viewModel = receiver as MapViewModel
                        (viewModel.sessionState.value as HotspotSession)
                            .setHotspots(hotspots.toMutableList())
                        // The background saver gets its own copy, separate from the list given to
                        // the session.
                        val hotspotsCopy = hotspots.toMutableList()

                        CoroutineScopes.scopeOf(viewModel)
                            .launch(Dispatchers.Default) {
                                    val saver = HotspotSaver(
                                        viewModel,
                                        hotspotsCopy
                                    )
                                    saver.run()
                                }
                    }
                }
                return
            }
            else -> {
                val snapshot = value as StateSnapshot
                val p = receiver as StateProcessor

                p.lastSnapshot = snapshot
                // The flag is cleared before reset, so one request causes at most one reset.
                if (p.needsReset) {
                    p.needsReset = false
                    p.reset()
                }

                // Runs for every snapshot, after lastSnapshot has already been updated.
                p.process(snapshot.source.value, ProcessCategory.GENERAL)

                return
            }
        }
    }
}
