package unnamed

import android.location.Location
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.main.MainViewModel
import com.google.android.gms.maps.model.LatLng
import com.obbetor.wifianalyzer.R
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.ceil

/**
 * Collector whose behaviour depends on [stage]. Only the nearby-hotspot case is kept, which
 * MainViewModel.loadNearByHotspots collects with: 0 to 2 (forward while a predicate holds, store
 * the first match, run an action before forwarding) were the flow library's own operators, ending
 * with an AbortFlowException that the first commit lacks, and nothing built collects with them.
 */
class FlowOperatorCollector(
        val stage: Int,
        val argument: Any?,
        val target: Any?
) : FlowCollector<Any> {


    override suspend fun emit(value: Any) {
        when (stage) {

            else -> {
                // The hotspots as loaded (from the API, or those kept last time). A null list is
                // ignored, and scanInProgress keeps its current value.
                    val hotspots = value as List<NearbyHotspot>?
                    if (hotspots != null) {
                        val myLocation = argument as Location
                        val viewModel = target as MainViewModel
                        val context = viewModel.application
                        // A failure on one hotspot skips only that hotspot's remaining fields. The
                        // others are still updated.
                        hotspots.forEach { h ->
                            try {
                                val from = LatLng(myLocation.latitude, myLocation.longitude)
                                val to = LatLng(h.lat, h.lng)
                                val distanceMeters = FloatArray(1).also { Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, it) }[0]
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

                        // The nearby list that the hotspot tabs read; loadNearByHotspots keeps the
                        // hotspots in Room itself.
                        MainActivity.nearByList.clear()
                        MainActivity.nearByList.addAll(hotspots)
                        viewModel.scanResults = hotspots
                        MainActivity.scanInProgress = false
                    }
            }
        }
    }
}
