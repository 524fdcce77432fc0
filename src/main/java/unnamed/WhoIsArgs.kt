package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the who-is-using screen: the SSID of the connected Wi-Fi, under the
 * key "ssid" that the details screen's who-is-using action (WifiDetailAction 6) puts it.
 */
data class WhoIsArgs(val ssid: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WhoIsArgs {
            bundle.classLoader = WhoIsArgs::class.java.classLoader
            if (!bundle.containsKey("ssid")) {
                throw IllegalArgumentException("Required argument \"ssid\" is missing and does not have an android:defaultValue")
            }
            val ssid = bundle.getString("ssid")
                ?: throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value.")
            return WhoIsArgs(ssid)
        }
    }
}
