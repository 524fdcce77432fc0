package unnamed

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.main.MainViewModel
import com.google.android.gms.maps.model.LatLng
import com.obbetor.wifianalyzer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

/**
 * Collector whose behaviour depends on [stage]:
 * 0 forwards values while the predicate holds, 1 stores the first matching value,
 * 2 runs an action before forwarding, anything else handles a nearby-hotspot result.
 */
class FlowOperatorCollector(
        val stage: Int,
        val argument: Any?,
        val target: Any?
) : FlowCollector<Any> {


    /**
     * Builds a stage-2 collector: argument runs on each value, then the value is passed to target.
     */
    constructor(
            target: FlowCollector<Any>,
            argument: suspend (Any) -> Any?
    ) : this(2, argument, target)


    override suspend fun emit(value: Any) {
        when (stage) {

            0 -> {
                val filterResult = (argument as suspend (Any) -> Boolean).invoke(value)
                if (filterResult) {
                    (target as FlowCollector<Any>).emit(value)
                } else {
                    // Ends collection at the first value that fails the predicate, so only the
                    // leading run of passing values reaches target.
                    throw AbortFlowException(this)
                }
            }


            1 -> {
                val isTargetValue = (argument as suspend (Any) -> Boolean).invoke(value)
                if (isTargetValue) {
                    (target as Ref.ObjectRef<Any>).element = value
                    // Aborts right after storing, so target ends up holding only the first match.
                    // Values that don't match are dropped.
                    throw AbortFlowException(this)
                }
            }
            2 -> {
                (argument as suspend (Any) -> Any?).invoke(value)
                (target as FlowCollector<Any>).emit(value)
            }
            else -> {
                val locationResult = value as LocationResult
                // An inactive state or a null list is ignored, and scanInProgress keeps its
                // current value.
                if (locationResult.state.active) {
                    val hotspots = locationResult.hotspots as List<NearbyHotspot>?
                    if (hotspots != null) {
                        val myLocation = argument as Location
                        val viewModel = target as MainViewModel
                        val context = viewModel.context
                        // A failure on one hotspot skips only that hotspot's remaining fields. The
                        // others are still updated.
                        hotspots.forEach { h ->
                            try {
                                val from = LatLng(myLocation.latitude, myLocation.longitude)
                                val to = LatLng(h.lat, h.lng)
                                val distanceMeters = GeoUtils.distanceBetween(from, to)
                                // Estimated travel time in minutes, never below one
                                val approxMinutes = (0.012 * ceil(distanceMeters).toInt()).toInt()
                                val clampedMinutes = maxOf(approxMinutes, 1)
                                h.time = clampedMinutes

                                // A quality outside 0..2 leaves statusicon and statustext as they
                                // were.
                                when (h.quality) {
                                    0 -> {
                                        h.statusicon = "ic_marker_red"
                                        h.statustext = context.getString(R.string.not_working)
                                    }

                                    1 -> {
                                        h.statusicon = "ic_marker_yellow"
                                        h.statustext = context.getString(R.string.often_works)
                                    }

                                    2 -> {
                                        h.statusicon = "ic_marker_green"
                                        h.statustext = context.getString(R.string.working)
                                    }
                                }
                            } catch (_: Exception) { }
                        }

                        (viewModel.scanStatus as ResourceValue).setItems(emptyList())
                        (viewModel.scanStatus as ResourceValue).postItems(null, hotspots)
                        viewModel.scanResults = hotspots
                        // Copies the items before launching, so the IO save works on its own list.
                        val hotspotsToSave = (viewModel.scanStatus as ResourceValue).items().toMutableList()
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            saveNearbyHotspots(viewModel, hotspotsToSave)
                        }
                        MainActivity.scanInProgress = false
                    }
                }
            }
        }
    }
}
