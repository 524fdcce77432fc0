/*
 * Reloads the details screen's values when the WiFi network becomes available, when its
 * capabilities change and when it is lost.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.viewModelScope
import com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps the details screen's values current: each change of the WiFi network reads the connection
 * again.
 */
class WifiDetailNetworkCallback(val viewModel: WifiDetailViewModel) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        reload()
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        reload()
    }

    override fun onLost(network: Network) {
        reload()
    }

    private fun reload() {
        // Launches loader kind 0 on Dispatchers.IO inside viewModelScope, so reloads stop once the
        // view model is cleared. Each event starts its own load.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = WifiDetailLoader(viewModel, null, 0))
    }
}
