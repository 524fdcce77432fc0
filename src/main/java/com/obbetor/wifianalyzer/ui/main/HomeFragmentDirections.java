/*
 * Lets the home screen build the four navigation actions that are global to the graph. Each static
 * method delegates directly to NavGraphDirections with its arguments untouched and returns the
 * typed action. The class has no fields, so it shares no state with its callers.
 */
package com.obbetor.wifianalyzer.ui.main;

import com.obbetor.wifianalyzer.NavGraphDirections;
import com.obbetor.wifianalyzer.NavGraphDirections.ActionGlobalDashboardFragment;
import com.obbetor.wifianalyzer.NavGraphDirections.ActionGlobalFindhotspotFragment;
import com.obbetor.wifianalyzer.NavGraphDirections.ActionGlobalFindhotspotFragmentAgain;
import com.obbetor.wifianalyzer.NavGraphDirections.ActionGlobalWdinrangeFragment;
import com.obbetor.wifianalyzer.models.NearbyHotspot;

public class HomeFragmentDirections {
  /**
   * The private constructor blocks instances of this holder of static factories.
   */
  private HomeFragmentDirections() {
  }

  public static ActionGlobalWdinrangeFragment actionGlobalWdinrangeFragment(String hotspotName,
      String wifiType, NearbyHotspot nearbyHotspot) {
    return NavGraphDirections.actionGlobalWdinrangeFragment(hotspotName, wifiType, nearbyHotspot);
  }

  public static ActionGlobalFindhotspotFragment actionGlobalFindhotspotFragment(
      NearbyHotspot hotspot) {
    return NavGraphDirections.actionGlobalFindhotspotFragment(hotspot);
  }

  public static ActionGlobalFindhotspotFragmentAgain actionGlobalFindhotspotFragmentAgain(
      NearbyHotspot hotspot) {
    return NavGraphDirections.actionGlobalFindhotspotFragmentAgain(hotspot);
  }

  /**
   * The SSID string goes to the dashboard action exactly as received.
   */
  public static ActionGlobalDashboardFragment actionGlobalDashboardFragment(String SSID) {
    return NavGraphDirections.actionGlobalDashboardFragment(SSID);
  }
}
