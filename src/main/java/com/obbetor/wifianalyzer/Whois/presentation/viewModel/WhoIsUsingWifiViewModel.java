/*
 * Holds the screen state for finding which devices use the Wi-Fi network. The repository and
 * connectivity manager are injected, while the boolean LiveData holders and the network callback
 * are built lazily through delegates. Two state flows hold device lists that start empty. The
 * constructor runs a coroutine step only after every delegate is assigned, and onCleared reaches
 * the callback through the same delegate.
 */
package com.obbetor.wifianalyzer.Whois.presentation.viewModel;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obbetor.wifianalyzer.Whois.domain.repository.WhoisDeviceRepo;
import com.obbetor.wifianalyzer.helpers.MySettings;
import com.obbetor.wifianalyzer.models.WhoisDevice;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.SpeedUpdateCoroutine;
import unnamed.WifiNetworkCallback;

/**
 * Holds scan, connection, device, error and permission state, each a LiveData made on first use,
 * the known and unknown devices of a network, and unregisters the network callback when cleared.
 */
public final class WhoIsUsingWifiViewModel extends ViewModel {
   public final ConnectivityManager connectivityManager;
   public final Lazy<MutableLiveData<Boolean>> connectionState$delegate;
   public final Lazy<MutableLiveData<Boolean>> deviceState$delegate;
   public final Lazy<MutableLiveData<Boolean>> errorState$delegate;
   public final Lazy<WifiNetworkCallback> networkCallback$delegate;
   public final Lazy<MutableLiveData<Boolean>> permissionState$delegate;
   public final WhoisDeviceRepo repo;
   public final Lazy<MutableLiveData<Boolean>> scanState$delegate;
   public boolean callbackRegistered;
   /**
    * Both flows start with an empty mutable list, so collectors see an empty list rather than null
    * before any scan.
    */
   public final MutableStateFlow<List<WhoisDevice>> knownDevices = StateFlowKt.MutableStateFlow(new ArrayList<>());
   public final MutableStateFlow<List<WhoisDevice>> unknownDevices = StateFlowKt.MutableStateFlow(new ArrayList<>());

   public WhoIsUsingWifiViewModel(Application application, WhoisDeviceRepo repo, WifiManager mWifiManager, MySettings settingsStore, ConnectivityManager mConnectivityManager) {
      super();
      // These checks fail fast on a null argument, before any field is assigned.
      Intrinsics.checkNotNullParameter(repo, "repo");
      Intrinsics.checkNotNullParameter(mWifiManager, "mWifiManager");
      Intrinsics.checkNotNullParameter(mConnectivityManager, "mConnectivityManager");
      this.repo = repo;
      this.connectivityManager = mConnectivityManager;
      // Kotlin's default lazy is synchronized, so each LiveData is created once, on the first
      // getValue call, even across threads.
      this.scanState$delegate = LazyKt.lazy(MutableLiveData::new);
      this.connectionState$delegate = LazyKt.lazy(MutableLiveData::new);
      this.deviceState$delegate = LazyKt.lazy(MutableLiveData::new);
      // The callback receives this ViewModel, so it can post to the state holders above.
      this.networkCallback$delegate = LazyKt.lazy(() -> new WifiNetworkCallback(this));
      this.errorState$delegate = LazyKt.lazy(MutableLiveData::new);
      this.permissionState$delegate = LazyKt.lazy(MutableLiveData::new);
      // The Wi-Fi network callback is registered once the state holders above exist.
      new SpeedUpdateCoroutine(this, null, 14).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final void onCleared() {
      try {
         // If the callback was never read before, getValue builds it here, and unregistering a
         // callback that was never registered throws, which the catch absorbs.
         this.connectivityManager.unregisterNetworkCallback(this.networkCallback$delegate.getValue());
      } catch (Exception ignored) {
         // failures while unregistering are ignored
      }

   }
}
