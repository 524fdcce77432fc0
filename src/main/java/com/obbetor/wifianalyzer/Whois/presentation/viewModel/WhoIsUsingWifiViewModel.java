package com.obbetor.wifianalyzer.Whois.presentation.viewModel;

import ae.e0_2;
import ae.x_2;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import androidx.lifecycle.ViewModel;

import dd.i_2;

import repository.DeviceRepository;

import whois.ScanCollector;
import whois.WifiNetworkCallback;

import lc.a_2;

import settings.SettingsStore;

import r8.y_2;

import state.WifiStateType;

import functions.ViewModelFunction;

/**
 * Holds scan, connection, device, error and permission state, each created from its WifiStateType,
 * and unregisters the network callback when cleared.
 */
public final class WhoIsUsingWifiViewModel extends ViewModel {
   public final ConnectivityManager connectivityManager;
   public final i_2 connectionState$delegate;
   public final i_2 deviceState$delegate;
   public final i_2 errorState$delegate;
   public final i_2 networkCallback$delegate;
   public final i_2 permissionState$delegate;
   public final DeviceRepository repo;
   public final i_2 scanState$delegate;

   public WhoIsUsingWifiViewModel(Application application, DeviceRepository repo, WifiManager mWifiManager, SettingsStore settingsStore, ConnectivityManager mConnectivityManager) {
      super();
      a_2.l(repo, "repo");
      a_2.l(mWifiManager, "mWifiManager");
      a_2.l(mConnectivityManager, "mConnectivityManager");
      this.repo = repo;
      this.connectivityManager = mConnectivityManager;
      // The scan collector gets this view model before the state holders below are assigned.
      y_2.P(x_2.s(this), e0_2.b, 0, new ScanCollector(this, null), 2);
      this.scanState$delegate = new i_2(WifiStateType.SCAN);
      this.connectionState$delegate = new i_2(WifiStateType.CONNECTION);
      this.deviceState$delegate = new i_2(WifiStateType.DEVICE);
      this.networkCallback$delegate = new i_2(new ViewModelFunction(this, 17));
      this.errorState$delegate = new i_2(WifiStateType.ERROR);
      this.permissionState$delegate = new i_2(WifiStateType.PERMISSION);
   }

   @Override
   public final void onCleared() {
      // unregisterNetworkCallback throws IllegalArgumentException for a callback that was never
      // registered or is already unregistered; catching it lets clearing finish anyway.
      try {
         this.connectivityManager.unregisterNetworkCallback((WifiNetworkCallback)this.networkCallback$delegate.getValue());
      } catch (Exception ignored) {
         // failures while unregistering are ignored
      }

   }
}
