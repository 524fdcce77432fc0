/*
 * Gives the speed-test screen the app's four global navigation actions as static factories. No
 * factory holds state or checks its arguments; each forwards them as they are to
 * NavGraphDirections and returns the action that call builds.
 */
package com.obbetor.wifianalyzer.speedtest.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetor.wifianalyzer.NavGraphDirections;
import com.obbetor.wifianalyzer.models.NearbyHotspot;

public class SpeedtestFragmentDirections {
  /**
   * The private constructor means the class serves only as a holder of static methods and cannot
   * be instantiated.
   */
  private SpeedtestFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalWdinrangeFragment actionGlobalWdinrangeFragment(
      @Nullable String hotspotname, String wifitype, NearbyHotspot nearbyhotspot) {
    return NavGraphDirections.actionGlobalWdinrangeFragment(hotspotname, wifitype, nearbyhotspot);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalFindhotspotFragment actionGlobalFindhotspotFragment(
      NearbyHotspot hotspot) {
    return NavGraphDirections.actionGlobalFindhotspotFragment(hotspot);
  }

  /**
   * Takes the same NearbyHotspot argument as the factory above but yields a distinct action type.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalFindhotspotFragmentAgain actionGlobalFindhotspotFragmentAgain(
      NearbyHotspot hotspot) {
    return NavGraphDirections.actionGlobalFindhotspotFragmentAgain(hotspot);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalDashboardFragment actionGlobalDashboardFragment(
      @Nullable String ssid) {
    return NavGraphDirections.actionGlobalDashboardFragment(ssid);
  }
}
