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
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbbj;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzcfv;
import com.google.android.gms.internal.ads.zzftu;
import com.google.android.gms.internal.ads.zzfuj;

import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * One callback class serves several owners. kind picks the owner type, and each callback casts
 * target to match, so a mismatched target fails with ClassCastException only when the callback
 * fires.
 */
public final class MultiPurposeNetworkCallback extends ConnectivityManager.NetworkCallback {
   // Selects which owner type the callbacks act on.
   public final int kind;
   public final Object target;

   public MultiPurposeNetworkCallback(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The typed constructors fix kind at 7, 8 or 9 and reject a null owner.
    */
   public MultiPurposeNetworkCallback(zzcfv owner) {
      this.kind = 7;
      Objects.requireNonNull(owner);
      this.target = owner;
   }

   public MultiPurposeNetworkCallback(zzfuj owner) {
      this.kind = 9;
      Objects.requireNonNull(owner);
      this.target = owner;
   }

   public MultiPurposeNetworkCallback(zzftu owner) {
      this.kind = 8;
      Objects.requireNonNull(owner);
      this.target = owner;
   }

   @Override
   public void onAvailable(Network network) {
      switch (this.kind) {
         case 0: {
            network.getClass();
            super.onAvailable(network);
            DebugLog.log(this, "checkNetworkInMain is :::: 1");
            Object wifiService = ((MainActivity)this.target).getApplicationContext().getSystemService("wifi");
            wifiService.getClass();
            String ssid = ((WifiManager)wifiService).getConnectionInfo().getSSID();
            ssid.getClass();
            StringsKt.U(ssid, '"');
            // Publishes true on the shared cacheUpdatedFlag. onLost and onUnavailable publish
            // false for this kind.
            c25 connectedFlag = MainActivity.cacheUpdatedFlag;
            Boolean connected = Boolean.TRUE;
            connectedFlag.getClass();
            connectedFlag.k(null, connected);
            return;
         }
         case 1: {
            network.getClass();
            MainViewModel model = (MainViewModel)this.target;
            // WiFi info is refreshed only when some network is active. The SSID is stored in
            // lastSsid without its surrounding quotes.
            if (model.connectivityManager.getActiveNetworkInfo() != null) {
               WifiInfo connectionInfo = model.wifiManager.getConnectionInfo();
               model.getWifiInfo().h(connectionInfo);
               String ssid = connectionInfo.getSSID();
               ssid.getClass();
               String trimmedSsid = model.lastSsid = kotlin.text.c.l(ssid, "\"", "");
               we4.s(fd7.n(model), hz0.a, new CoroutineBlock(model, trimmedSsid, null, 9), 2);
            }

            // A scan starts only when no permission requests are pending, even if there is no
            // active network.
            if (MainActivity.permissionRequests.size() == 0) {
               model.startScan();
            }
            return;
         }
         case 3:
            ((sa3)this.target).G(network, true);
            return;
         case 4: {
            network.getClass();
            SpeedtestViewModel model = (SpeedtestViewModel)this.target;
            WifiInfo connectionInfo = model.wifiManager.getConnectionInfo();
            ((ic3)model.wifiStateFlow.getValue()).h(connectionInfo);
            h70 scope = fd7.n(model);
            ot0 mainDispatcher = hz0.a;
            we4.s(scope, ds0.c.plus(model.defaultScope), new SpeedtestJob(model, null, 1), 2);
            return;
         }
         case 5: {
            network.getClass();
            WifiStateTracker tracker = (WifiStateTracker)this.target;
            WifiInfo connectionInfo = tracker.wifiManager.getConnectionInfo();
            tracker.wifiInfo.h(connectionInfo);
            return;
         }
         case 7:
            ((zzcfv)this.target).p.set(true);
            return;
         case 8: {
            zzftu owner = (zzftu)this.target;
            owner.getClass();
            // Kind 8 forwards availability only while the Boolean zzba.zzc() returns for zzbjg.C
            // is true. onLost applies the same gate.
            if (((Boolean)zzba.zzc().a(zzbjg.C)).booleanValue()) {
               owner.a(true);
            }
            return;
         }
         case 9:
            ((zzfuj)this.target).b(true);
            return;
         // Kinds 2, 6 and 10 take no action on availability and fall back to the base callback.
         default:
            super.onAvailable(network);
            return;
      }
   }

   @Override
   public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
      switch (this.kind) {
         case 1:
            network.getClass();
            capabilities.getClass();
            return;
         case 2: {
            network.getClass();
            capabilities.getClass();
            // For kind 2, both a capability change and a loss recompute the tracker's state from f
            // through lh3.a.
            lw2.d().a(lh3.a, "Network capabilities changed: " + capabilities);
            kh3 tracker = (kh3)this.target;
            tracker.j(lh3.a(tracker.f));
            return;
         }
         case 4:
            network.getClass();
            capabilities.getClass();
            return;
         case 5: {
            network.getClass();
            capabilities.getClass();
            WifiStateTracker tracker = (WifiStateTracker)this.target;
            WifiInfo connectionInfo = tracker.wifiManager.getConnectionInfo();
            us2 wifiInfo = tracker.wifiInfo;
            // Null is posted before the fresh WifiInfo on every capability or link change, so
            // observers see a cleared value first.
            wifiInfo.h(null);
            wifiInfo.h(connectionInfo);
            return;
         }
         case 6:
            // Kind 6 locks on the zzbbj class, not the instance, so every instance shares one lock
            // for a. onLost clears it under the same lock.
            synchronized (zzbbj.class) {
               ((zzbbj)this.target).a = capabilities;
               return;
            }
         case 10: {
            CapabilitiesHolder holder = (CapabilitiesHolder)this.target;
            // Kind 10 guards capabilities with the holder's own monitor. onLost clears it under
            // the same lock.
            synchronized (holder) {
               holder.capabilities = capabilities;
               return;
            }
         }
         default:
            super.onCapabilitiesChanged(network, capabilities);
            return;
      }
   }

   @Override
   public void onLinkPropertiesChanged(Network network, LinkProperties properties) {
      switch (this.kind) {
         case 1:
            network.getClass();
            properties.getClass();
            return;
         case 4:
            network.getClass();
            properties.getClass();
            return;
         case 5: {
            network.getClass();
            properties.getClass();
            WifiStateTracker tracker = (WifiStateTracker)this.target;
            WifiInfo connectionInfo = tracker.wifiManager.getConnectionInfo();
            us2 wifiInfo = tracker.wifiInfo;
            wifiInfo.h(null);
            wifiInfo.h(connectionInfo);
            return;
         }
         default:
            super.onLinkPropertiesChanged(network, properties);
            return;
      }
   }

   @Override
   public void onLosing(Network network, int maxMsToLive) {
      switch (this.kind) {
         case 0:
            network.getClass();
            super.onLosing(network, maxMsToLive);
            return;
         default:
            super.onLosing(network, maxMsToLive);
            return;
      }
   }

   @Override
   public final void onLost(Network network) {
      switch (this.kind) {
         case 0: {
            network.getClass();
            super.onLost(network);
            DebugLog.log(this, "checkNetworkInMain is :::: 2");
            c25 connectedFlag = MainActivity.cacheUpdatedFlag;
            Boolean connected = Boolean.FALSE;
            connectedFlag.getClass();
            connectedFlag.k(null, connected);
            return;
         }
         case 1: {
            network.getClass();
            MainViewModel model = (MainViewModel)this.target;
            h70 scope = fd7.n(model);
            ot0 mainDispatcher = hz0.a;
            we4.s(scope, vz2.a.plus(model.dispatcher), new NetworkRefreshBlock(model, null, 0), 2);
            return;
         }
         case 2: {
            network.getClass();
            lw2.d().a(lh3.a, "Network connection lost");
            kh3 tracker = (kh3)this.target;
            tracker.j(lh3.a(tracker.f));
            return;
         }
         case 3:
            ((sa3)this.target).G(network, false);
            return;
         case 4: {
            network.getClass();
            SpeedtestViewModel model = (SpeedtestViewModel)this.target;
            we4.s(fd7.n(model), null, new SpeedtestJob(model, null, 2), 3);
            return;
         }
         case 5:
            network.getClass();
            ((WifiStateTracker)this.target).wifiInfo.h(null);
            return;
         case 6:
            synchronized (zzbbj.class) {
               ((zzbbj)this.target).a = null;
               return;
            }
         case 7:
            ((zzcfv)this.target).p.set(false);
            return;
         case 8: {
            zzftu owner = (zzftu)this.target;
            owner.getClass();
            if (((Boolean)zzba.zzc().a(zzbjg.C)).booleanValue()) {
               owner.a(false);
            }
            return;
         }
         case 9:
            ((zzfuj)this.target).b(false);
            return;
         // Every kind not listed here, 10 included, lands in this branch and must carry a
         // CapabilitiesHolder target.
         default: {
            CapabilitiesHolder holder = (CapabilitiesHolder)this.target;
            synchronized (holder) {
               holder.capabilities = null;
               return;
            }
         }
      }
   }

   @Override
   public void onUnavailable() {
      switch (this.kind) {
         case 0:
            super.onUnavailable();
            DebugLog.log(this, "checkNetworkInMain is :::: 3");
            c25 connectedFlag = MainActivity.cacheUpdatedFlag;
            Boolean connected = Boolean.FALSE;
            connectedFlag.getClass();
            connectedFlag.k(null, connected);
            return;
         default:
            super.onUnavailable();
            return;
      }
   }
}
