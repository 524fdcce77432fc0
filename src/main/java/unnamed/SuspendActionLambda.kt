package unnamed

import com.obbetor.wifianalyzer.Whois.presentation.ui.WhoIsUsingWifiFragment
import com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiViewModel
import com.obbetor.wifianalyzer.Whois.presentation.viewModel.updateDevice
import com.obbetor.wifianalyzer.models.WhoisDevice
import kotlinx.coroutines.CoroutineScope

/**
 * Background bodies of the who-is-using screens; kind picks the body: 27 reloads the devices the
 * screen shows (its lists may have changed on a device list), 28 stores a renamed device.
 */
class SuspendActionLambda(
    private val target: Any,
    private val device: WhoisDevice?,
    continuation: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(target: Any, continuation: Any?, kind: Int) : this(target, null, continuation, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            27 -> {
                val fragment = target as WhoIsUsingWifiFragment
                fragment.newViewModel.refreshDevices(fragment.currentSsid)
            }
            else -> (target as WhoIsUsingWifiViewModel).updateDevice(device!!)
        }
    }
}
