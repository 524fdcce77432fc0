/*
 * Applies one of four hotspot filters on a MapFragment, picked by type: 0 shows all, 1 keeps
 * quality 2, 2 keeps is_public 0, and any other value keeps is_public 1. Each run first dismisses
 * the shared loading dialog held by AnalyticsLogger. It then takes fragment.hotspots when online
 * or the view model's scan results when offline, and passes the list to updateHotspotMarkers.
 * mapSynced is false for the unfiltered view and true for a filtered one. Last, view gets the
 * pressed background, the other three chips are reset for the theme and the bottom sheet is
 * hidden.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.obbetor.wifianalyzer.ui.map.MapFragment
import com.obbetor.wifianalyzer.R

/**
 * type selects the branch in run; view receives the pressed background, while the fragment
 * supplies the data, the other chips and the bottom sheet.
 */
class HotspotFilterRunnable(
    val fragment: MapFragment,
    val view: View,
    val type: Int
) : Runnable {

    /**
     * Touches views directly, so it has to run on the main thread.
     */
    override fun run() {
        // Every branch takes the same steps and differs only in the filter predicate, the
        // mapSynced value and which three chips are reset. For example, type 2 keeps hotspots with
        // is_public == 0 and resets stable, public and all.
        when (this.type) {
            0 -> {
                // Filter: All
                val fragment = this.fragment
                // The dialog is touched only while the fragment is attached to an activity; when
                // it is detached, the dialog is left as it is.
                if (fragment.activity != null) {
                    // An IllegalArgumentException from dismiss is swallowed so the filter still
                    // applies; in that case the assignment to null is skipped and the static
                    // reference stays set.
                    try {
                        if (AnalyticsLogger.loadingDialog?.isShowing == true) {
                            AnalyticsLogger.loadingDialog?.dismiss()
                            // Clearing the static reference makes later runs see null and skip the
                            // dismiss.
                            AnalyticsLogger.loadingDialog = null
                        }
                    } catch (e: IllegalArgumentException) {
                    }
                }
                fragment.let {
                    val context = it.mContext
                    // Wi-Fi state comes from the application context's WifiManager, while the
                    // network check uses the fragment's own context.
                    val wifiMgr = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    var isConnected = false
                    // Counts as connected only when Wi-Fi is enabled and the active network uses
                    // Wi-Fi or cellular. Cellular with Wi-Fi switched off therefore takes the offline path.
                    if (wifiMgr.isWifiEnabled) {
                        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // With no active network, isConnected stays false and the scan-result path
                        // is taken.
                        val activeNetwork = cm.activeNetwork
                        if (activeNetwork != null) {
                            val caps = cm.getNetworkCapabilities(activeNetwork)
                            // Example: Wi-Fi enabled and an active cellular network counts as
                            // connected; an active network with neither transport, such as
                            // Ethernet, counts as offline.
                            if (caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                        || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                            ) {
                                isConnected = true
                            }
                        }
                    }
                    // When online and fragment.hotspots is null, no markers are redrawn, yet the
                    // chip styling and sheet hiding below still run.
                    if (isConnected) {
                        val hotspots = fragment.hotspots
                        if (hotspots != null) {
                            // mapSynced is set before updateHotspotMarkers, so the new value is
                            // already in place during that call.
                            fragment.mapSynced = false
                            fragment.updateHotspotMarkers(hotspots)
                        }
                    } else {
                        val value = fragment.viewModel.getScanResults().value
                        // An empty scan list skips the update and leaves whatever markers were on
                        // the map before.
                        if (value.size > 0) {
                            fragment.mapSynced = false
                            // Reads getScanResults() again instead of reusing value, so it passes
                            // whatever the source holds at this moment.
                            fragment.updateHotspotMarkers(fragment.viewModel.getScanResults().value)
                        }
                    }
                }
                // The pressed background is applied whether or not any markers were updated.
                view.setBackground(fragment.mContext.getDrawable(R.drawable.bg_btn_filtertype_pressed))
                // Any theme value other than the exact string light gets the night styling.
                if (fragment.sharedPref.theme == "light") {
                    // In the light theme each reset chip gets the map background and black text;
                    // the night branch changes only backgrounds and leaves text colors as they
                    // were.
                    fragment.setChipBackground(R.drawable.filter_chip_bg_map, fragment.mBtnstable)
                    fragment.mBtnstable.setTextColor(fragment.mContext.getColor(R.color.black))
                    fragment.setChipBackground(R.drawable.filter_chip_bg_map, fragment.mBtnpublic)
                    fragment.mBtnpublic.setTextColor(fragment.mContext.getColor(R.color.black))
                    fragment.setChipBackground(R.drawable.filter_chip_bg_map, fragment.mBtnprotected)
                    fragment.mBtnprotected.setTextColor(fragment.mContext.getColor(R.color.black))
                } else {
                    fragment.setChipBackground(R.drawable.filter_chip_bg_night, fragment.mBtnstable)
                    fragment.setChipBackground(R.drawable.filter_chip_bg_night, fragment.mBtnpublic)
                    fragment.setChipBackground(R.drawable.filter_chip_bg_night, fragment.mBtnprotected)
                }
                // The sheet closes after every filter choice.
                fragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            // Same flow as type 0, but the list is narrowed to quality == 2 and mapSynced is set
            // to true.
            1 -> {
                // Filter: Stable (quality == 2)
                val fragment = this.fragment
                if (fragment.activity != null) {
                    try {
                        if (AnalyticsLogger.loadingDialog?.isShowing == true) {
                            AnalyticsLogger.loadingDialog?.dismiss()
                            AnalyticsLogger.loadingDialog = null
                        }
                    } catch (e: IllegalArgumentException) {
                    }
                }
                fragment.let {
                    val context = it.mContext
                    val wifiMgr = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    var isConnected = false
                    if (wifiMgr.isWifiEnabled) {
                        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork = cm.activeNetwork
                        if (activeNetwork != null) {
                            val caps = cm.getNetworkCapabilities(activeNetwork)
                            if (caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                        || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                            ) {
                                isConnected = true
                            }
                        }
                    }
                    if (isConnected) {
                        val hotspots = fragment.hotspots
                        if (hotspots != null) {
                            // Example: hotspots with qualities [2, 1, 2] leave two entries, so two
                            // hotspots are passed to updateHotspotMarkers.
                            val filtered = hotspots.filter { it.quality == 2 }
                            fragment.mapSynced = true
                            fragment.updateHotspotMarkers(filtered)
                        }
                    } else {
                        val value = fragment.viewModel.getScanResults().value
                        if (value.size > 0) {
                            // A filter that matches nothing still calls updateHotspotMarkers with
                            // an empty list; only an empty unfiltered scan list skips the call.
                            val filtered = fragment.viewModel.getScanResults().value.filter { it.quality == 2 }
                            fragment.mapSynced = true
                            fragment.updateHotspotMarkers(filtered)
                        }
                    }
                }
                view.setBackground(fragment.mContext.getDrawable(R.drawable.bg_btn_filtertype_pressed))
                if (fragment.sharedPref.theme == "light") {
                    // Resets protected, public and all, the three chips other than stable.
                    fragment.setChipBackground(R.drawable.filter_chip_bg_map, fragment.mBtnprotected)
                    fragment.mBtnprotected.setTextColor(fragment.mContext.getColor(R.color.black))
                    fragment.setChipBackground(R.drawable.filter_chip_bg_map, fragment.mBtnpublic)
                    fragment.mBtnpublic.setTextColor(fragment.mContext.getColor(R.color.black))
                    fragment.setChipBackground(R.drawable.filter_chip_bg_map, fragment.mBtnall)
                    fragment.mBtnall.setTextColor(fragment.mContext.getColor(R.color.black))
                } else {
                    fragment.setChipBackground(R.drawable.filter_chip_bg_night, fragment.mBtnprotected)
                    fragment.setChipBackground(R.drawable.filter_chip_bg_night, fragment.mBtnpublic)
                    fragment.setChipBackground(R.drawable.filter_chip_bg_night, fragment.mBtnall)
                }
                fragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            // Protected filter: keeps entries whose is_public is 0 and sets mapSynced to true.
            2 -> {
                // Filter: Protected (is_public == 0)
                val fragment = this.fragment
                if (fragment.activity != null) {
                    try {
                        if (AnalyticsLogger.loadingDialog?.isShowing == true) {
                            AnalyticsLogger.loadingDialog?.dismiss()
                            AnalyticsLogger.loadingDialog = null
                        }
                    } catch (e: IllegalArgumentException) {
                    }
                }
                fragment.let {
                    val context = it.mContext
                    val wifiMgr = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    var isConnected = false
                    if (wifiMgr.isWifiEnabled) {
                        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork = cm.activeNetwork
                        if (activeNetwork != null) {
                            val caps = cm.getNetworkCapabilities(activeNetwork)
                            if (caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                        || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                            ) {
                                isConnected = true
                            }
                        }
                    }
                    if (isConnected) {
                        val hotspots = fragment.hotspots
                        if (hotspots != null) {
                            val filtered = hotspots.filter { it.is_public == 0 }
                            fragment.mapSynced = true
                            fragment.updateHotspotMarkers(filtered)
                        }
                    } else {
                        val value = fragment.viewModel.getScanResults().value
                        if (value.size > 0) {
                            val filtered = fragment.viewModel.getScanResults().value.filter { it.is_public == 0 }
                            fragment.mapSynced = true
                            fragment.updateHotspotMarkers(filtered)
                        }
                    }
                }
                view.setBackground(fragment.mContext.getDrawable(R.drawable.bg_btn_filtertype_pressed))
                if (fragment.sharedPref.theme == "light") {
                    // Resets stable, public and all, the three chips other than protected.
                    fragment.setChipBackground(R.drawable.filter_chip_bg_map, fragment.mBtnstable)
                    fragment.mBtnstable.setTextColor(fragment.mContext.getColor(R.color.black))
                    fragment.setChipBackground(R.drawable.filter_chip_bg_map, fragment.mBtnpublic)
                    fragment.mBtnpublic.setTextColor(fragment.mContext.getColor(R.color.black))
                    fragment.setChipBackground(R.drawable.filter_chip_bg_map, fragment.mBtnall)
                    fragment.mBtnall.setTextColor(fragment.mContext.getColor(R.color.black))
                } else {
                    fragment.setChipBackground(R.drawable.filter_chip_bg_night, fragment.mBtnstable)
                    fragment.setChipBackground(R.drawable.filter_chip_bg_night, fragment.mBtnpublic)
                    fragment.setChipBackground(R.drawable.filter_chip_bg_night, fragment.mBtnall)
                }
                fragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            else -> {
                // Filter: Public (is_public == 1)
                val fragment = this.fragment
                if (fragment.activity != null) {
                    try {
                        if (AnalyticsLogger.loadingDialog?.isShowing == true) {
                            AnalyticsLogger.loadingDialog?.dismiss()
                            AnalyticsLogger.loadingDialog = null
                        }
                    } catch (e: IllegalArgumentException) {
                    }
                }
                fragment.let {
                    val context = it.mContext
                    val wifiMgr = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    var isConnected = false
                    if (wifiMgr.isWifiEnabled) {
                        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val activeNetwork = cm.activeNetwork
                        if (activeNetwork != null) {
                            val caps = cm.getNetworkCapabilities(activeNetwork)
                            if (caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                        || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                            ) {
                                isConnected = true
                            }
                        }
                    }
                    if (isConnected) {
                        val hotspots = fragment.hotspots
                        if (hotspots != null) {
                            // Any type other than 0, 1 or 2 ends up here, so an out-of-range value
                            // quietly applies the public filter.
                            val filtered = hotspots.filter { it.is_public == 1 }
                            fragment.mapSynced = true
                            fragment.updateHotspotMarkers(filtered)
                        }
                    } else {
                        val value = fragment.viewModel.getScanResults().value
                        if (value.size > 0) {
                            val filtered = fragment.viewModel.getScanResults().value.filter { it.is_public == 1 }
                            fragment.mapSynced = true
                            fragment.updateHotspotMarkers(filtered)
                        }
                    }
                }
                view.setBackground(fragment.mContext.getDrawable(R.drawable.bg_btn_filtertype_pressed))
                if (fragment.sharedPref.theme == "light") {
                    // Resets stable, protected and all, the three chips other than public.
                    fragment.setChipBackground(R.drawable.filter_chip_bg_map, fragment.mBtnstable)
                    fragment.mBtnstable.setTextColor(fragment.mContext.getColor(R.color.black))
                    fragment.setChipBackground(R.drawable.filter_chip_bg_map, fragment.mBtnprotected)
                    fragment.mBtnprotected.setTextColor(fragment.mContext.getColor(R.color.black))
                    fragment.setChipBackground(R.drawable.filter_chip_bg_map, fragment.mBtnall)
                    fragment.mBtnall.setTextColor(fragment.mContext.getColor(R.color.black))
                } else {
                    fragment.setChipBackground(R.drawable.filter_chip_bg_night, fragment.mBtnstable)
                    fragment.setChipBackground(R.drawable.filter_chip_bg_night, fragment.mBtnprotected)
                    fragment.setChipBackground(R.drawable.filter_chip_bg_night, fragment.mBtnall)
                }
                // Hiding the sheet comes last, after the markers and chip styles are updated.
                fragment.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }
}
