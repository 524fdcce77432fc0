package unnamed

import android.view.View
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailFragment

/**
 * The details screen's title-bar buttons: 0 back, 1 the information dialog, any other kind share.
 */
class WifiDetailClickListener(val fragment: WifiDetailFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                if (fragment.mNavController.currentDestination?.id == R.id.wifiDetailsFragment) {
                    fragment.mNavController.navigateUp()
                }
            }
            1 -> {
                fragment.infoDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                fragment.infoDialog?.show()
            }
            else -> {
                fragment.logAnalyticsEvent("conected_wifi_details_app_share_clicked")
                fragment.shareWifiDetails()
            }
        }
    }
}
