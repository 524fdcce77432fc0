/*
 * Receives WifiUtils connection results for a typed password. On success, only when the fragment's
 * mShouldShare is set, a known hotspot is re-rated and marked connected, or an unknown one is
 * inserted with its password and current coordinates. On failure every error code shows a toast.
 * An authentication error also sets a known hotspot's quality to 0 and updates it as not connected
 * when sharing is on.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.utils.CustomToast
import com.obbetor.wifianalyzer.utils.MyDateUtil
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener

class WifiConnectionListener(
    private val fragment: ShowPassWordFragment,
    private val nearbyWifi: NearbyHotspot?,
    private val ssid: String,
    private val pass: String
) : ConnectionSuccessListener {

    override fun success() {
        if (fragment.mShouldShare) {
            if (nearbyWifi != null) {
                // More than 90 days since the last connection rates quality 1, otherwise 2: 120
                // days gives 1 and 10 days gives 2. A missing date or a null day count keeps the
                // fragment's previous mQuality.
                nearbyWifi.last_connected?.let { last_connected ->
                    MyDateUtil.getDays(last_connected)?.let {
                        fragment.mQuality = if (it > 90) 1 else 2
                    }
                }
                nearbyWifi.quality = fragment.mQuality

                fragment.myViewModel.updateWifi(nearbyWifi, "true")
            } else {
                // Without a location, latitude and longitude are stored as empty strings.
                fragment.myViewModel.insertWifi(
                    ssid,
                    pass,
                    "4",
                    fragment.mLocation?.latitude?.toString().orEmpty(),
                    fragment.mLocation?.longitude?.toString().orEmpty(),
                    "2"
                )
            }
        }
    }

    override fun failed(errorCode: ConnectionErrorCode) {

        when (errorCode) {
            ConnectionErrorCode.AUTHENTICATION_ERROR_OCCURRED -> {
                CustomToast(fragment.mContext).showToast("Unable to connect due to error: $errorCode")
                if (fragment.mShouldShare) {
                    nearbyWifi?.let {
                        it.quality = 0
                        fragment.myViewModel.updateWifi(it, "false")
                    }

                }
            }

            ConnectionErrorCode.COULD_NOT_ENABLE_WIFI -> {
                CustomToast(fragment.mContext).showToast(fragment.mContext.getString(R.string.kindly_enable_wifi))
            }

            ConnectionErrorCode.COULD_NOT_CONNECT -> {
                CustomToast(fragment.mContext).showToast(fragment.mContext.getString(R.string.could_not_connect))
            }

            else -> {
                CustomToast(fragment.mContext).showToast(fragment.mContext.getString(R.string.kindly_use_manual_password))
            }
        }
    }
}
