package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailFragment as ConnectedWifiDetailFragment
import com.obbetor.wifianalyzer.ui.scan_wifi.WifiDetailFragment

/**
 * Clicks of the two WiFi detail screens.
 * Scanned-network screen: kind 0 is "scan again", which returns to the scanner; any other kind is
 * the back arrow, which goes through the back-press handling.
 * Connected-WiFi screen: kind 0 back, 1 the information dialog, any other kind share.
 */
class WifiDetailClickListener private constructor(private val fragment: Fragment, private val kind: Int) :
    View.OnClickListener {

    constructor(fragment: WifiDetailFragment, kind: Int) : this(fragment as Fragment, kind)

    constructor(fragment: ConnectedWifiDetailFragment, kind: Int) : this(fragment as Fragment, kind)

    override fun onClick(view: View?) {
        val connected = fragment as? ConnectedWifiDetailFragment
        if (connected != null) {
            when (kind) {
                0 -> {
                    if (connected.mNavController.currentDestination?.id == R.id.wifiDetailsFragment) {
                        connected.mNavController.navigateUp()
                    }
                }
                1 -> {
                    connected.infoDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    connected.infoDialog?.show()
                }
                else -> {
                    connected.logAnalyticsEvent("conected_wifi_details_app_share_clicked")
                    connected.shareWifiDetails()
                }
            }
            return
        }
        when (kind) {
            0 -> fragment.findNavController().popBackStack()

            else -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
