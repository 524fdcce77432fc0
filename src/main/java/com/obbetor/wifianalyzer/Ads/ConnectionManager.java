/*
 * Answers whether the active network reports internet capability by querying ConnectivityManager.
 * Each call reads the current state afresh.
 */
package com.obbetor.wifianalyzer.Ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Tells whether the device has a network that reaches the internet (validated, or at least
 * claiming internet capability).
 */
public class ConnectionManager {
    private final Context context;

    public ConnectionManager(Context context) {
        this.context = context;
    }

    public boolean isInternetConnected() {
        // A missing service, no active network or no capabilities all count as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        // Only NET_CAPABILITY_INTERNET is checked, so a network that claims internet access counts
        // even if it is not validated.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
