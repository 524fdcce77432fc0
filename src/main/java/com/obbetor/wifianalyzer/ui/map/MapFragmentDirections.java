/*
 * Builds the navigation actions that leave the map screen. Each action pairs an action id with a
 * Bundle of arguments for its destination. The action to the password screen is built here and
 * keeps its arguments in a map until getArguments copies them into a Bundle. The four global
 * actions pass their arguments to NavGraphDirections, so that class sets their rules. Callers get
 * an action from a static method, may adjust it through the chained setters, and then hand it to
 * navigation.
 */
package com.obbetor.wifianalyzer.ui.map;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.obbetor.wifianalyzer.NavGraphDirections;
import com.obbetor.wifianalyzer.R;
import com.obbetor.wifianalyzer.models.NearbyHotspot;

import java.io.Serializable;
import java.util.HashMap;

public class MapFragmentDirections {
  /**
   * The private constructor stops instantiation, since the class offers only static factory
   * methods.
   */
  private MapFragmentDirections() {
  }

  @NonNull
  public static ActionMapFragmentToShowPasswordFragment actionMapFragmentToShowPasswordFragment(
      @NonNull String hotspotname, @NonNull String wifitype, NearbyHotspot nearbyhotspot) {
    // A null hotspotname or wifitype makes the constructor throw IllegalArgumentException, before
    // any navigation happens; nearbyhotspot may be null.
    return new ActionMapFragmentToShowPasswordFragment(hotspotname, wifitype, nearbyhotspot);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalWdinrangeFragment actionGlobalWdinrangeFragment(
      @NonNull String hotspotname, @NonNull String wifitype, NearbyHotspot nearbyhotspot) {
    // The same global action that NavGraphDirections offers, reachable here through the map's own
    // directions class.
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

  public static class ActionMapFragmentToShowPasswordFragment implements NavDirections {
    /**
     * Holds each argument by key. The constructor puts all three keys, even when nearbyhotspot is
     * null, so every containsKey check below is true for instances built through this class.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMapFragmentToShowPasswordFragment(@NonNull String hotspotname,
        @NonNull String wifitype, NearbyHotspot nearbyhotspot) {
      // hotspotname is checked and stored before wifitype is checked, so when both are null the
      // error names hotspotname.
      if (hotspotname == null) {
        throw new IllegalArgumentException("Argument \"hotspotname\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hotspotname", hotspotname);
      if (wifitype == null) {
        throw new IllegalArgumentException("Argument \"wifitype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wifitype", wifitype);
      // There is no null check because nearbyhotspot is optional; a null is stored under its key.
      this.arguments.put("nearbyhotspot", nearbyhotspot);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMapFragmentToShowPasswordFragment setHotspotname(@NonNull String hotspotname) {
      if (hotspotname == null) {
        throw new IllegalArgumentException("Argument \"hotspotname\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hotspotname", hotspotname);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMapFragmentToShowPasswordFragment setWifitype(@NonNull String wifitype) {
      if (wifitype == null) {
        throw new IllegalArgumentException("Argument \"wifitype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wifitype", wifitype);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMapFragmentToShowPasswordFragment setNearbyhotspot(NearbyHotspot nearbyhotspot) {
      this.arguments.put("nearbyhotspot", nearbyhotspot);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies the map into a new Bundle on every call, so later setter calls do not change a
      // Bundle that was already handed out.
      Bundle __result = new Bundle();
      if (arguments.containsKey("hotspotname")) {
        String hotspotname = (String) arguments.get("hotspotname");
        __result.putString("hotspotname", hotspotname);
      }
      if (arguments.containsKey("wifitype")) {
        String wifitype = (String) arguments.get("wifitype");
        __result.putString("wifitype", wifitype);
      }
      if (arguments.containsKey("nearbyhotspot")) {
        NearbyHotspot nearbyhotspot = (NearbyHotspot) arguments.get("nearbyhotspot");
        // A null value takes the Parcelable branch because a null needs no type. A non-null value
        // is stored as Parcelable or Serializable, depending on what NearbyHotspot implements. If
        // it implements neither, UnsupportedOperationException is thrown while the Bundle is being
        // built.
        if (Parcelable.class.isAssignableFrom(NearbyHotspot.class) || nearbyhotspot == null) {
          __result.putParcelable("nearbyhotspot", Parcelable.class.cast(nearbyhotspot));
        } else if (Serializable.class.isAssignableFrom(NearbyHotspot.class)) {
          __result.putSerializable("nearbyhotspot", Serializable.class.cast(nearbyhotspot));
        } else {
          throw new UnsupportedOperationException(NearbyHotspot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // The action id comes from the app's resources and also takes part in equals and hashCode.
      return R.id.action_mapFragment_to_showPasswordFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHotspotname() {
      // Reads straight from the map with no Bundle round trip; only String values are ever written
      // under this key.
      return (String) arguments.get("hotspotname");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWifitype() {
      return (String) arguments.get("wifitype");
    }

    @SuppressWarnings("unchecked")
    public NearbyHotspot getNearbyhotspot() {
      return (NearbyHotspot) arguments.get("nearbyhotspot");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMapFragmentToShowPasswordFragment that = (ActionMapFragmentToShowPasswordFragment) object;
      // Two actions are equal only if the same keys are present, each value is equal (null matches
      // null) and the action ids agree.
      if (arguments.containsKey("hotspotname") != that.arguments.containsKey("hotspotname")) {
        return false;
      }
      if (getHotspotname() != null ? !getHotspotname().equals(that.getHotspotname()) : that.getHotspotname() != null) {
        return false;
      }
      if (arguments.containsKey("wifitype") != that.arguments.containsKey("wifitype")) {
        return false;
      }
      if (getWifitype() != null ? !getWifitype().equals(that.getWifitype()) : that.getWifitype() != null) {
        return false;
      }
      if (arguments.containsKey("nearbyhotspot") != that.arguments.containsKey("nearbyhotspot")) {
        return false;
      }
      if (getNearbyhotspot() != null ? !getNearbyhotspot().equals(that.getNearbyhotspot()) : that.getNearbyhotspot() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A 31-based hash over the three arguments and then the action id, where a null adds 0 and
      // int overflow wraps. With all three arguments null, the result is 923521 plus the action
      // id.
      result = 31 * result + (getHotspotname() != null ? getHotspotname().hashCode() : 0);
      result = 31 * result + (getWifitype() != null ? getWifitype().hashCode() : 0);
      result = 31 * result + (getNearbyhotspot() != null ? getNearbyhotspot().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and all three arguments; a null nearbyhotspot prints as null.
      return "ActionMapFragmentToShowPasswordFragment(actionId=" + getActionId() + "){"
          + "hotspotname=" + getHotspotname()
          + ", wifitype=" + getWifitype()
          + ", nearbyhotspot=" + getNearbyhotspot()
          + "}";
    }
  }
}
