// Stand-in for WifiUtils (com.thanosfisherman.wifiutils, not served):
// com.thanosfisherman.wifiutils.WifiUtils. connectWith(ssid, password).start() hands the
// connection to the platform: from Android 10 a WifiNetworkSpecifier network request through
// ConnectivityManager (success when the network is available, COULD_NOT_CONNECT when the
// request ends unavailable), before that WifiManager.addNetwork/enableNetwork, watching the
// supplicant and network state broadcasts (success when connected to the SSID,
// AUTHENTICATION_ERROR_OCCURRED on a wrong password, TIMEOUT_OCCURRED after the timeout).
// Wi-Fi that is off and cannot be switched on gives COULD_NOT_ENABLE_WIFI.
package com.thanosfisherman.wifiutils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode;
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;

/**
 * Connects straight to the given SSID without first scanning for it, unlike the WifiUtils library,
 * which scans and reports a not-found error when the network is absent; here an absent network
 * shows up only as COULD_NOT_CONNECT, an authentication error or a timeout.
 */
public final class WifiUtils {
    private final Context context;
    private final WifiManager wifiManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String ssid;
    private String password;
    private long timeoutMillis = 30000L;
    private ConnectionSuccessListener listener;

    private WifiUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    @NonNull
    public static WifiUtils withContext(@NonNull Context context) {
        return new WifiUtils(context);
    }

    @NonNull
    public WifiUtils connectWith(@NonNull String ssid, @NonNull String password) {
        this.ssid = ssid;
        this.password = password;
        return this;
    }

    @NonNull
    public WifiUtils setTimeout(long timeOutMillis) {
        this.timeoutMillis = timeOutMillis;
        return this;
    }

    @NonNull
    public WifiUtils onConnectionResult(@NonNull ConnectionSuccessListener listener) {
        this.listener = listener;
        return this;
    }

    @SuppressWarnings("deprecation")
    public void start() {
        if (wifiManager == null || (!wifiManager.isWifiEnabled() && !wifiManager.setWifiEnabled(true))) {
            report(false, ConnectionErrorCode.COULD_NOT_ENABLE_WIFI);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestNetwork();
        } else {
            connectLegacy();
        }
    }

    private void report(final boolean success, final ConnectionErrorCode errorCode) {
        final ConnectionSuccessListener target = listener;
        listener = null;
        if (target == null) {
            return;
        }
        handler.post(() -> {
            if (success) {
                target.success();
            } else {
                target.failed(errorCode);
            }
        });
    }

    @SuppressLint("NewApi")
    private void requestNetwork() {
        WifiNetworkSpecifier.Builder specifier = new WifiNetworkSpecifier.Builder().setSsid(ssid);
        if (password != null && !password.isEmpty()) {
            specifier.setWpa2Passphrase(password);
        }
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier.build())
                .build();
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            report(false, ConnectionErrorCode.COULD_NOT_CONNECT);
            return;
        }
        connectivityManager.requestNetwork(request, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                connectivityManager.bindProcessToNetwork(network);
                report(true, null);
            }

            @Override
            public void onUnavailable() {
                report(false, ConnectionErrorCode.COULD_NOT_CONNECT);
            }
        }, (int) Math.min(Integer.MAX_VALUE, Math.max(1L, timeoutMillis)));
    }

    @SuppressWarnings("deprecation")
    private void connectLegacy() {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (password == null || password.isEmpty()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
        }
        int networkId = wifiManager.addNetwork(config);
        if (networkId == -1 || !wifiManager.enableNetwork(networkId, true)) {
            report(false, ConnectionErrorCode.COULD_NOT_CONNECT);
            return;
        }
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(intent.getAction())
                        && intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1) == WifiManager.ERROR_AUTHENTICATING) {
                    finish(this, false, ConnectionErrorCode.AUTHENTICATION_ERROR_OCCURRED);
                    return;
                }
                WifiInfo info = wifiManager.getConnectionInfo();
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (networkInfo != null && networkInfo.isConnected() && info != null
                        && config.SSID.equals(info.getSSID())) {
                    finish(this, true, null);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        context.registerReceiver(receiver, filter);
        handler.postDelayed(() -> finish(receiver, false, ConnectionErrorCode.TIMEOUT_OCCURRED), timeoutMillis);
    }

    private void finish(BroadcastReceiver receiver, boolean success, ConnectionErrorCode errorCode) {
        if (listener == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // already unregistered
        }
        report(success, errorCode);
    }
}
