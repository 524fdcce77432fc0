/*
 * Handles the row buttons of the in-range list by handing each tap to the owning fragment.
 * Connect, location, show-password and share taps log an analytics event and then connect,
 * navigate or share. The two near-by callbacks and the placeholder callbacks do nothing here.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.obbetor.wifianalyzer.InterstitialHelperNew
import com.obbetor.wifianalyzer.NavGraphDirections
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.adapters.AllListAdapter
import com.obbetor.wifianalyzer.models.HotspotInRangeModel
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.showPassword.ShowPassWordFragment
import com.obbetor.wifianalyzer.utils.CustomToast

class InRangeWifiItemClickListener(
    private val fragment: InRangeWifiFragment,
    private val activity: FragmentActivity
) : AllListAdapter.OnWifiItemClickListener {
    override fun onConnectClicked(item: HotspotInRangeModel, position: Int) {
        fragment.postAnalytics("connect_btn_clicked_in_wifi_list")
        // With Wi-Fi off, before Android 10 this turns Wi-Fi on and returns without connecting, so
        // a second tap is needed to connect. From Android 10 on, a toast asks the user to turn it
        // on.
        if (!fragment.mWifiManager.isWifiEnabled) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                fragment.mWifiManager.setWifiEnabled(true)
            } else {
                CustomToast(activity).showToast(
                    fragment.getString(R.string.kindly_turn_on_wifi_from_wiFi)
                )
            }
        } else {
            // The final false marks a plain connect; the share path passes true.
            fragment.connectToWifi(
                item.securityType,
                item.ssid,
                item.nearbyHotspot,
                false
            )
        }
    }

    override fun onLocationClickedNearBy(item: NearbyHotspot) {
    }

    override fun onLocationClicked(item: HotspotInRangeModel) {
        // The tap is ignored when the fragment is no longer attached to an activity.
        if (fragment.activity != null) {
            fragment.postAnalytics("location_btn_clicked_in_wifi_list")
            val action = NavGraphDirections.actionGlobalFindhotspotFragment(
                item.nearbyHotspot
            )
            // Navigation happens only while the current destination is the main fragment, so a
            // repeated tap after leaving it does nothing.
            when (fragment.findNavController().currentDestination?.id) {
                R.id.mainFragment -> fragment.mNavController.navigate(action)
            }
        }
    }

    override fun onShowPasswordClickedNearBy(item: NearbyHotspot, position: Int) {
    }

    override fun onShowPasswordClicked(item: HotspotInRangeModel) {
        fragment.postAnalytics("show_password_clicked_in_wifi_list")
        val action = NavGraphDirections.actionGlobalWdinrangeFragment(
            item.ssid,
            ShowPassWordFragment.WIFITYPE_INRANGE,
            item.nearbyHotspot
        )
        // Same destination check as the location tap; the cameFromMap flag is cleared only when
        // navigation actually happens.
        when (fragment.findNavController().currentDestination?.id) {
            R.id.mainFragment -> {
                fragment.mNavController.navigate(action)
                MainActivity.cameFromMap = false
            }
        }
    }

    override fun onShareWifiClicked(item: HotspotInRangeModel) {
        fragment.postAnalytics("share_btn_clicked_in_wifi_list")
        if (fragment.activity != null) {
            // The share path starts only when the interstitial callback reports "on_impression".
            // Any other callback string leaves the share unstarted.
            InterstitialHelperNew.showAndLoadInterstitial(
                this.activity
            ) { callBack ->
                when (callBack) {
                    "on_impression" -> fragment.connectToWifi(
                        item.securityType,
                        item.ssid,
                        item.nearbyHotspot,
                        true
                    )
                }
            }
        }
    }

    override fun showPlaceHolder() {}
    override fun hidePlaceHolder() {}
}
