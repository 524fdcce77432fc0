/*
 * Transforms each value before passing it downstream, with the transform chosen by mode: mode 0
 * unwraps a state object, modes 1 and 2 read preference keys with fallbacks, and any other mode
 * reads a flag that defaults to true.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class SwitchingFlowCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            // A bb4 rethrows its b, an rm0 forwards its b, and the three listed types raise an
            // error.
            0 -> when (val state = value as z15) {
                is bb4 -> throw state.b
                is rm0 -> downstream.emit(state.b)
                is eh1, is ej5, is ai3 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                else -> throw NoWhenBranchMatchedException()
            }
            1 -> {
                val speed = (value as Preferences)[SettingsKeys.currentSpeed]
                downstream.emit(speed ?: "Current speed unknown")
            }
            2 -> downstream.emit((value as Preferences)[SettingsKeys.defaultOffFlag] ?: false)
            else -> downstream.emit((value as Preferences)[SettingsKeys.defaultOnFlag] ?: true)
        }
    }
}
