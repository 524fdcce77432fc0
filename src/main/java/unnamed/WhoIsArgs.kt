package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the who-is-using screen: the SSID of the connected Wi-Fi (argument "SSID").
 */
data class WhoIsArgs(val ssid: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WhoIsArgs {
            bundle.classLoader = WhoIsArgs::class.java.classLoader
            if (!bundle.containsKey("SSID")) {
                throw IllegalArgumentException("Required argument \"SSID\" is missing and does not have an android:defaultValue")
            }
            val ssid = bundle.getString("SSID")
                ?: throw IllegalArgumentException("Argument \"SSID\" is marked as non-null but was passed a null value.")
            return WhoIsArgs(ssid)
        }
    }
}
