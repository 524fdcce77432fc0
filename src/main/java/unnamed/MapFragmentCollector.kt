package unnamed

import com.obbetor.wifianalyzer.ui.map.MapFragment

class MapFragmentCollector {
    // Collects the map state while the fragment's view is at least STARTED.
    suspend fun collectWhileStarted(fragment: MapFragment) {
        // Uses the view lifecycle, so collection follows the view rather than the fragment.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        LifecycleCoroutines.runWhileAtLeast(viewLifecycleOwner, LifecycleState.STARTED) {
            collectState(fragment)
        }
    }

    suspend fun collectState(fragment: MapFragment) {
        // Throws ClassCastException if the flow's current value is not a StateStreamImpl.
        val value = fragment.viewModel().stateFlow.value as StateStream
        (value as StateStreamImpl).collect(MapStateCollector(4, fragment))
    }
}
