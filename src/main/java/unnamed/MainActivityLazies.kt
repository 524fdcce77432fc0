package unnamed

import androidx.navigation.fragment.NavHostFragment
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.ActivityMainBinding
import com.obbetor.wifianalyzer.ui.MainActivity

/**
 * MainActivity's lazy values: kind 0 inflates its binding, any other kind finds the controller of
 * its nav host.
 */
class MainActivityLazies(val activity: MainActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> ActivityMainBinding.inflate(activity.layoutInflater)
            else -> (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController
        }
    }
}
