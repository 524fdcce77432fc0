/*
 * Keeps the Wi-Fi and connectivity managers together with a set of h_2 holders, each built in the
 * constructor from a factory in this package. Each getter casts its holder's value to the type
 * callers see, so a holder's factory must return a matching type. runSecurityTest hands a new
 * SecurityTestTask to b_2.P along with b_2.L(this) and o0_2.b. When the view model is cleared,
 * onCleared unregisters the WifiNetworkCallback that the networkCallback holder returns from the
 * connectivity manager.
 */
package com.obbetor.wifianalyzer.ui.securitytest;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import be.o0_2;

import ee.i_2;

import hd.h_2;

import qa.b_2;

import security.SecurityTestTask;

import td.k_2;
import td.l_2;

public final class SecurityViewModel extends ViewModel {
    public final ConnectivityManager connectivityManager;
    public final h_2 isConnected$delegate;
    public final h_2 isScanning$delegate;
    public final h_2 networkCallback$delegate;
    public final h_2 securityNote$delegate;
    public final h_2 signalLevel$delegate;
    public final h_2 wepSupported$delegate;
    public final h_2 wifiInfoState$delegate;
    public final WifiManager wifiManager;
    public final h_2 wpa3Supported$delegate;
    public final h_2 wpaSupported$delegate;
    public final h_2 wpsEnabled$delegate;

    /**
     * Each manager goes through k_2.f with its parameter name before it is stored. Every holder
     * except networkCallback shares its factory's static INSTANCE.
     */
    public SecurityViewModel(Application application, WifiManager mWifiManager, ConnectivityManager mConnectivityManager) {
        k_2.f(mWifiManager, "mWifiManager");
        k_2.f(mConnectivityManager, "mConnectivityManager");
        this.wifiManager = mWifiManager;
        this.connectivityManager = mConnectivityManager;
        this.wepSupported$delegate = new h_2<>(WepSupportedFactory.INSTANCE);
        this.wpaSupported$delegate = new h_2<>(WpaSupportedFactory.INSTANCE);
        this.wpa3Supported$delegate = new h_2<>(Wpa3SupportedFactory.INSTANCE);
        this.wpsEnabled$delegate = new h_2<>(WpsEnabledFactory.INSTANCE);
        this.wifiInfoState$delegate = new h_2<>(WifiInfoStateFactory.INSTANCE);
        this.isScanning$delegate = new h_2<>(IsScanningFactory.INSTANCE);
        this.isConnected$delegate = new h_2<>(IsConnectedFactory.INSTANCE);
        this.networkCallback$delegate = new h_2<>(new NetworkCallbackFactory());
        this.signalLevel$delegate = new h_2<>(SignalLevelFactory.INSTANCE);
        this.securityNote$delegate = new h_2<>(SecurityNoteFactory.INSTANCE);
    }

    /**
     * The cast is unchecked, so it only holds while WifiInfoStateFactory returns a c0_2. The i_2
     * getters below rely on their own factories in the same way.
     */
    public final c0_2<WifiInfo> getWifiInfoState() {
        return (c0_2) this.wifiInfoState$delegate.getValue();
    }

    public final i_2<Boolean> getWpaSupported() {
        return (i_2) this.wpaSupported$delegate.getValue();
    }

    public final i_2<Boolean> getWepSupported() {
        return (i_2) this.wepSupported$delegate.getValue();
    }

    public final i_2<Boolean> getWpa3Supported() {
        return (i_2) this.wpa3Supported$delegate.getValue();
    }

    public final i_2<Boolean> getWpsEnabled() {
        return (i_2) this.wpsEnabled$delegate.getValue();
    }

    /**
     * info goes through k_2.f by name. str goes into the SecurityTestTask unchanged, together with
     * this view model, info and a null last argument.
     */
    public final void runSecurityTest(WifiInfo info, String str) {
        k_2.f(info, "info");
        b_2.P(b_2.L(this), o0_2.b, 0, new SecurityTestTask(str, this, info, null), 2);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        try {
            // Any exception from unregistering is caught and dropped, so clearing the view model
            // does not fail at this step.
            this.connectivityManager.unregisterNetworkCallback((WifiNetworkCallback) this.networkCallback$delegate.getValue());
        } catch (Exception e10) {
            // The callback may never have been registered.
        }
    }

    /** Lazily creates the network callback bound to this view model. */
    private final class NetworkCallbackFactory extends l_2 implements sd.a_2 {
        NetworkCallbackFactory() {
            super(0);
        }

        @Override
        public final Object d() {
            // The callback is built with SecurityViewModel.this, so this factory needs an
            // enclosing instance and cannot be a shared singleton like the others.
            return new WifiNetworkCallback(SecurityViewModel.this);
        }
    }
}
