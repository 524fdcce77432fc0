/*
 * Routes connectivity callbacks to an owner chosen by kind and passed as target. Kind 0 serves
 * MainActivity: availability sets the shared MainActivity.cacheUpdatedFlag to true, and loss or
 * unavailability set it to false. Kind 1 serves MainViewModel: on availability it posts the
 * current WifiInfo, stores the SSID without quotes and launches a coroutine with it, then starts a
 * scan when no permission request is pending; on loss it launches a refresh coroutine. Kind 4
 * serves SpeedtestViewModel, pushing WifiInfo into its state and launching SpeedtestJob variant 1
 * or 2. Other kinds only call the base method.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.obbetor.wifianalyzer.speedtest.SpeedtestViewModel;
import com.obbetor.wifianalyzer.ui.MainActivity;
import com.obbetor.wifianalyzer.ui.main.MainViewModel;

import java.util.Objects;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MultiPurposeNetworkCallback extends ConnectivityManager.NetworkCallback {
   // Selects which owner type the callbacks act on.
   public final int kind;
   /**
    * Owner whose type must match kind; each callback casts it.
    */
   public final Object target;

   public MultiPurposeNetworkCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   // The SDK kinds of this merged class (AdMob internals, WorkManager's tracker, 2, 3, 6 to 10)
   // and the WifiStateTracker kind (5), which no code constructs, are left out. Kind 4 is the speed
   // test view model's callback (DispatchingLambda 24).

   @Override
   public void onAvailable(Network network) {
      switch (this.kind) {
         case 0: {
            // getClass() on the argument throws NullPointerException when network is null; each
            // branch starts this way.
            network.getClass();
            super.onAvailable(network);
            DebugLog.log(this, "checkNetworkInMain is :::: 1");
            Object wifiService = ((MainActivity)this.target).getApplicationContext().getSystemService("wifi");
            wifiService.getClass();
            String ssid = ((WifiManager)wifiService).getConnectionInfo().getSSID();
            ssid.getClass();
            StringsKt.trim(ssid, '"');
            // The flag is a static shared flow, so every observer sees true here and false after
            // onLost or onUnavailable.
            MutableStateFlow<Boolean> connectedFlag = MainActivity.cacheUpdatedFlag;
            Boolean connected = Boolean.TRUE;
            connectedFlag.getClass();
            connectedFlag.setValue(connected);
            return;
         }
         case 1: {
            network.getClass();
            MainViewModel model = (MainViewModel)this.target;
            // With no active network the Wi-Fi update is skipped, but the scan check below still
            // runs.
            if (model.getConnectivityManager().getActiveNetworkInfo() != null) {
               WifiInfo connectionInfo = model.getWifiManager().getConnectionInfo();
               // Network callbacks arrive off the main thread, so the value is posted.
               model.getWifiInfo().postValue(connectionInfo);
               String ssid = connectionInfo.getSSID();
               ssid.getClass();
               // Quotes anywhere in the SSID are removed, so a quoted "Home" becomes Home.
               String trimmedSsid = ssid.replace("\"", "");
               model.setLastSsid(trimmedSsid);
               // Launches CoroutineBlock variant 9 on the main dispatcher with the trimmed SSID.
               BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getMain(), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new CoroutineBlock(model, trimmedSsid, null, 9));
            }

            // A scan starts only when no permission request is pending, whether or not a network
            // is active.
            if (MainActivity.permissionRequests.size() == 0) {
               model.startScan();
            }
            return;
         }
         case 4: {
            network.getClass();
            SpeedtestViewModel model = (SpeedtestViewModel)this.target;
            WifiInfo connectionInfo = model.getWifiManager().getConnectionInfo();
            // getWifiStateFlow holds a flow as its current value, so the WifiInfo is set on that
            // inner flow.
            model.getWifiStateFlow().getValue().setValue(connectionInfo);
            // SpeedtestJob variant 1 runs on the default dispatcher combined with the model's
            // default scope context.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getDefault().plus(model.getDefaultScope()), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SpeedtestJob(model, null, 1));
            return;
         }
         // Kinds other than 0, 1 and 4 fall back to the platform's empty callback.
         default:
            super.onAvailable(network);
            return;
      }
   }

   @Override
   public void onLost(Network network) {
      switch (this.kind) {
         case 0: {
            network.getClass();
            super.onLost(network);
            DebugLog.log(this, "checkNetworkInMain is :::: 2");
            MutableStateFlow<Boolean> connectedFlag = MainActivity.cacheUpdatedFlag;
            Boolean connected = Boolean.FALSE;
            connectedFlag.getClass();
            connectedFlag.setValue(connected);
            return;
         }
         case 1: {
            network.getClass();
            MainViewModel model = (MainViewModel)this.target;
            // NetworkRefreshBlock variant 0 runs on the main dispatcher plus the model's own
            // dispatcher.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getMain().plus(model.getDispatcher()), CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new NetworkRefreshBlock(model, null, 0));
            return;
         }
         case 4: {
            network.getClass();
            SpeedtestViewModel model = (SpeedtestViewModel)this.target;
            // An empty context leaves the job with the view model scope's own context.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SpeedtestJob(model, null, 2));
            return;
         }
         default:
            super.onLost(network);
            return;
      }
   }

   /**
    * Only kind 0 reacts here; every other kind, 1 and 4 included, just calls the base method.
    */
   @Override
   public void onUnavailable() {
      switch (this.kind) {
         case 0:
            super.onUnavailable();
            DebugLog.log(this, "checkNetworkInMain is :::: 3");
            MutableStateFlow<Boolean> connectedFlag = MainActivity.cacheUpdatedFlag;
            Boolean connected = Boolean.FALSE;
            connectedFlag.getClass();
            connectedFlag.setValue(connected);
            return;
         default:
            super.onUnavailable();
            return;
      }
   }
}
