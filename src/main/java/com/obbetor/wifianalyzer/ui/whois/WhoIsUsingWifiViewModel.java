/*
 * Holds the state of the who-is-using-wifi screen in lazy holders: state flows for device lists,
 * the device count and status flags, live data for the error state, the vendor list and a network
 * callback. The constructor checks both managers for null and launches a background startup task.
 * It then binds each LazyValue to its producer, so each value is built only when a getter,
 * resolveVendor or onCleared reads it. resolveVendor maps a device name to a known vendor.
 * onCleared drops the scan listener and unregisters the network callback.
 */
package com.obbetor.wifianalyzer.ui.whois;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import androidx.lifecycle.ViewModel;

import com.obbetor.wifianalyzer.models.WhoisDevice;

import config.AppConfig;

import coroutines.DispatcherSet;

import data.Repository;

import flow.MutableValueFlow;

import functions.Producer;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import lazy.LazyValue;

import runtime.ArityLambda;
import runtime.Checks;

import scan.Scanner;

import support.CoroutineSupport;

import tasks.StartupTask;

import text.Strings;

public final class WhoIsUsingWifiViewModel extends ViewModel {
   public List<WhoisDevice> deviceList;
   public boolean scanInProgress;
   /**
    * onCleared sets this to null.
    */
   public Scanner.Listener scanListener;
   public final Repository repository;
   /**
    * onCleared uses this to unregister the network callback held in _refreshing.
    */
   public final ConnectivityManager connectivityManager;
   public final LazyValue _deviceCount;
   /**
    * Holds a WifiNetworkCallback bound to this view model, not a refresh flag.
    */
   public final LazyValue _refreshing;
   public final LazyValue _errorState;
   public final LazyValue _devices;
   public final LazyValue _historyDevices;
   /**
    * Read by resolveVendor; it yields the list from VendorListFactory.
    */
   public final LazyValue _vendorNames;
   public final LazyValue _connectedDevices;
   public final LazyValue _unknownDevices;
   public final LazyValue _blockedDevices;
   public final LazyValue _knownDevices;
   public final LazyValue _scanning;
   public final LazyValue _loading;
   public final LazyValue _errorFlag;
   public final ScanExceptionHandler exceptionHandler;

   public WhoIsUsingWifiViewModel(Application application, Repository repository, WifiManager mWifiManager, AppConfig config, ConnectivityManager mConnectivityManager) {
      super();
      // Both managers are checked before any field is assigned. The Application and AppConfig
      // arguments are not checked.
      Checks.checkParameterNotNull(mWifiManager, "mWifiManager");
      Checks.checkParameterNotNull(mConnectivityManager, "mConnectivityManager");
      this.repository = repository;
      this.connectivityManager = mConnectivityManager;
      VendorListFactory vendorListFactory = VendorListFactory.INSTANCE;
      this._vendorNames = new LazyValue(vendorListFactory);
      // Starts StartupTask for this view model on the background dispatcher, within the scope
      // returned for this view model. At this point only repository, connectivityManager and
      // _vendorNames are assigned.
      CoroutineSupport.launch(CoroutineSupport.scopeOf(this), DispatcherSet.background, 0, new StartupTask(this, null), 2);
      NullableLiveDataFactory nullableLiveDataFactory = NullableLiveDataFactory.INSTANCE;
      this._errorState = new LazyValue(nullableLiveDataFactory);
      DevicesListFactory devicesListFactory = DevicesListFactory.INSTANCE;
      this._devices = new LazyValue(devicesListFactory);
      HistoryDevicesFactory historyDevicesFactory = HistoryDevicesFactory.INSTANCE;
      this._historyDevices = new LazyValue(historyDevicesFactory);
      LazyValue connectedDevices = new LazyValue(ConnectedDevicesListFactory.INSTANCE);
      this._connectedDevices = connectedDevices;
      BlockedDevicesFactory blockedDevicesFactory = BlockedDevicesFactory.INSTANCE;
      this._blockedDevices = new LazyValue(blockedDevicesFactory);
      KnownDevicesFactory knownDevicesFactory = KnownDevicesFactory.INSTANCE;
      this._knownDevices = new LazyValue(knownDevicesFactory);
      DeviceCountFactory deviceCountFactory = DeviceCountFactory.INSTANCE;
      this._deviceCount = new LazyValue(deviceCountFactory);
      UnknownDevicesFactory unknownDevicesFactory = UnknownDevicesFactory.INSTANCE;
      this._unknownDevices = new LazyValue(unknownDevicesFactory);
      ScanningFlagFactory scanningFlagFactory = ScanningFlagFactory.INSTANCE;
      this._scanning = new LazyValue(scanningFlagFactory);

      // Creates the network callback bound to this view model on first use.
      final class NetworkCallbackFactory extends ArityLambda implements Producer {
         public NetworkCallbackFactory() {
            super(0);
         }

         @Override
         public final Object invoke() {
            // The callback captures the enclosing view model, so it keeps a reference to it.
            return new WifiNetworkCallback(WhoIsUsingWifiViewModel.this);
         }
      }

      // onCleared unregisters whatever this LazyValue returns, so registration must use the same
      // instance.
      LazyValue refreshing = new LazyValue(new NetworkCallbackFactory());
      this._refreshing = refreshing;
      Producer loadingFlagFactory = LoadingFlagFactory.INSTANCE;
      this._loading = new LazyValue(loadingFlagFactory);
      this._errorFlag = new LazyValue(ErrorFlagFactory.INSTANCE);
      // This handler discards any exception passed to it.
      this.exceptionHandler = new ScanExceptionHandler();
   }

   // Returns the first known vendor whose name occurs in the given name, or the name itself.
   public static final String resolveVendor(WhoIsUsingWifiViewModel model, String name) {
      // Example: "Samsung Galaxy" lowercases to "samsung galaxy". "apple" does not match,
      // "samsung" does, so the result is "samsung". "Pixel" matches no entry, so it comes back
      // unchanged.
      List<String> vendors = (List<String>) model._vendorNames.getValue();
      Iterator<String> iterator = vendors.iterator();

      String vendor;
      String lowerName;
      String lowerVendor;
      do {
         // If the list runs out without a match, the original name is returned with its own
         // casing.
         if (!iterator.hasNext()) {
            return name;
         }

         vendor = iterator.next();
         // Locale.US keeps lowercasing independent of the device locale; for example, "I" becomes
         // "i" even under a Turkish locale.
         Locale locale = Locale.US;
         Checks.checkExpressionNotNull(locale, "US");
         // The name is lowercased again on every iteration; the result only feeds the containment
         // test.
         lowerName = name.toLowerCase(locale);
         Checks.checkExpressionNotNull(lowerName, "this as java.lang.String).toLowerCase(locale)");
         lowerVendor = vendor.toLowerCase(locale);
         Checks.checkExpressionNotNull(lowerVendor, "this as java.lang.String).toLowerCase(locale)");
      } while(!Strings.contains(lowerName, lowerVendor));

      // The list entry's own casing is returned, so "Realme" stays capitalised.
      return vendor;
   }

   @Override
   public final void onCleared() {
      super.onCleared();

      try {
         // The listener is dropped before unregistering, so it is released even if unregistering
         // throws.
         this.scanListener = null;
         // Reading _refreshing here returns the callback; if nothing has read it yet, this creates
         // a new one that was never registered.
         this.connectivityManager.unregisterNetworkCallback((WifiNetworkCallback)this._refreshing.getValue());
      } catch (Exception ignored) {
         // Unregistering fails if the callback was never registered.
      }
   }

   public final MutableValueFlow<List<WhoisDevice>> getDevices() {
      // Each getter reads its flow through a LazyValue and casts the stored Object to the typed
      // flow.
      return (MutableValueFlow)this._devices.getValue();
   }

   public final MutableValueFlow<List<WhoisDevice>> getConnectedDevices() {
      return (MutableValueFlow)this._connectedDevices.getValue();
   }

   public final MutableValueFlow<Integer> getDeviceCount() {
      // Starts at zero, as set by DeviceCountFactory.
      return (MutableValueFlow)this._deviceCount.getValue();
   }

   public final MutableValueFlow<Boolean> getScanning() {
      // Starts true, as set by ScanningFlagFactory.
      return (MutableValueFlow)this._scanning.getValue();
   }
}
