/*
 * Navigation helpers for the data-usage screen. Each static method forwards its arguments
 * unchanged to the matching NavGraphDirections action and returns that action object. The private
 * constructor prevents instances, so the class is used only through these static calls.
 */
package com.obbetor.wifianalyzer.datausage.presentation.fragments;

import com.obbetor.wifianalyzer.NavGraphDirections;
import com.obbetor.wifianalyzer.models.NearbyHotspot;

public class DataUsageFragmentDirections {
    private DataUsageFragmentDirections() {
    }

    /**
     * Arguments pass through in the order hotspotname, wifitype, nearbyhotspot. The compiler would
     * not catch the two strings being swapped.
     */
    public static NavGraphDirections.ActionGlobalWdinrangeFragment actionGlobalWdinrangeFragment(String hotspotname, String wifitype, NearbyHotspot nearbyhotspot) {
        return NavGraphDirections.actionGlobalWdinrangeFragment(hotspotname, wifitype, nearbyhotspot);
    }

    public static NavGraphDirections.ActionGlobalFindhotspotFragment actionGlobalFindhotspotFragment(NearbyHotspot hotspot) {
        return NavGraphDirections.actionGlobalFindhotspotFragment(hotspot);
    }

    public static NavGraphDirections.ActionGlobalFindhotspotFragmentAgain actionGlobalFindhotspotFragmentAgain(NearbyHotspot hotspot) {
        return NavGraphDirections.actionGlobalFindhotspotFragmentAgain(hotspot);
    }

    public static NavGraphDirections.ActionGlobalDashboardFragment actionGlobalDashboardFragment(String ssid) {
        return NavGraphDirections.actionGlobalDashboardFragment(ssid);
    }
}
