/*
 * Builds the NavDirections objects for four global navigation actions. Each static factory returns
 * an action object that keeps its arguments in a private map, keyed by the names the destination
 * reads. A NavController takes getActionId and getArguments from that object to navigate, and
 * getArguments copies the map into a fresh Bundle. Setters change an argument after creation and
 * return the same object for chaining. equals and hashCode combine the argument values with the
 * action id.
 */
package com.obbetor.wifianalyzer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.obbetor.wifianalyzer.models.NearbyHotspot;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The global actions of R.xml.nav_graph, as Safe Args writes them: each keeps its arguments under
 * the keys the destination reads.
 */
public class NavGraphDirections {
  /**
   * Only the static factories are used, so no instance of this class is ever made.
   */
  private NavGraphDirections() {
  }

  /**
   * The constructor throws IllegalArgumentException for a null hotspotname or wifitype, while
   * nearbyhotspot may be null.
   */
  @NonNull
  public static ActionGlobalWdinrangeFragment actionGlobalWdinrangeFragment(@NonNull String hotspotname, @NonNull String wifitype, @Nullable NearbyHotspot nearbyhotspot) {
    return new ActionGlobalWdinrangeFragment(hotspotname, wifitype, nearbyhotspot);
  }

  /**
   * A null hotspot is still stored, so the Bundle carries the key "hotspot" holding null.
   */
  @NonNull
  public static ActionGlobalFindhotspotFragment actionGlobalFindhotspotFragment(@Nullable NearbyHotspot hotspot) {
    return new ActionGlobalFindhotspotFragment(hotspot);
  }

  /**
   * Same argument as the previous factory but a different action id, so the two actions never
   * compare equal even for the same hotspot.
   */
  @NonNull
  public static ActionGlobalFindhotspotFragmentAgain actionGlobalFindhotspotFragmentAgain(@Nullable NearbyHotspot hotspot) {
    return new ActionGlobalFindhotspotFragmentAgain(hotspot);
  }

  /**
   * The parameter is SSID, but it is stored under the lowercase key "ssid".
   */
  @NonNull
  public static ActionGlobalDashboardFragment actionGlobalDashboardFragment(@Nullable String SSID) {
    return new ActionGlobalDashboardFragment(SSID);
  }

  /**
   * Opens the show-password screen for a hotspot.
   */
  public static class ActionGlobalWdinrangeFragment implements NavDirections {
    /**
     * A raw map holds values of several types. Every key is put in the constructor and none is
     * removed, so the containsKey checks below are true on both sides.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalWdinrangeFragment(@NonNull String hotspotname, @NonNull String wifitype, @Nullable NearbyHotspot nearbyhotspot) {
      // @NonNull is not enforced at run time, so the null check is explicit and fails before
      // anything is stored.
      if (hotspotname == null) {
        throw new IllegalArgumentException("Argument \"hotspotname\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hotspotname", hotspotname);
      if (wifitype == null) {
        throw new IllegalArgumentException("Argument \"wifitype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wifitype", wifitype);
      // This argument is nullable, so it is stored even when it is null.
      this.arguments.put("nearbyhotspot", nearbyhotspot);
    }

    /**
     * Chaining works, for example actionGlobalWdinrangeFragment(name, type,
     * null).setHotspotname(other) replaces the name and keeps the rest.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalWdinrangeFragment setHotspotname(@NonNull String hotspotname) {
      if (hotspotname == null) {
        throw new IllegalArgumentException("Argument \"hotspotname\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hotspotname", hotspotname);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalWdinrangeFragment setWifitype(@NonNull String wifitype) {
      if (wifitype == null) {
        throw new IllegalArgumentException("Argument \"wifitype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wifitype", wifitype);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalWdinrangeFragment setNearbyhotspot(@Nullable NearbyHotspot nearbyhotspot) {
      this.arguments.put("nearbyhotspot", nearbyhotspot);
      return this;
    }

    /**
     * Builds a new Bundle on each call, so changing it does not touch this object.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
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
        // The test is on the class and not on the value. A null value takes the Parcelable branch,
        // because Parcelable.class.cast(null) returns null and putParcelable accepts it.
        if (Parcelable.class.isAssignableFrom(NearbyHotspot.class) || nearbyhotspot == null) {
          __result.putParcelable("nearbyhotspot", Parcelable.class.cast(nearbyhotspot));
        } else if (Serializable.class.isAssignableFrom(NearbyHotspot.class)) {
          __result.putSerializable("nearbyhotspot", Serializable.class.cast(nearbyhotspot));
        } else {
          // Reached only for a non-null value when NearbyHotspot implements neither Parcelable nor
          // Serializable.
          throw new UnsupportedOperationException(NearbyHotspot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // NavController looks this id up in the graph to find the destination.
      return R.id.action_global_wdinrangeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getHotspotname() {
      // The cast holds because the value is only set through the typed constructor and setters.
      return (String) arguments.get("hotspotname");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWifitype() {
      return (String) arguments.get("wifitype");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public NearbyHotspot getNearbyhotspot() {
      return (NearbyHotspot) arguments.get("nearbyhotspot");
    }

    /**
     * Compares key presence, then each value null-safely, then the action id. Different classes
     * never compare equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalWdinrangeFragment that = (ActionGlobalWdinrangeFragment) object;
      if (arguments.containsKey("hotspotname") != that.arguments.containsKey("hotspotname")) {
        return false;
      }
      // Two nulls count as equal, while a null and a non-null value differ.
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
      // Unless NearbyHotspot overrides equals, this compares references.
      if (getNearbyhotspot() != null ? !getNearbyhotspot().equals(that.getNearbyhotspot()) : that.getNearbyhotspot() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the same fields that equals uses with multiplier 31, hashing null as 0, so equal
     * objects hash alike.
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
     * For logging only; the text shows argument values, not Bundle keys.
     */
    @Override
    public String toString() {
      return "ActionGlobalWdinrangeFragment(actionId=" + getActionId() + "){"
          + "hotspotname=" + getHotspotname()
          + ", wifitype=" + getWifitype()
          + ", nearbyhotspot=" + getNearbyhotspot()
          + "}";
    }
  }

  /**
   * Opens the map on a hotspot.
   */
  public static class ActionGlobalFindhotspotFragment implements NavDirections {
    /**
     * Holds only "hotspot", which is put in the constructor.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalFindhotspotFragment(@Nullable NearbyHotspot hotspot) {
      // Stored even when null, so getArguments always writes the key.
      this.arguments.put("hotspot", hotspot);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalFindhotspotFragment setHotspot(@Nullable NearbyHotspot hotspot) {
      this.arguments.put("hotspot", hotspot);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hotspot")) {
        NearbyHotspot hotspot = (NearbyHotspot) arguments.get("hotspot");
        // Same branching as the password action: a class check first, with null going to
        // putParcelable.
        if (Parcelable.class.isAssignableFrom(NearbyHotspot.class) || hotspot == null) {
          __result.putParcelable("hotspot", Parcelable.class.cast(hotspot));
        } else if (Serializable.class.isAssignableFrom(NearbyHotspot.class)) {
          __result.putSerializable("hotspot", Serializable.class.cast(hotspot));
        } else {
          throw new UnsupportedOperationException(NearbyHotspot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id is what separates this action from the "again" action, which has the same
      // argument.
      return R.id.action_global_findhotspotFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public NearbyHotspot getHotspot() {
      return (NearbyHotspot) arguments.get("hotspot");
    }

    /**
     * Hotspot presence and value are compared first, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalFindhotspotFragment that = (ActionGlobalFindhotspotFragment) object;
      if (arguments.containsKey("hotspot") != that.arguments.containsKey("hotspot")) {
        return false;
      }
      if (getHotspot() != null ? !getHotspot().equals(that.getHotspot()) : that.getHotspot() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With a null hotspot the result is 31 × (31 × 1 + 0) + actionId, that is 961 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHotspot() != null ? getHotspot().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalFindhotspotFragment(actionId=" + getActionId() + "){"
          + "hotspot=" + getHotspot()
          + "}";
    }
  }

  /**
   * Opens the map on a hotspot again (a second entry to the same screen).
   */
  public static class ActionGlobalFindhotspotFragmentAgain implements NavDirections {
    /**
     * Same shape as ActionGlobalFindhotspotFragment but a separate class, so getClass in equals
     * keeps the two apart.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalFindhotspotFragmentAgain(@Nullable NearbyHotspot hotspot) {
      // Stored even when null, so the Bundle always has the key "hotspot".
      this.arguments.put("hotspot", hotspot);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalFindhotspotFragmentAgain setHotspot(@Nullable NearbyHotspot hotspot) {
      this.arguments.put("hotspot", hotspot);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hotspot")) {
        NearbyHotspot hotspot = (NearbyHotspot) arguments.get("hotspot");
        if (Parcelable.class.isAssignableFrom(NearbyHotspot.class) || hotspot == null) {
          __result.putParcelable("hotspot", Parcelable.class.cast(hotspot));
        } else if (Serializable.class.isAssignableFrom(NearbyHotspot.class)) {
          __result.putSerializable("hotspot", Serializable.class.cast(hotspot));
        } else {
          throw new UnsupportedOperationException(NearbyHotspot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A different id from R.id.action_global_findhotspotFragment, so the graph can give this
      // entry its own settings.
      return R.id.action_global_findhotspotFragmentAgain;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public NearbyHotspot getHotspot() {
      return (NearbyHotspot) arguments.get("hotspot");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // The cast is safe because getClass was matched just above.
      ActionGlobalFindhotspotFragmentAgain that = (ActionGlobalFindhotspotFragmentAgain) object;
      if (arguments.containsKey("hotspot") != that.arguments.containsKey("hotspot")) {
        return false;
      }
      if (getHotspot() != null ? !getHotspot().equals(that.getHotspot()) : that.getHotspot() != null) {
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
      result = 31 * result + (getHotspot() != null ? getHotspot().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalFindhotspotFragmentAgain(actionId=" + getActionId() + "){"
          + "hotspot=" + getHotspot()
          + "}";
    }
  }

  /**
   * Opens the who-is-using screen for a network.
   */
  public static class ActionGlobalDashboardFragment implements NavDirections {
    /**
     * Holds only "ssid", which is put in the constructor.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalDashboardFragment(@Nullable String SSID) {
      // The destination reads the lowercase key "ssid", so the key must match the graph, not this
      // parameter name.
      this.arguments.put("ssid", SSID);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalDashboardFragment setSSID(@Nullable String SSID) {
      // Accepts null, which is then passed on as a null string under "ssid".
      this.arguments.put("ssid", SSID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A null SSID still puts the key with a null value, so the destination sees the key even
      // when it has no value.
      if (arguments.containsKey("ssid")) {
        String SSID = (String) arguments.get("ssid");
        __result.putString("ssid", SSID);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id NavController resolves in the graph for this action.
      return R.id.action_global_dashboardFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSSID() {
      return (String) arguments.get("ssid");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalDashboardFragment that = (ActionGlobalDashboardFragment) object;
      if (arguments.containsKey("ssid") != that.arguments.containsKey("ssid")) {
        return false;
      }
      // A null SSID matches only another null SSID.
      if (getSSID() != null ? !getSSID().equals(that.getSSID()) : that.getSSID() != null) {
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
      // For ssid "Home", the result is 31 × (31 + "Home".hashCode()) + actionId, with int overflow
      // wrapping around.
      result = 31 * result + (getSSID() != null ? getSSID().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the label SSID, while the Bundle key is "ssid".
      return "ActionGlobalDashboardFragment(actionId=" + getActionId() + "){"
          + "SSID=" + getSSID()
          + "}";
    }
  }

}
