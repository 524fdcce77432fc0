/*
 * Handles the confirm press when sharing a password. With eight or more characters it closes the
 * dialog, publishes the current connection info, stores the chosen hotspot on the fragment and
 * removes the connected network from the view model's list. A known hotspot then has its quality
 * refreshed before a success toast. Shorter input only shows the length toast, and any
 * RuntimeException is swallowed.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import android.view.View
import android.widget.TextView
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.utils.CustomToast
import com.obbetor.wifianalyzer.utils.MyDateUtil

internal class DialogForShareAboveQAction(
    private val view: View,
    private val fragment: AllWifiFragment,
    private val nearbyWifi: NearbyHotspot?
) : () -> Unit {
    override fun invoke(): Unit {
        try {
            val s = view.findViewById<TextView>(R.id.edt_password).text.toString()
            if (s.isNotEmpty() && s.length > 7) {
                fragment.mDialogEnterPass?.dismiss()

                val connectionInfo = fragment.mWifiManager.connectionInfo
                fragment.mViewModel.mConnectedInfo.postValue(connectionInfo)
                fragment.mNearbyHotspot = nearbyWifi

                // WifiInfo reports a UTF-8 SSID wrapped in double quotes; stripping them gives the
                // bare name that is stored and passed to removeConnectedWifi.
                fragment.mViewModel.mConnectedSsid =
                    connectionInfo.ssid.replace("\"", "")
                fragment.mViewModel.removeConnectedWifi(fragment.mViewModel.mConnectedSsid)

                if (!fragment.mShouldShare) {
                    fragment.postAnalytics("share_btn_clicked_in_wifi_list_done")
                }

                if (nearbyWifi != null) {
                    var days: Long? = null

                    val last_connected = nearbyWifi.last_connected
                    if (last_connected != null) {
                        days = MyDateUtil.getDays(last_connected)
                    }
                    if (days != null){
                        // Same rule as the connect path: 90 days or fewer gives 2, more gives 1
                        // (e.g. 91 gives 1), and a null date keeps the prior mQuality.
                        fragment.mQuality = if (days <= 90) 2 else 1
                    }
                    nearbyWifi.quality = fragment.mQuality

                    // Passes "false" here, where the connect path passes "true".
                    fragment.mViewModel.updateWifi(nearbyWifi, "false")
                }

                CustomToast(fragment.requireContext()).showToast(fragment.getString(R.string.shared_successfully))
            } else {
                CustomToast(fragment.requireContext()).showToast(fragment.getString(R.string.minimum_password_length))
            }
        } catch (ignored: RuntimeException) {
        }
    }

}
