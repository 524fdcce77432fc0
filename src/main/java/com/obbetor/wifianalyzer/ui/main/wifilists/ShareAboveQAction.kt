/*
 * Serves as the confirm action of the share-password dialog. With a long enough password, it
 * publishes the current connection info and removes the connected network through the view model.
 * It then updates the known hotspot with a quality score, or inserts a new record with the
 * password and the last coordinates. Short input gets only the minimum-length toast.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import android.util.Log
import android.view.View
import android.widget.TextView
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.utils.CustomToast
import com.obbetor.wifianalyzer.utils.MyDateUtil

internal class ShareAboveQAction(
    private val view: View,
    private val fragment: InRangeWifiFragment,
    private val nearbyWifi: NearbyHotspot?,
    private val ssid: String
) : () -> Unit {
    override fun invoke() {
        val password = view.findViewById<TextView>(R.id.edt_password).text.toString()
        if (password.isNotEmpty() && password.length > 7) {
            fragment.mDialogEnterPass?.dismiss()
            val mConnectedInfo = fragment.mWifiManager.connectionInfo
            fragment.mViewModel.mConnectedInfo.postValue(mConnectedInfo)
            fragment.mNearbyHotspot = nearbyWifi
            // Android reports the SSID wrapped in double quotes, which are stripped before it is
            // used as a key.
            fragment.mViewModel.mConnectedSsid = mConnectedInfo.ssid.replace("\"", "")
            fragment.mViewModel.removeConnectedWifi(fragment.mViewModel.mConnectedSsid)
            if (!fragment.mShouldShare) {
                fragment.postAnalytics("share_btn_clicked_in_wifi_list_done")
            }
            nearbyWifi?.let {
                val days = nearbyWifi.last_connected?.let { last -> MyDateUtil.getDays(last) }
                if (days != null) {
                    // For example, a network last connected 30 days ago gets quality 2 and one
                    // from 120 days ago gets 1. With no date, the fragment's existing mQuality is
                    // kept.
                    fragment.mQuality = if (days <= 90L) 2 else 1
                }
                nearbyWifi.quality = fragment.mQuality
                fragment.mViewModel.updateWifi(it, "false")
            } ?: run {
                // With no known location, both coordinates go out as empty text rather than the
                // word null.
                val latitude = fragment.mLastLocation?.latitude
                val longitude = fragment.mLastLocation?.longitude
                Log.i("latLong", "lat: $latitude lang: $longitude")
                fragment.mViewModel.insertWifi(
                    ssid,
                    password,
                    "4",
                    latitude?.toString().orEmpty(),
                    longitude?.toString().orEmpty(),
                    "2"
                )
            }
            CustomToast(fragment.requireContext()).showToast(
                fragment.getString(R.string.shared_successfully)
            )
        } else {
            CustomToast(fragment.requireContext()).showToast(
                fragment.getString(R.string.minimum_password_length)
            )
        }
    }
}
