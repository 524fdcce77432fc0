package unnamed

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.map.MapFragment

/**
 * The map's check two seconds after it is ready (kind 9). Offline, the hotspots kept from last
 * time become markers when the map was synced before; otherwise the spinner goes and, while the
 * map is the current screen, the no-internet dialog is shown. Online there is nothing to do.
 * (DelayedTask.java under the same name is an ads-SDK timer and stays out of the build.)
 */
class DelayedTask(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        val mapFragment = target as MapFragment
        val appContext = mapFragment.mContext
        val wifiManager = appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        var isConnected = false
        // Counts as connected only when Wi-Fi is enabled and the active network uses Wi-Fi or
        // cellular transport.
        if (wifiManager.isWifiEnabled) {
            val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                ) {
                    isConnected = true
                }
            }
        }
        if (isConnected) return
        val saved = mapFragment.viewModel.getScanResults().value
        if (saved.size > 0 && mapFragment.sharedPref.prefs.getBoolean("is_map_sync", false)) {
            if (!mapFragment.mapSynced) {
                mapFragment.updateHotspotMarkers(saved)
            }
            return
        }
        mapFragment.binding?.loadingProgressBar?.visibility = View.GONE
        val currentDestId = mapFragment.navigator.currentBackStackEntry?.destination?.id ?: return
        if (currentDestId != R.id.mapFragment) return
        val context = mapFragment.activity ?: return
        val dialogView = LayoutInflater.from(context).inflate(R.layout.not_internet_dialog, null)
        // OK closes the dialog while the map is still the current screen and the activity lives.
        dialogView.findViewById<TextView>(R.id.ok_btn).setOnClickListener {
            try {
                if (mapFragment.navigator.currentBackStackEntry?.destination?.id == R.id.mapFragment &&
                    !context.isFinishing && !context.isDestroyed
                ) {
                    mapFragment.alertDialog?.dismiss()
                }
            } catch (e: Exception) {
            }
        }
        mapFragment.alertDialog = AlertDialog.Builder(context).setView(dialogView).create()
        mapFragment.alertDialog?.let {
            it.setCancelable(false)
            it.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        if (!context.isFinishing && !context.isDestroyed && mapFragment.alertDialog?.isShowing == false) {
            mapFragment.alertDialog?.show()
        }
    }
}
