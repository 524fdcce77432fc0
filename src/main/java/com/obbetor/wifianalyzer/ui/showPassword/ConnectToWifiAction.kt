/*
 * Connects to ssid using the password typed into the dialog. Input shorter than 8 characters only
 * shows a toast. Otherwise the dialog is dismissed. Above Android Q, the network is added as a
 * WPA2 suggestion through the fragment's WifiManager. On Q and below, WifiUtils connects directly
 * and reports the result to a WifiConnectionListener.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.view.View
import android.widget.TextView
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.utils.CustomToast
import com.thanosfisherman.wifiutils.WifiUtils

class ConnectToWifiAction(
    private val view: View,
    private val fragment: ShowPassWordFragment,
    private val ssid: String,
    private val nearbyWifi: NearbyHotspot?
) : () -> Unit {
    override fun invoke() {
        val secondBoxTxt = view.findViewById<TextView>(R.id.edt_password)
        val pass1 = secondBoxTxt.text.toString()
        if (pass1.isNotEmpty() && pass1.length > 7) {
            fragment.mDialogEnterPass.dismiss()
            // The comparison is strictly greater, so Q itself (API 29) takes the WifiUtils branch.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

                val suggestion =
                    WifiNetworkSuggestion.Builder().setSsid(ssid).setWpa2Passphrase(pass1).build()
                val suggestionsList = ArrayList<WifiNetworkSuggestion>()
                suggestionsList.add(suggestion)
                val status = fragment.mWifiManager.addNetworkSuggestions(suggestionsList)
                // Only a successful suggestion opens the detail dialog; any other status ends
                // without feedback.
                if (status == WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS) {
                    fragment.detailDialogConnectWifi(ssid, pass1)
                }
            } else {

                // Gives up after 40000 ms; the listener then records the network or shows an error
                // depending on the outcome.
                WifiUtils.withContext(fragment.mContext).connectWith(ssid, pass1)
                    .setTimeout(40000).onConnectionResult(
                        WifiConnectionListener(
                            fragment, nearbyWifi, ssid, pass1
                        )
                    ).start()
            }
        } else {
            CustomToast(fragment.mContext).showToast(fragment.getString(R.string.minimum_password_length))
        }
    }

}
