/*
 * Keeps the state of a Wi-Fi security check: boolean flags, a signal value, a status text and the
 * current WifiInfo, each built lazily by its initializer on first read. checkSecurity hands the
 * given WifiInfo and capabilities string, with this view model, to CheckSecurityCoroutine, which
 * runs on the default dispatcher in a scope tied to this view model. A WifiNetworkCallback is also
 * built lazily with a reference back to this view model, and onCleared unregisters it through the
 * ConnectivityManager passed to the constructor.
 */
package com.obbetor.wifianalyzer.ui.main.securitytest;

import coroutines.Dispatchers;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import flow.StateFlow;

import stdlib.LazyHolder;

import securitytasks.CheckSecurityCoroutine;

import common.Coroutines;

import functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import runtime.Lambda;

public final class SecurityViewModel extends ViewModel {

    /**
     * Set by the constructor; onCleared uses it to unregister the network callback.
     */
    @NotNull
    public final ConnectivityManager connectivityManager;

    @NotNull
    public final LazyHolder connected$delegate = new LazyHolder<>(ConnectedFlagInit.INSTANCE);

    @NotNull
    public final LazyHolder rssi$delegate = new LazyHolder<>(RssiInit.INSTANCE);

    @NotNull
    public final LazyHolder statusMessage$delegate = new LazyHolder<>(StatusMessageInit.INSTANCE);

    @NotNull
    public final WifiManager wifiManager;

    @NotNull
    public final LazyHolder scanning$delegate = new LazyHolder<>(ScanningFlagInit.INSTANCE);

    @NotNull
    public final LazyHolder secured$delegate = new LazyHolder<>(SecuredFlagInit.INSTANCE);

    @NotNull
    public final LazyHolder enabled$delegate = new LazyHolder<>(EnabledFlagInit.INSTANCE);

    @NotNull
    public final LazyHolder wifiInfo$delegate = new LazyHolder<>(WifiInfoLiveDataInit.INSTANCE);

    @NotNull
    public final LazyHolder loading$delegate = new LazyHolder<>(LoadingFlagInit.INSTANCE);

    @NotNull
    public final LazyHolder busy$delegate = new LazyHolder<>(BusyFlagInit.INSTANCE);

    /**
     * Unlike the other holders this one gets a fresh initializer instance, since building the
     * callback needs the enclosing view model.
     */
    @NotNull
    public final LazyHolder networkCallback$delegate = new LazyHolder<>(new NetworkCallbackInit());

    // Creates the network callback bound to this view model on first use.
    private final class NetworkCallbackInit extends Lambda implements Function0 {
        NetworkCallbackInit() {
            super(0);
        }

        @Override
        public final WifiNetworkCallback invoke() {
            return new WifiNetworkCallback(SecurityViewModel.this);
        }
    }

    public final void checkSecurity(@NotNull WifiInfo info, @Nullable String capabilities) {
        // Returns at once without waiting for the check; the coroutine receives the capabilities,
        // this view model and the info, and runs on the default dispatcher.
        Coroutines.launch(Coroutines.scopeOf(this), Dispatchers.Default, 0, new CheckSecurityCoroutine(capabilities, this, info, null), 2);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        try {
            // Reading the holder builds the callback if it was never read, and unregistering a
            // callback that was never registered throws, so any exception is ignored to let
            // clearing finish.
            this.connectivityManager.unregisterNetworkCallback((WifiNetworkCallback) this.networkCallback$delegate.getValue());
        } catch (Exception unused) {
        }
    }

    @NotNull
    public final MutableLiveData<WifiInfo> getWifiInfo() {
        return (MutableLiveData<WifiInfo>) this.wifiInfo$delegate.getValue();
    }

    @NotNull
    public final StateFlow<Boolean> getScanning() {
        // Each getter reads its lazy holder, so the first call creates a flow starting at false;
        // the cast hands callers only the read-only StateFlow type.
        return (StateFlow<Boolean>) this.scanning$delegate.getValue();
    }

    @NotNull
    public final StateFlow<Boolean> getConnected() {
        return (StateFlow<Boolean>) this.connected$delegate.getValue();
    }

    @NotNull
    public final StateFlow<Boolean> getSecured() {
        return (StateFlow<Boolean>) this.secured$delegate.getValue();
    }

    @NotNull
    public final StateFlow<Boolean> getEnabled() {
        return (StateFlow<Boolean>) this.enabled$delegate.getValue();
    }

    @NotNull
    public final StateFlow<Boolean> getLoading() {
        return (StateFlow<Boolean>) this.loading$delegate.getValue();
    }

    public SecurityViewModel(@NotNull Application application, @NotNull WifiManager mWifiManager, @NotNull ConnectivityManager mConnectivityManager) {
        super();
        this.wifiManager = mWifiManager;
        this.connectivityManager = mConnectivityManager;
    }
}
