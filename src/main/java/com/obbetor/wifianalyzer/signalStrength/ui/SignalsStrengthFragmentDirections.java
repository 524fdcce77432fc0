/*
 * Exposes, from the signal-strength screen, four static factories for global navigation actions.
 * Each passes its arguments unchanged to the matching NavGraphDirections factory and returns that
 * method's action object, so the argument lists here must track those in NavGraphDirections.
 */
package com.obbetor.wifianalyzer.signalStrength.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetor.wifianalyzer.NavGraphDirections;
import com.obbetor.wifianalyzer.models.NearbyHotspot;

public class SignalsStrengthFragmentDirections {
  private SignalsStrengthFragmentDirections() {
  }

  /**
   * Only hotspotname is marked nullable, and all three arguments keep their order when forwarded.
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

  @NonNull
  public static NavGraphDirections.ActionGlobalFindhotspotFragmentAgain actionGlobalFindhotspotFragmentAgain(
      NearbyHotspot hotspot) {
    return NavGraphDirections.actionGlobalFindhotspotFragmentAgain(hotspot);
  }

  /**
   * The ssid may be null, as its annotation allows.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalDashboardFragment actionGlobalDashboardFragment(
      @Nullable String ssid) {
    return NavGraphDirections.actionGlobalDashboardFragment(ssid);
  }
}
