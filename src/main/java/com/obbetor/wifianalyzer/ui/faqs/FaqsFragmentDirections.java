/*
 * Provides the FAQ screen with the shared global navigation actions. None of the four static
 * methods builds anything itself; each calls the NavGraphDirections factory of the same name with
 * the same arguments and returns that object.
 */
package com.obbetor.wifianalyzer.ui.faqs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbetor.wifianalyzer.NavGraphDirections;
import com.obbetor.wifianalyzer.models.NearbyHotspot;

public class FaqsFragmentDirections {
  private FaqsFragmentDirections() {
  }

  /**
   * Only the first of the three arguments is annotated as nullable.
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
   * ssid may be null here, as its nullable annotation allows.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalDashboardFragment actionGlobalDashboardFragment(
      @Nullable String ssid) {
    return NavGraphDirections.actionGlobalDashboardFragment(ssid);
  }
}
