package unnamed

import androidx.navigation.fragment.findNavController
import com.obbetor.wifianalyzer.securitytest.presentation.fragments.SecuritytestFragment

/**
 * Runs after the interstitial shown on leaving the security test screen (every mode: the back press and the
 * screen's own close click). Unless the event is "on_dismissed", the screen is popped.
 */
class SecurityTestAdCallback(private val fragment: SecuritytestFragment, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (event as String != "on_dismissed") {
            fragment.findNavController().popBackStack()
        }
    }
}
