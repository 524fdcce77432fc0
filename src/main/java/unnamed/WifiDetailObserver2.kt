/*
 * Routes flow values to the wifi details screen, with the mode fixed at construction choosing the
 * cast and the view updated. A Boolean may close the screen, while strings fill the signal, speed,
 * security, name and last-connected texts. Known English status strings become localized
 * resources, and other values get a fallback. A value of the wrong type makes the cast throw.
 */
package unnamed

import android.util.Log
import com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailFragment
import androidx.navigation.fragment.NavHostFragment
import com.obbetor.wifianalyzer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class WifiDetailObserver2(
    val fragment: WifiDetailFragment,
    val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                if (value as Boolean) {
                    // Navigates up only while the details screen is the current destination, so a
                    // true value arriving later doesn't pop another screen.
                    val entry = NavHostFragment.findNavController(fragment).currentBackStackEntry
                    if (entry != null && entry.destination.id == R.id.wifiDetailsFragment) {
                        fragment.mNavController.navigateUp()
                    }
                }
            }
            1 -> {
                val signal = value as String

                // Matching is exact and case-sensitive, so "very strong signals" shows the unknown
                // text.
                fragment.binding.txtSignalstatus.text =
                    when (signal) {
                        "Very Strong Signals" -> fragment.requireContext().getString(R.string.verystrongsignals)
                        "Strong Signals" -> fragment.requireContext().getString(R.string.strongsignals)
                        "Too Low Signals" -> fragment.requireContext().getString(R.string.toolowsignals)
                        "Very weak Signals" -> fragment.requireContext().getString(R.string.veryweaksignals)
                        else -> fragment.requireContext().getString(R.string.unknown)
                    }
            }
            2 -> {
                val speed = value as String
                // The text uses the stored "downloadss" and "uploadss" prefs, each defaulting to
                // "0.0", not the emitted value, and eventBus!! throws if it is null.
                fragment.binding.txtSpeed.text = "${fragment.getString(R.string.down)}: ${fragment.eventBus!!.prefs.getString("downloadss", "0.0")} ${fragment.getString(R.string.mmbs)} ${fragment.getString(R.string.up)}: ${fragment.eventBus!!.prefs.getString("uploadss", "0.0")} ${fragment.getString(R.string.mmbs)}"

                // The emitted string itself goes to updateSpeed on the main dispatcher.
                withContext(Dispatchers.Main) { fragment.updateSpeed(speed) }
            }
            3 -> {
                value as String
                fragment.binding.txtWifisecuritystatus.text =
                    if (value == "Secured Connection") {
                        fragment.requireContext().getString(R.string.securedconnection)
                    } else {
                        fragment.requireContext().getString(R.string.unknown)
                    }
            }
            4 -> {
                value as String
                // Only the exact string "Unknown" is replaced, and any other name is shown as is.
                if (value == "Unknown") {
                    fragment.binding.txtWifiname.text = fragment.getString(R.string.unknown)
                } else {
                    fragment.binding.txtWifiname.text = value
                }
            }
            else -> {
                val checkUnavailableText = value as String
                Log.e("unavaibletext", checkUnavailableText.toString())
                // Any other value is taken as a connection label and followed by the
                // device_connected_to_wifi text.
                if (checkUnavailableText == "Unavailable") {
                    fragment.binding.txtLastconnected.text = fragment.getString(R.string.unavailable)
                } else {
                    fragment.binding.txtLastconnected.text = checkUnavailableText + " " + fragment.getString(R.string.device_connected_to_wifi)
                }
            }
        }
    }
}
