/*
 * Updates the fragment's connect button each time a Boolean connection state is emitted. Only when
 * connected and the current SSID matches the nearby hotspot is the button disabled with the light
 * background and connected label; every other case enables it with the connect label.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import android.net.wifi.WifiInfo
import androidx.core.content.ContextCompat
import com.obbetor.wifianalyzer.R
import kotlinx.coroutines.flow.FlowCollector

internal class WifiConnectionCollector(private val fragment: ShowPassWordFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val wifiInfo: WifiInfo = fragment.mWifiManager.connectionInfo
        // The platform reports the SSID wrapped in double quotes, e.g. "Home" arrives quoted, so
        // stripping them lets it compare with the hotspot's plain ssid.
        val currentSsid = wifiInfo.ssid.replace("\"", "")

        if (value) {
            // A null mNearbyHotspot makes the right side null, so the comparison fails and the
            // enabled branch runs.
            if (currentSsid == fragment.mNearbyHotspot?.ssid) {
                fragment.binding.txtConnect.isEnabled = false
                fragment.binding.txtConnect.background =
                    ContextCompat.getDrawable(fragment.mContext, R.drawable.bg_btn_simple_light)
                fragment.binding.txtConnect.text = fragment.getString(R.string.connected)
            } else {
                fragment.binding.txtConnect.isEnabled = true
                fragment.binding.txtConnect.background =
                    ContextCompat.getDrawable(fragment.mContext, R.drawable.bg_btn_simple)
                fragment.binding.txtConnect.text = fragment.getString(R.string.connect)
            }
        } else {
            // When disconnected the SSID is ignored and the button is always reset to its enabled
            // connect state.
            fragment.binding.txtConnect.isEnabled = true
            fragment.binding.txtConnect.background =
                ContextCompat.getDrawable(fragment.mContext, R.drawable.bg_btn_simple)
            fragment.binding.txtConnect.text = fragment.getString(R.string.connect)
        }
    }
}
