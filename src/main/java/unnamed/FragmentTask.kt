package unnamed

import com.obbetor.wifianalyzer.ui.map.MapFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Work a fragment runs while started (kind 10: the map collects its hotspots, which become its
 * markers).
 */
class FragmentTask(val target: Any, val continuation: Continuation<Any?>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MapFragmentCollector().collectState(target as MapFragment)
    }
}
