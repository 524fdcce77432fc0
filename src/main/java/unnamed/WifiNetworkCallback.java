package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiViewModel;

public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final WhoIsUsingWifiViewModel viewModel;

    /**
     * Each callback assumes scanStatus and deviceCount already hold a StateValue. A null value
     * throws on the cast's method call.
     */
    public WifiNetworkCallback(WhoIsUsingWifiViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onAvailable(Network network) {
        ((StateValue) this.viewModel.scanStatus.getValue()).updateState(null, Boolean.TRUE);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
    }

    /**
     * Losing the network clears scanStatus and also sets deviceCount to true.
     */
    @Override
    public final void onLost(Network network) {
        ((StateValue) this.viewModel.scanStatus.getValue()).updateState(null, Boolean.FALSE);
        ((StateValue) this.viewModel.deviceCount.getValue()).updateState(null, Boolean.TRUE);
    }
}
