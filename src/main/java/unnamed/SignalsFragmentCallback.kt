package unnamed

import androidx.navigation.fragment.findNavController
import com.obbetor.wifianalyzer.signalStrength.ui.SignalsStrengthFragment

/**
 * Runs after the interstitial shown on leaving the signal strength screen (every mode: the back press and the
 * screen's own close click). Unless the event is "on_dismissed", the screen is popped.
 */
class SignalsFragmentCallback(private val fragment: SignalsStrengthFragment, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (event as String != "on_dismissed") {
            fragment.findNavController().popBackStack()
        }
    }
}
