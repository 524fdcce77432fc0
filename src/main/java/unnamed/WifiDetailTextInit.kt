package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Initializer of the connected-WiFi detail values (WifiDetailViewModel's lazies, kinds 10 to 15):
 * each value is a state flow that starts empty until WifiDetailLoader reads the connection.
 */
class WifiDetailTextInit(val kind: Int) : () -> Any {
    override fun invoke(): Any = MutableStateFlow("")
}
