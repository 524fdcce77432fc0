package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.main.MainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * MainFragment's background work, by kind: 0 hides the bottom ad area for premium users, 1 hides
 * it while there is no network to load an ad, 2 shows it again when the network comes back,
 * 4 starts the location-based scan once location is granted, and any other kind (on resume)
 * refreshes the toolbar menu so the premium item follows the purchase state.
 */
class MainFragmentTask(
    val fragment: MainFragment,
    val continuation: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> if (BillingUtils.hasPurchases) {
                withContext(Dispatchers.Main) { fragment.binding.bottomLayout.visibility = View.GONE }
            }
            1 -> if (!hasNetwork()) {
                withContext(Dispatchers.Main) { fragment.binding.bottomLayout.visibility = View.GONE }
            }
            2 -> MainActivity.cacheUpdatedFlag.collect { connected ->
                if (fragment.view != null) {
                    fragment.binding.bottomLayout.visibility =
                        if (connected && !BillingUtils.hasPurchases) View.VISIBLE else View.GONE
                }
            }
            4 -> MainActivity.locationGrantedFlag.collect { granted ->
                if (granted && MainActivity.permissionRequests.isEmpty() && fragment.context != null) {
                    fragment.viewModel.startScan()
                }
            }
            else -> withContext(Dispatchers.Main) { fragment.activity?.invalidateOptionsMenu() }
        }
    }

    private fun hasNetwork(): Boolean {
        val manager = fragment.mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) } ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }
}
