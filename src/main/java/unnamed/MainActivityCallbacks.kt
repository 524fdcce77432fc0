package unnamed

import android.Manifest
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavOptions
import com.google.android.material.navigation.NavigationBarView
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.MainActivity

/**
 * MainActivity's callbacks: the location permission result, the system bar insets of its root
 * view and the bottom navigation's item selection.
 */
class MainActivityCallbacks(val activity: MainActivity) :
    ActivityResultCallback<Any?>, OnApplyWindowInsetsListener, NavigationBarView.OnItemSelectedListener {

    /**
     * With fine and coarse location granted the map opens, as the map button asked; a refusal is
     * counted in "location_count", which the button reads to show the rationale instead.
     */
    override fun onActivityResult(result: Any?) {
        val grants = result as Map<*, *>
        if (grants[Manifest.permission.ACCESS_FINE_LOCATION] == true && grants[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
            AnalyticsLogger.logEvent(activity, "location_permission_allowed")
            MainActivity.locationGrantedFlag.value = true
            activity.navController.navigate(R.id.mapFragment, null, null)
        } else {
            AnalyticsLogger.logEvent(activity, "location_permission_un_allowed")
            val prefs = activity.preferences.prefs
            prefs.edit().putInt("location_count", prefs.getInt("location_count", 1) + 1).apply()
        }
    }

    /** The root keeps clear of the status bar and the side bars; the bottom is the bottom bar's. */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(bars.left, if (activity.isEdgeToEdge) 0 else bars.top, bars.right, 0)
        return insets
    }

    /** Opens the item's destination, once, popping back to home so tabs don't stack. */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val controller = activity.navController
        if (controller.currentDestination?.id == item.itemId) {
            return true
        }
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(R.id.homeFragment, false)
            .build()
        controller.navigate(item.itemId, null, options)
        return true
    }
}
