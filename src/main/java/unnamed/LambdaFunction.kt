package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Initializers of MainViewModel's lazies: 9 the connected network's WifiInfo, 10 whether a WiFi
 * scan is running, 11 the scan status, and any other kind a plain status flag.
 */
class LambdaFunction(val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        9 -> SignalHistory()
        else -> MutableStateFlow(false)
    }
}
