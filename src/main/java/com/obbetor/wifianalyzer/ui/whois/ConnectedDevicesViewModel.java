/*
 * A view model whose constructor checks that the WifiManager argument is non-null. It then wraps
 * NullLiveDataFactory in a LazyValue, which produces null-valued live data.
 */
package com.obbetor.wifianalyzer.ui.whois;

import android.app.Application;
import android.net.wifi.WifiManager;

import androidx.lifecycle.ViewModel;

import lazy.LazyValue;

import runtime.Checks;

public final class ConnectedDevicesViewModel extends ViewModel {
   public ConnectedDevicesViewModel(Application application, WifiManager mWifiManager) {
      super();
      // A null WifiManager fails here, before any lazy holder is created.
      Checks.checkParameterNotNull(mWifiManager, "mWifiManager");
      NullLiveDataFactory nullLiveDataFactory = NullLiveDataFactory.INSTANCE;
      new LazyValue(nullLiveDataFactory);
   }
}
