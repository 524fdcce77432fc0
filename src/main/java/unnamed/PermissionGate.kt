/*
 * Reports whether the activity holds both the fine and the coarse location permission at the
 * moment of the call.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.obbetor.wifianalyzer.ui.MainActivity

/**
 * Whether the activity holds both location permissions, which Wi-Fi scanning needs.
 */
class PermissionGate(val activity: MainActivity) {
    /**
     * Both checks must pass, so holding only coarse location, with fine denied, gives false.
     */
    fun isGranted(): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
