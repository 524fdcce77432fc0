package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiViewModel;

public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final WhoIsUsingWifiViewModel viewModel;

    /**
     * The view model's scan state tells whether Wi-Fi is available; its device state is set when
     * the network is lost.
     */
    public WifiNetworkCallback(WhoIsUsingWifiViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onAvailable(Network network) {
        this.viewModel.scanState$delegate.getValue().postValue(Boolean.TRUE);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
    }

    /**
     * Losing the network clears the scan state and also sets the device state to true.
     */
    @Override
    public final void onLost(Network network) {
        this.viewModel.scanState$delegate.getValue().postValue(Boolean.FALSE);
        this.viewModel.deviceState$delegate.getValue().postValue(Boolean.TRUE);
    }
}
