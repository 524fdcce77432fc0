package unnamed

import com.obbetor.wifianalyzer.ui.batteryusage.presentation.fragment.BatteryUsageFragment
import com.obbetor.wifianalyzer.ui.batteryusage.presentation.viewmodel.BatteryViewModel
import com.obbetor.wifianalyzer.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies of the battery usage screen; kind picks the body: 1 shows each battery state
 * the screen's view model emits, 2 loads the usage into the view model. Kind 9 (MainViewModel,
 * after a network with the given SSID became available) refreshes the network list.
 */
class CoroutineBlock(
    private val target: Any,
    continuation: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    var ssid: String? = null

    constructor(target: Any, ssid: String, continuation: Any?, kind: Int) : this(target, continuation, kind) {
        this.ssid = ssid
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            9 -> (target as MainViewModel).refreshNetworks()
            1 -> {
                val fragment = target as BatteryUsageFragment
                fragment.viewModel.batteryState.collect { state ->
                    val render = ScreenStateCoroutine(fragment.activity, fragment, null, 1)
                    render.receiver = state
                    render.invokeSuspend(Unit)
                }
            }
            else -> {
                val viewModel = target as BatteryViewModel
                val repository = viewModel.repository.repository
                viewModel.graphState.value = repository.getUsageGraph()
                viewModel._usageList.value = repository.getAppsUsage()
            }
        }
    }
}
