/*
 * Handles taps on rows of the Wi-Fi list and hands the work to the owning fragment: analytics
 * events, its WifiManager, connecting, and navigation. Each navigation handler builds a global
 * action that carries the hotspot. It navigates only while the fragment's current destination is
 * the main fragment, so a tap made anywhere else does nothing. Sharing and the in-range password
 * screen wait behind an interstitial and run from its dismiss callback. The placeholder callbacks
 * do nothing.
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
import com.obbetor.wifianalyzer.utils.logNA

class AllWifiHotspotClickListener(
    private val fragment: AllWifiFragment,
    private val activity: FragmentActivity
) : AllListAdapter.OnWifiItemClickListener {

    override fun onConnectClicked(item: HotspotInRangeModel, position: Int) {
        fragment.postAnalytics("wifi_list_connect")
        // When Wi-Fi is off, this tap only tries to turn it on and does not connect, so the user
        // must tap again. Below Android Q it is switched on in code; from Q on, only a toast asks
        // the user to do it.
        if (!fragment.mWifiManager.isWifiEnabled) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                fragment.mWifiManager.setWifiEnabled(true)
            } else {
                CustomToast(this.activity).showToast(fragment.getString(R.string.kindly_turn_on_wifi_from_wiFi))
            }
        } else {
            fragment.connectToWifi(item.securityType, item.ssid, item.nearbyHotspot, false)
        }
    }


    override fun onLocationClicked(item: HotspotInRangeModel) {
        if (fragment.activity != null) {
            fragment.postAnalytics("location_btn_clicked_in_wifi_list")

            val action = NavGraphDirections.actionGlobalFindhotspotFragment(
                item.nearbyHotspot
            )
            // This check guards against navigating from any destination other than the main
            // fragment.
            if (fragment.findNavController().currentDestination?.id == R.id.mainFragment) {
                fragment.mNavController.navigate(action)
            }
        }
    }

    override fun onShareWifiClicked(item: HotspotInRangeModel) {
        fragment.postAnalytics("share_btn_clicked_in_wifi_list")
        // If the fragment has no activity, no interstitial is shown and the share action never
        // runs.
        fragment.activity?.let { InterstitialHelperNew.showAndLoadInterstitial(
            it, force = true, dismissCallback = ShareWifiClickedAction(fragment, item)

        )
        }
    }

    override fun onShowPasswordClicked(item: HotspotInRangeModel) {
        fragment.postAnalytics("show_password_clicked_in_wifi_list")
        val action = NavGraphDirections.actionGlobalWdinrangeFragment(
            item.ssid,
            ShowPassWordFragment.WIFITYPE_INRANGE,
            item.nearbyHotspot
        )
        // Navigation is deferred until the interstitial is dismissed. requireActivity throws if
        // the fragment is detached at tap time.
        InterstitialHelperNew.showAndLoadInterstitial(fragment.requireActivity(),
            force = true,
            dismissCallback = {
                logNA(this,"showAndLoadInterstitial called")
                if (fragment.findNavController().currentDestination?.id == R.id.mainFragment) {
                    logNA(this,"currentDestination called")

                    fragment.mNavController.navigate(action)
                    // The cameFromMap flag is cleared only when navigation actually happens.
                    MainActivity.cameFromMap = false
                }
            })


    }


    /**
     * The nearby variant passes the NearbyHotspot itself and sends no analytics event.
     */
    override fun onLocationClickedNearBy(item: NearbyHotspot) {
        val action = NavGraphDirections.actionGlobalFindhotspotFragment(item)


        if (fragment.findNavController().currentDestination?.id == R.id.mainFragment) {
            fragment.mNavController.navigate(action)
        }
    }


    override fun onShowPasswordClickedNearBy(item: NearbyHotspot, position: Int) {
        // Unlike the in-range variant, this navigates at once, with no interstitial and no
        // analytics event.
        val action = NavGraphDirections.actionGlobalWdinrangeFragment(
            item.ssid,
            ShowPassWordFragment.WIFITYPE_NEARBY,
            item
        )
        if (fragment.findNavController().currentDestination?.id == R.id.mainFragment) {
            fragment.mNavController.navigate(action)
            MainActivity.cameFromMap = false
        }
    }

    override fun showPlaceHolder() {

    }

    override fun hidePlaceHolder() {
    }
}
