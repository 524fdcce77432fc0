/*
 * Lets the apps-usage screen build the four global navigation actions defined in
 * NavGraphDirections. Every method is a one-line pass-through, so any change to a global action's
 * arguments must be made there first and mirrored here.
 */
package com.obbetor.wifianalyzer.ui.appsusage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetor.wifianalyzer.NavGraphDirections;
import com.obbetor.wifianalyzer.models.NearbyHotspot;

public class AppsUsageFragmentDirections {
  /**
   * Kept private so the class is used only through its static methods.
   */
  private AppsUsageFragmentDirections() {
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

  @NonNull
  public static NavGraphDirections.ActionGlobalFindhotspotFragmentAgain actionGlobalFindhotspotFragmentAgain(
      NearbyHotspot hotspot) {
    return NavGraphDirections.actionGlobalFindhotspotFragmentAgain(hotspot);
  }

  /**
   * Passing null as ssid is permitted by the annotation.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalDashboardFragment actionGlobalDashboardFragment(
      @Nullable String ssid) {
    return NavGraphDirections.actionGlobalDashboardFragment(ssid);
  }
}
