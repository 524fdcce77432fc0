/*
 * Turns string events from the who-is-using screen into navigation, a toast or an ad load,
 * choosing the branch by the integer type fixed at construction. The stranger, offline, online and
 * known branches log an analytics event and read the fragment's view model. They pass one filtered
 * device list as an array, the total device count and the current SSID to the devices-connected
 * directions, then go through safeNavigate. The online branch navigates only once details are
 * fetched and otherwise shows a custom toast. Other types react only when the event is not
 * "on_dismissed".
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import com.obbetor.wifianalyzer.Whois.presentation.ui.WhoIsUsingWifiFragment
import com.obbetor.wifianalyzer.di.BaseApp
import com.obbetor.wifianalyzer.models.WhoisDevice
import com.obbetor.wifianalyzer.R

/**
 * The event string is read only in branches 2, 5 and the else branch. The other branches ignore
 * its value.
 */
class WhoIsUsingClickHandler(val fragment: WhoIsUsingWifiFragment, val type: Int) : (String) -> Unit {
    override fun invoke(event: String) {
        when (type) {
            0 -> {

                logAnalyticsEvent(fragment, "wiunw_stranger_clicked")

                // Only the size of the full list is forwarded. With 10 devices of which 3 are
                // strangers, the directions carry 3, 10, a 3-element array and the SSID.
                val allDevices = fragment.newViewModel.allDevices.value
                val strangers = fragment.newViewModel.strangerDevices.value
                val strangerArray = strangers.toTypedArray()
                val ssid = fragment.currentSsid

                // The leading number differs per branch: strangers 3, offline 2, online 1, known
                // 4. Keep these in step with whatever reads the directions.
                val action = ActionDashboardToDevicesConnected(3, allDevices.size, strangerArray, ssid)
                safeNavigate(fragment, action)
            }
            1 -> {

                logAnalyticsEvent(fragment, "wiunw_offline_clicked")

                val allDevices = fragment.newViewModel.allDevices.value
                val offlineDevices = fragment.newViewModel.offlineDevices.value
                val offlineArray = offlineDevices.toTypedArray()
                val ssid = fragment.currentSsid

                val action = ActionDashboardToDevicesConnected(2, allDevices.size, offlineArray, ssid)
                safeNavigate(fragment, action)
            }
            2 -> {

                // An "on_dismissed" event does nothing here. Any other string pops the back stack.
                if (event != "on_dismissed") {
                    NavHostFragment.findNavController(fragment).navigateUp()
                }
            }
            3 -> {

                logAnalyticsEvent(fragment, "wiunw_online_clicked")

                // Until details are fetched, tapping online shows a "please wait" toast instead of
                // opening the list.
                if (fragment.newViewModel.isDetailsFetched) {
                    val allDevices = fragment.newViewModel.allDevices.value
                    val onlineDevices = fragment.newViewModel.onlineDevices.value
                    val onlineArray = onlineDevices.toTypedArray()
                    val ssid = fragment.currentSsid

                    val action = ActionDashboardToDevicesConnected(1, allDevices.size, onlineArray, ssid)
                    safeNavigate(fragment, action)
                } else {
                    val activity: Context? = fragment.activity
                    // A fragment not attached to an activity has no context for the toast, so the
                    // tap is silently dropped.
                    if (activity != null) {
                        val toast = Toast(activity)
                        val message = fragment.getString(R.string.please_wait_fetching_details)
                        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val view = inflater.inflate(R.layout.custom_toast_layout, null)
                        (view.findViewById<View>(R.id.image) as ImageView).setImageResource(R.mipmap.ic_launcher)
                        (view.findViewById<View>(R.id.text) as TextView).text = message
                        // The toast sits at the bottom, offset 80 pixels upward, and uses the
                        // inflated custom layout with the launcher icon.
                        toast.setGravity(Gravity.BOTTOM, 0, 80)
                        toast.duration = Toast.LENGTH_SHORT
                        toast.view = view
                        toast.show()
                    }
                }
            }
            4 -> {

                logAnalyticsEvent(fragment, "wiunw_known_clicked")

                val allDevices = fragment.newViewModel.allDevices.value
                val knownDevices = fragment.newViewModel.knownDevices.value
                val knownArray = knownDevices.toTypedArray()
                val ssid = fragment.currentSsid

                val action = ActionDashboardToDevicesConnected(4, allDevices.size, knownArray, ssid)
                safeNavigate(fragment, action)
            }
            5 -> {

                if (event != "on_dismissed") {
                    NavHostFragment.findNavController(fragment).navigateUp()
                }
            }
            else -> {

                // Covers every type not matched above, including negative values and values above
                // 5.
                if (event != "on_dismissed") {
                    fragment.binding.progressbar.visibility = View.VISIBLE
                    BaseApp.instance
                    // The fragment is set as the ads callback before the network ad load is
                    // started.
                    AdsManager.getInstance().callback = fragment
                    fragment.loadNetworkAd()
                }
            }
        }
    }

    // Navigates only while the fragment is shown and still the current destination.
    private fun safeNavigate(fragment: WhoIsUsingWifiFragment, directions: ActionDashboardToDevicesConnected) {
        if (fragment.isVisible && !fragment.isDetached) {
            val destination = NavHostFragment.findNavController(fragment).currentDestination
            // Checking that the current destination is still this screen means a second tap, made
            // after the first navigation already left, is ignored rather than navigating again.
            if (destination != null && destination.id == R.id.whoIsUsingFragment) {
                // The `!!` throws if the fragment's navController is null at this point.
                fragment.navController!!.navigate(directions)
            }
        }
    }
}
