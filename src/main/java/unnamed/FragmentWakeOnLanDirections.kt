package unnamed

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obbetor.wifianalyzer.R

/**
 * The Wake-on-LAN screen's actions: addLanProfile opens the screen again with an empty form for a
 * new profile; manageLanProfiles opens it with the saved profiles shown to pick from.
 */
object FragmentWakeOnLanDirections {
    fun addLanProfile(): NavDirections = ActionOnlyNavDirections(R.id.addLanProfile)

    fun manageLanProfiles(): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.manageLanProfiles
        override val arguments: Bundle = Bundle().apply { putBoolean("showRecentProfiles", true) }
    }
}
