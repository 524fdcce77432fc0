/*
 * Gives the show-password screen static entry points to four app-wide navigation actions by
 * forwarding each call, arguments in the same order, to the matching NavGraphDirections factory.
 * The class keeps no state and its constructor is private, so it is used only through these static
 * methods.
 */
package com.obbetor.wifianalyzer.ui.showPassword;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetor.wifianalyzer.NavGraphDirections;
import com.obbetor.wifianalyzer.models.NearbyHotspot;

public class ShowPassWordFragmentDirections {
  private ShowPassWordFragmentDirections() {
  }

  /**
   * Takes the same three values that ShowPassWordFragmentArgs carries, so a destination can read
   * them back with that class.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalWdinrangeFragment actionGlobalWdinrangeFragment(
      @NonNull String hotspotname, @NonNull String wifitype, @Nullable NearbyHotspot nearbyhotspot) {
    return NavGraphDirections.actionGlobalWdinrangeFragment(hotspotname, wifitype, nearbyhotspot);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalFindhotspotFragment actionGlobalFindhotspotFragment(
      @Nullable NearbyHotspot nearbyHotspot) {
    return NavGraphDirections.actionGlobalFindhotspotFragment(nearbyHotspot);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalFindhotspotFragmentAgain actionGlobalFindhotspotFragmentAgain(
      @Nullable NearbyHotspot nearbyHotspot) {
    return NavGraphDirections.actionGlobalFindhotspotFragmentAgain(nearbyHotspot);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalDashboardFragment actionGlobalDashboardFragment(
      @Nullable String ssid) {
    return NavGraphDirections.actionGlobalDashboardFragment(ssid);
  }
}
