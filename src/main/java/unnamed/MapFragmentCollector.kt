package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.ui.map.MapFragment
import kotlinx.coroutines.flow.StateFlow

class MapFragmentCollector {
    // Collects the map state while the fragment's view is at least STARTED.
    suspend fun collectWhileStarted(fragment: MapFragment) {
        // Uses the view lifecycle, so collection follows the view rather than the fragment.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectState(fragment)
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun collectState(fragment: MapFragment) {
        // Throws ClassCastException if the session state is not the hotspots' StateFlow.
        val value = fragment.viewModel.sessionState.value as StateFlow<List<NearbyHotspot>>
        value.collect(MapStateCollector(4, fragment))
    }
}
