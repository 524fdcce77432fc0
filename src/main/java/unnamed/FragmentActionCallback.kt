/*
 * Turns one result callback from the home screen into an action chosen by the `action` code. Codes
 * 0 to 4 and 6 take a result string and open one destination, unless the string is "on_dismissed".
 * Code 5 passes its string on to the fragment's ad-result handling, with a fresh code 4 callback.
 * Any other code takes a nullable WifiInfo and switches the fragment's views between a connected
 * state and an error state.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.view.View
import com.obbetor.wifianalyzer.ui.main.HomeFragment
import com.obbetor.wifianalyzer.R

/**
 * Each instance is bound to one fragment and one fixed action code. It is used as a one-argument
 * function whose return value is always Unit.
 */
class FragmentActionCallback(
    val fragment: HomeFragment,
    val action: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (action) {
            0 -> {
                val s = p1 as String
                if (s != "on_dismissed") {
                    // Unlike the other codes, this one uses the fragment's own navController
                    // directly instead of the nullable NavigationUtils lookup.
                    fragment.navController.navigate(R.id.speedtestFragment, null, null)
                }

                return Unit
            }

            1 -> {
                val s = p1 as String
                if (s != "on_dismissed") {
                    NavigationUtils.findNavController(fragment)?.navigate(R.id.securitytestFragment, null, null)
                }

                return Unit
            }

            2 -> {
                val s = p1 as String
                if (s != "on_dismissed") {
                    NavigationUtils.findNavController(fragment)?.navigate(R.id.signalsStrengthFragment, null, null)
                }

                return Unit
            }

            3 -> {
                val s = p1 as String
                if (s != "on_dismissed") {
                    NavigationUtils.findNavController(fragment)?.navigate(R.id.frg_ping_test, null, null)
                }

                return Unit
            }

            4 -> {
                val s = p1 as String
                if (s != "on_dismissed") {
                    NavigationUtils.findNavController(fragment)?.navigate(R.id.frg_apps_usage, null, null)
                }

                return Unit
            }

            5 -> {
                val s = p1 as String
                // Action 5 navigates nowhere itself; it hands the result on with an action 4
                // callback for the available-networks list.
                fragment.handleAdResult(s, HomeFragmentAction(fragment, 4))
                return Unit
            }

            6 -> {
                val s = p1 as String
                if (s != "on_dismissed") {
                    NavigationUtils.findNavController(fragment)?.navigate(R.id.frg_data_usage, null, null)
                }

                return Unit
            }

            else -> {
                // A null WifiInfo leaves the views exactly as they were, because neither
                // visibility branch runs.
                val wifiInfo = p1 as WifiInfo?
                if (wifiInfo != null) {
                    val context = fragment.mContext
                    val wifiManager = context
                        .applicationContext
                        .getSystemService("wifi") as WifiManager
                    // Three checks must all pass before the SSID is shown: WiFi is enabled, there
                    // is an active network, and its capabilities report WiFi transport. If any one
                    // fails, control drops through to the error state below.
                    if (wifiManager.isWifiEnabled) {
                        val connectivityManager = context
                            .getSystemService("connectivity") as ConnectivityManager
                        val activeNetwork = connectivityManager.activeNetwork
                        if (activeNetwork != null) {
                            val networkCapabilities =
                                connectivityManager.getNetworkCapabilities(activeNetwork)
                            // Only WiFi counts as connected.
                            if (networkCapabilities != null
                                && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            ) {
                                // The SSID is stored with all double quotes removed, so "\"Home\""
                                // becomes Home. The text view then shows that stored value.
                                fragment.connectedSsid = wifiInfo.ssid.replace("\"", "")
                                fragment.binding.groupConnected.visibility = View.VISIBLE
                                fragment.binding.txtHotspotName.setText(fragment.connectedSsid)
                                fragment.binding.containerError.visibility = View.GONE
                                return Unit
                            }
                        }
                    }

                    // This path shows containerError and hides groupConnected.
                    fragment.binding.groupConnected.visibility = View.GONE
                    fragment.binding.containerError.visibility = View.VISIBLE
                }

                return Unit
            }
        }
    }
}
