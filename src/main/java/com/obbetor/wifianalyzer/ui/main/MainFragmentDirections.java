/*
 * Builds the navigation actions that start from the main screen. Three are local: a
 * connected-hotspot action carrying one NearbyHotspot, a launcher action with no arguments, and a
 * show-password action carrying a name, a type and a hotspot. It also forwards the four graph-wide
 * actions to NavGraphDirections. Each local action class keeps its arguments in a private HashMap
 * keyed by Bundle key name. On request it copies them into a new Bundle, with strings put as
 * strings and the hotspot put as Parcelable or Serializable, whichever NearbyHotspot implements.
 */
package com.obbetor.wifianalyzer.ui.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obbetor.wifianalyzer.NavGraphDirections;
import com.obbetor.wifianalyzer.NavGraphDirections.ActionGlobalDashboardFragment;
import com.obbetor.wifianalyzer.NavGraphDirections.ActionGlobalFindhotspotFragment;
import com.obbetor.wifianalyzer.NavGraphDirections.ActionGlobalFindhotspotFragmentAgain;
import com.obbetor.wifianalyzer.NavGraphDirections.ActionGlobalWdinrangeFragment;
import com.obbetor.wifianalyzer.R;
import com.obbetor.wifianalyzer.models.NearbyHotspot;

import java.io.Serializable;
import java.util.HashMap;

public class MainFragmentDirections {
  private MainFragmentDirections() {
  }

  public static ActionMainFragmentToWdconnectedFragment actionMainFragmentToWdconnectedFragment(
      NearbyHotspot nearby) {
    return new ActionMainFragmentToWdconnectedFragment(nearby);
  }

  /**
   * ActionOnlyNavDirections carries only the action id with an empty argument Bundle, so this
   * action needs no class of its own.
   */
  public static NavDirections actionMainFragmentToLauncherFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_launcherFragment);
  }

  /**
   * The camel-case parameters map onto the lower-case keys "hotspotname", "wifitype" and
   * "nearbyhotspot" in the action's map and Bundle.
   */
  public static ActionMainFragmentToShowPasswordFragment actionMainFragmentToShowPasswordFragment(
      String hotspotName, String wifiType, NearbyHotspot nearbyHotspot) {
    return new ActionMainFragmentToShowPasswordFragment(hotspotName, wifiType, nearbyHotspot);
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

  public static ActionGlobalDashboardFragment actionGlobalDashboardFragment(String SSID) {
    return NavGraphDirections.actionGlobalDashboardFragment(SSID);
  }

  /**
   * An action whose one argument is a NearbyHotspot under key "nearby". The constructor always
   * stores the key, even for null, so getArguments always emits an entry for it.
   */
  public static class ActionMainFragmentToWdconnectedFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToWdconnectedFragment(NearbyHotspot nearby) {
      arguments.put("nearby", nearby);
    }

    /**
     * Replaces the stored hotspot and returns this, so calls can be chained. A null value is
     * accepted.
     */
    @SuppressWarnings("unchecked")
    public ActionMainFragmentToWdconnectedFragment setNearby(NearbyHotspot nearby) {
      this.arguments.put("nearby", nearby);
      return this;
    }

    /**
     * Builds a new Bundle on every call, so later setter calls do not change a Bundle already
     * returned.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("nearby")) {
        NearbyHotspot nearby = (NearbyHotspot) arguments.get("nearby");
        // The class check runs first because it does not depend on the value. A null value also
        // takes the Parcelable branch, because casting null always succeeds and stores a null
        // entry.
        if (Parcelable.class.isAssignableFrom(NearbyHotspot.class) || nearby == null) {
          __result.putParcelable("nearby", (Parcelable) Parcelable.class.cast(nearby));
        } else if (Serializable.class.isAssignableFrom(NearbyHotspot.class)) {
          __result.putSerializable("nearby", (Serializable) Serializable.class.cast(nearby));
        } else {
          // This is reached only when a non-null hotspot's type is neither Parcelable nor
          // Serializable, so the failure comes from getArguments, not from the constructor.
          throw new UnsupportedOperationException(NearbyHotspot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_wdconnectedFragment;
    }

    @SuppressWarnings("unchecked")
    public NearbyHotspot getNearby() {
      return (NearbyHotspot) arguments.get("nearby");
    }

    /**
     * Two actions are equal when both hold the "nearby" key the same way, their hotspots are equal
     * or both null, and their action ids match. This agrees with hashCode, which uses the same
     * values.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainFragmentToWdconnectedFragment that = (ActionMainFragmentToWdconnectedFragment) object;
      if (arguments.containsKey("nearby") != that.arguments.containsKey("nearby")) {
        return false;
      }
      if (getNearby() != null ? !getNearby().equals(that.getNearby()) : that.getNearby() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Uses the usual 31-multiplier fold. With a null hotspot, result goes from 1 to 31*1+0 = 31
     * and then to 31*31 + actionId = 961 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNearby() != null ? getNearby().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * For a null hotspot this prints
     * "ActionMainFragmentToWdconnectedFragment(actionId=<id>){nearby=null}".
     */
    @Override
    public String toString() {
      return "ActionMainFragmentToWdconnectedFragment(actionId=" + getActionId() + "){"
          + "nearby=" + getNearby()
          + "}";
    }
  }

  /**
   * An action with three arguments. Both strings must be non-null, while the hotspot may be null.
   * All three keys are written by the constructor, so getArguments always emits all three.
   */
  public static class ActionMainFragmentToShowPasswordFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMainFragmentToShowPasswordFragment(String hotspotname, String wifitype,
        NearbyHotspot nearbyhotspot) {
      // The null checks run before each put, so a rejected argument leaves no partial entry for
      // that key. Since construction throws, no instance is ever returned with a null name or
      // type.
      if (hotspotname == null) {
        throw new IllegalArgumentException("Argument \"hotspotname\" is marked as non-null but was passed a null value.");
      }
      arguments.put("hotspotname", hotspotname);
      if (wifitype == null) {
        throw new IllegalArgumentException("Argument \"wifitype\" is marked as non-null but was passed a null value.");
      }
      arguments.put("wifitype", wifitype);
      arguments.put("nearbyhotspot", nearbyhotspot);
    }

    /**
     * This setter applies the same non-null rule as the constructor, so a null name can never
     * reach the Bundle through it.
     */
    @SuppressWarnings("unchecked")
    public ActionMainFragmentToShowPasswordFragment setHotspotname(String hotspotname) {
      if (hotspotname == null) {
        throw new IllegalArgumentException("Argument \"hotspotname\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hotspotname", hotspotname);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionMainFragmentToShowPasswordFragment setWifitype(String wifitype) {
      if (wifitype == null) {
        throw new IllegalArgumentException("Argument \"wifitype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wifitype", wifitype);
      return this;
    }

    /**
     * Unlike the two string setters, this one takes null without complaint.
     */
    @SuppressWarnings("unchecked")
    public ActionMainFragmentToShowPasswordFragment setNearbyhotspot(NearbyHotspot nearbyhotspot) {
      this.arguments.put("nearbyhotspot", nearbyhotspot);
      return this;
    }

    /**
     * The strings go in with putString. The hotspot follows the same Parcelable-first, then
     * Serializable, else throw order as in the connected action.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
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
        if (Parcelable.class.isAssignableFrom(NearbyHotspot.class) || nearbyhotspot == null) {
          __result.putParcelable("nearbyhotspot", (Parcelable) Parcelable.class.cast(nearbyhotspot));
        } else if (Serializable.class.isAssignableFrom(NearbyHotspot.class)) {
          __result.putSerializable("nearbyhotspot", (Serializable) Serializable.class.cast(nearbyhotspot));
        } else {
          throw new UnsupportedOperationException(NearbyHotspot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_showPasswordFragment;
    }

    @SuppressWarnings("unchecked")
    public String getHotspotname() {
      return (String) arguments.get("hotspotname");
    }

    @SuppressWarnings("unchecked")
    public String getWifitype() {
      return (String) arguments.get("wifitype");
    }

    @SuppressWarnings("unchecked")
    public NearbyHotspot getNearbyhotspot() {
      return (NearbyHotspot) arguments.get("nearbyhotspot");
    }

    /**
     * Compares key presence, then values, for each argument in turn, then the action id. It
     * returns at the first difference.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainFragmentToShowPasswordFragment that = (ActionMainFragmentToShowPasswordFragment) object;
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

    /**
     * When all three arguments are null, the fold gives 31, 961, 29791 and finally 31*29791 +
     * actionId = 923521 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHotspotname() != null ? getHotspotname().hashCode() : 0);
      result = 31 * result + (getWifitype() != null ? getWifitype().hashCode() : 0);
      result = 31 * result + (getNearbyhotspot() != null ? getNearbyhotspot().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Every value is printed through string concatenation, so null arguments show as "null".
     */
    @Override
    public String toString() {
      return "ActionMainFragmentToShowPasswordFragment(actionId=" + getActionId() + "){"
          + "hotspotname=" + getHotspotname()
          + ", wifitype=" + getWifitype()
          + ", nearbyhotspot=" + getNearbyhotspot()
          + "}";
    }
  }
}
