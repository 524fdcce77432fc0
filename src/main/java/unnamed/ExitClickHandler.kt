package unnamed

import androidx.navigation.fragment.NavHostFragment
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.main.ExitScreen

/**
 * The exit screen's buttons: kind 0 ("tap to exit") closes the app, 1 and 2 ("try out") open the
 * map of nearby Wi-Fi spots, and 3 (the cross) goes back.
 */
class ExitClickHandler(val screen: ExitScreen, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> screen.activity?.finishAffinity()
            1, 2 -> NavHostFragment.findNavController(screen).navigate(R.id.mapFragment)
            else -> NavHostFragment.findNavController(screen).popBackStack()
        }
    }
}
