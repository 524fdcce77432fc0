/*
 * Keeps MainViewModel's Wi-Fi state in step with whether GPS is on, driven by location provider
 * broadcasts. With GPS enabled it publishes the current connection, starts a scan unless
 * permission requests are pending, refreshes networks and sets MainActivity's shared readyFlag to
 * true. With GPS off it clears the Wi-Fi info and sets the flag to false. A null intent, any
 * action other than PROVIDERS_CHANGED, or a mode other than 0 does nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;

import com.obbetor.wifianalyzer.ui.MainActivity;
import com.obbetor.wifianalyzer.ui.main.MainViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Mode 0, from the two-argument constructor, tracks location-provider changes for MainViewModel.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final int mode;
    /**
     * Untyped slots that onReceive casts back; for mode 0 they must hold the LocationManager and
     * the MainViewModel, or the casts throw.
     */
    public Object payload;
    public Object state;
    public ConnectivityReceiver(LocationManager locationManager, MainViewModel mainViewModel) {
        mode = 0;
        payload = locationManager;
        state = mainViewModel;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch(mode) {
            case 0:
            {
                if (intent == null) {return;}
                if (!"android.location.PROVIDERS_CHANGED".equals(intent.getAction())) {
                    return;
                }
                LocationManager locationManager = (LocationManager) payload;
                MainViewModel mainViewModel = (MainViewModel) state;
                if (locationManager.isProviderEnabled("gps")) {
                    WifiInfo wifiInfo = mainViewModel.getWifiManager().getConnectionInfo();
                    // The SSID and wifi info are published only when the network id is valid (non-negative).
                    if (wifiInfo.getNetworkId() >= 0) {
                        String ssid = wifiInfo.getSSID();
                        // Throws NullPointerException if getSSID() returned null, before any state
                        // is set.
                        ssid.getClass();
                        // Removes every double quote, so an SSID reported with surrounding quotes,
                        // such as "Lab", becomes Lab.
                        mainViewModel.setLastSsid(ssid.replace("\"", ""));
                        mainViewModel.getWifiInfo().setValue(wifiInfo);
                    }
                    if (MainActivity.permissionRequests.isEmpty()) {
                        mainViewModel.startScan();
                    }
                    mainViewModel.refreshNetworks();
                    MutableStateFlow<Boolean> readyFlag = MainActivity.readyFlag;
                    Boolean enabled = Boolean.valueOf(true);
                    readyFlag.setValue(enabled);
                } else {
                    mainViewModel.getWifiInfo().setValue((WifiInfo) null);
                    MutableStateFlow<Boolean> readyFlag = MainActivity.readyFlag;
                    Boolean enabled = Boolean.valueOf(false);
                    readyFlag.setValue(enabled);
                }
                return;
            }
        }
    }
}
