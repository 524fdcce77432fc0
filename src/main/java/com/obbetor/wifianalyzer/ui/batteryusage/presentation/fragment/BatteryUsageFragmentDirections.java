/*
 * Static entry points from the battery-usage fragment to the app's global navigation actions. The
 * class adds nothing of its own: each factory forwards its arguments to NavGraphDirections and
 * returns the result it gets back.
 */
package com.obbetor.wifianalyzer.ui.batteryusage.presentation.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetor.wifianalyzer.NavGraphDirections;
import com.obbetor.wifianalyzer.models.NearbyHotspot;

public class BatteryUsageFragmentDirections {
  private BatteryUsageFragmentDirections() {
  }

  /**
   * Argument order is hotspotname, wifitype, nearbyhotspot, the same order NavGraphDirections
   * expects.
   */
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
   * Differs from the factory above only in the action type it returns.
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
