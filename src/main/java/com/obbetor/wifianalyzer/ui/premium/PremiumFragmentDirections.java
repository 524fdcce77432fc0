/*
 * Lists the navigation actions available from the premium screen, none of them its own. Each of
 * the four static methods passes its arguments unchanged to the matching NavGraphDirections method
 * and returns that result, so null checks and argument storage follow NavGraphDirections. The
 * private constructor keeps the class from being instantiated.
 */
package com.obbetor.wifianalyzer.ui.premium;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetor.wifianalyzer.NavGraphDirections;
import com.obbetor.wifianalyzer.models.NearbyHotspot;

public class PremiumFragmentDirections {
  private PremiumFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalWdinrangeFragment actionGlobalWdinrangeFragment(
      @NonNull String hotspotname, @NonNull String wifitype, NearbyHotspot nearbyhotspot) {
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

  @NonNull
  public static NavGraphDirections.ActionGlobalDashboardFragment actionGlobalDashboardFragment(
      @Nullable String ssid) {
    return NavGraphDirections.actionGlobalDashboardFragment(ssid);
  }
}
