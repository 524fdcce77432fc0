package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.util.Log;

import com.obbetor.wifianalyzer.ui.MainActivity;
import com.obbetor.wifianalyzer.ui.main.MainViewModel;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Mode 0, from the two-argument constructor, tracks location-provider changes. Mode 1, from the
 * no-argument constructor, starts one background sync on connectivity and then unregisters itself.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final int mode;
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
                // Any action other than a provider change returns early.
                if (!kotlin.text.c.i(intent.getAction(), "android.location.PROVIDERS_CHANGED", false)) {
                    return;
                }
                LocationManager locationManager = (LocationManager) payload;
                MainViewModel mainViewModel = (MainViewModel) state;
                if (locationManager.isProviderEnabled("gps")) {
                    WifiInfo wifiInfo = mainViewModel.wifiManager.getConnectionInfo();
                    // The SSID and wifi info are published only when the network id is positive.
                    if (wifiInfo.getNetworkId() > 0) {
                        String ssid = wifiInfo.getSSID();
                        // getClass() throws on a null SSID before it is used.
                        ssid.getClass();
                        mainViewModel.lastSsid = kotlin.text.c.l(ssid, "\"", "");
                        mainViewModel.getWifiInfo().setValue(wifiInfo);
                    }
                    // A scan starts only when no permission request is pending. The network
                    // refresh runs in both cases.
                    if (MainActivity.permissionRequests.isEmpty()) {
                        mainViewModel.startScan();
                    }
                    mainViewModel.refreshNetworks();
                    FlagState readyFlag = MainActivity.readyFlag;
                    Boolean enabled = Boolean.valueOf(true);
                    readyFlag.updateState((Object)null, enabled);
                } else {
                    // With GPS off, the wifi info is cleared and the ready flag set to false.
                    mainViewModel.getWifiInfo().setValue((Object)null);
                    FlagState readyFlag = MainActivity.readyFlag;
                    Boolean enabled = Boolean.valueOf(false);
                    readyFlag.updateState((Object)null, enabled);
                }
                return;
            }
            case 1:
            {
                SyncTask holder = (SyncTask) payload;
                // payload is cleared after the first handled event. Broadcasts arriving before
                // unregistration completes are then ignored.
                if (holder == null || !holder.isDeviceConnected()) {
                    return;
                }
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                }
                SyncTask holder2 = (SyncTask) payload;
                Object messaging = holder2.messaging;
                FirebaseMessaging.b(0L, holder2);
                Context context2 = (Context) state;
                // state is set only by register(), so it stays null if registration never
                // happened.
                if (context2 != null) {
                    context2.unregisterReceiver(this);
                }
                // Clearing payload makes this receiver fire at most once.
                payload = null;
                return;
            }
        }
    }

    public void register() {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        SyncTask holder = (SyncTask) payload;
        // With no payload nothing is registered and state stays null.
        if (holder != null) {
            Context context = ((FirebaseMessaging) holder.messaging).b;
            state = context;
            context.registerReceiver(this, intentFilter);
        }
    }

    /**
     * payload starts null here. It must be set before register(), or the receiver is never
     * registered.
     */
    public ConnectivityReceiver() {
        mode = 1;
    }
}
