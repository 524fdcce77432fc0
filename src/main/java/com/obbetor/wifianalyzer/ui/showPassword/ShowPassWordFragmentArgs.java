/*
 * Carries the three navigation arguments of the show-password screen (hotspot name, wifi type and
 * a nearby hotspot) in one map keyed by the argument names. Instances come from fromBundle or
 * fromSavedStateHandle, which read and check each key, or from Builder, whose map build copies
 * into a new instance. toBundle and toSavedStateHandle write the same keys back out, so values
 * read in one form can be passed on in the other. equals, hashCode and toString all read through
 * the getters, so they see only the three known keys.
 */
package com.obbetor.wifianalyzer.ui.showPassword;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.obbetor.wifianalyzer.models.NearbyHotspot;

import java.io.Serializable;
import java.util.HashMap;

/**
 * No method changes the map once a reader or build has returned the instance, so a finished
 * instance keeps its values.
 */
public class ShowPassWordFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; only "nearbyhotspot" can be present with a null value,
   * which lets the containsKey checks in toBundle and equals tell an absent argument from a null
   * one.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the static readers, which then fill the empty map themselves.
   */
  private ShowPassWordFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map, so later builder setters do not
   * reach the built instance.
   */
  private ShowPassWordFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the three arguments in the order hotspotname, wifitype, nearbyhotspot and throws
   * IllegalArgumentException at the first key that is absent or at either string that is null, so
   * the first failure decides the message; a present but null "nearbyhotspot" is accepted.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static ShowPassWordFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShowPassWordFragmentArgs __result = new ShowPassWordFragmentArgs();
    // Setting the class loader lets the bundle rebuild the app's own NearbyHotspot class when it
    // unparcels the stored value.
    bundle.setClassLoader(ShowPassWordFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("hotspotname")) {
      String hotspotname;
      hotspotname = bundle.getString("hotspotname");
      if (hotspotname == null) {
        throw new IllegalArgumentException("Argument \"hotspotname\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("hotspotname", hotspotname);
    } else {
      throw new IllegalArgumentException("Required argument \"hotspotname\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("wifitype")) {
      String wifitype;
      wifitype = bundle.getString("wifitype");
      if (wifitype == null) {
        throw new IllegalArgumentException("Argument \"wifitype\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("wifitype", wifitype);
    } else {
      throw new IllegalArgumentException("Required argument \"wifitype\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("nearbyhotspot")) {
      NearbyHotspot nearbyhotspot;
      // The check is on the class, not on the stored value, so it gives the same result on every
      // call; the cast below throws ClassCastException if the stored object has another type.
      if (Parcelable.class.isAssignableFrom(NearbyHotspot.class) || Serializable.class.isAssignableFrom(NearbyHotspot.class)) {
        nearbyhotspot = (NearbyHotspot) bundle.get("nearbyhotspot");
      } else {
        throw new UnsupportedOperationException(NearbyHotspot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("nearbyhotspot", nearbyhotspot);
    } else {
      throw new IllegalArgumentException("Required argument \"nearbyhotspot\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Applies the same presence and null checks as fromBundle but reads a SavedStateHandle;
   * "nearbyhotspot" is taken without the Parcelable or Serializable check, and a null value is
   * again accepted.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static ShowPassWordFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ShowPassWordFragmentArgs __result = new ShowPassWordFragmentArgs();
    if (savedStateHandle.contains("hotspotname")) {
      String hotspotname;
      hotspotname = savedStateHandle.get("hotspotname");
      if (hotspotname == null) {
        throw new IllegalArgumentException("Argument \"hotspotname\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("hotspotname", hotspotname);
    } else {
      throw new IllegalArgumentException("Required argument \"hotspotname\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("wifitype")) {
      String wifitype;
      wifitype = savedStateHandle.get("wifitype");
      if (wifitype == null) {
        throw new IllegalArgumentException("Argument \"wifitype\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("wifitype", wifitype);
    } else {
      throw new IllegalArgumentException("Required argument \"wifitype\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("nearbyhotspot")) {
      NearbyHotspot nearbyhotspot;
      nearbyhotspot = savedStateHandle.get("nearbyhotspot");
      __result.arguments.put("nearbyhotspot", nearbyhotspot);
    } else {
      throw new IllegalArgumentException("Required argument \"nearbyhotspot\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Not null for any instance made by the readers or Builder, since every one of them rejects a
   * null name; getWifitype below holds the same way for the type.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getHotspotname() {
    return (String) arguments.get("hotspotname");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getWifitype() {
    return (String) arguments.get("wifitype");
  }

  /**
   * Returns null when a null hotspot was stored.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public NearbyHotspot getNearbyhotspot() {
    return (NearbyHotspot) arguments.get("nearbyhotspot");
  }

  /**
   * Writes only keys present in the map. Every creation path sets all three, so, for example, new
   * Builder("Home", "WPA2", null).build().toBundle() holds "Home", "WPA2" and a null Parcelable
   * under "nearbyhotspot".
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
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
      // A null hotspot always takes the Parcelable branch, because casting null succeeds for any
      // class and putParcelable then stores null.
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

  /**
   * Uses the same key mapping as toBundle, writing into a fresh SavedStateHandle so
   * fromSavedStateHandle can read the result back.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("hotspotname")) {
      String hotspotname = (String) arguments.get("hotspotname");
      __result.set("hotspotname", hotspotname);
    }
    if (arguments.containsKey("wifitype")) {
      String wifitype = (String) arguments.get("wifitype");
      __result.set("wifitype", wifitype);
    }
    if (arguments.containsKey("nearbyhotspot")) {
      NearbyHotspot nearbyhotspot = (NearbyHotspot) arguments.get("nearbyhotspot");
      if (Parcelable.class.isAssignableFrom(NearbyHotspot.class) || nearbyhotspot == null) {
        __result.set("nearbyhotspot", (Parcelable) Parcelable.class.cast(nearbyhotspot));
      } else if (Serializable.class.isAssignableFrom(NearbyHotspot.class)) {
        __result.set("nearbyhotspot", (Serializable) Serializable.class.cast(nearbyhotspot));
      } else {
        throw new UnsupportedOperationException(NearbyHotspot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Key presence is compared before the values, so an absent argument and a stored null do not
   * count as equal.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShowPassWordFragmentArgs that = (ShowPassWordFragmentArgs) object;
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
    // Matching hotspots depends on NearbyHotspot.equals; without an override there, two objects
    // with the same contents compare unequal.
    if (getNearbyhotspot() != null ? !getNearbyhotspot().equals(that.getNearbyhotspot()) : that.getNearbyhotspot() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the three values with multiplier 31 and null as 0, in the same order as equals, so
   * instances equal under equals get equal hashes.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getHotspotname() != null ? getHotspotname().hashCode() : 0);
    result = 31 * result + (getWifitype() != null ? getWifitype().hashCode() : 0);
    result = 31 * result + (getNearbyhotspot() != null ? getNearbyhotspot().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ShowPassWordFragmentArgs{"
        + "hotspotname=" + getHotspotname()
        + ", wifitype=" + getWifitype()
        + ", nearbyhotspot=" + getNearbyhotspot()
        + "}";
  }

  /**
   * Offers two starting points: copy an existing instance to change some arguments, or pass all
   * three values at once.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries, so setters on this builder leave original unchanged.
     */
    public Builder(@NonNull ShowPassWordFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Stores the name before checking the type; a null name or type throws here with the same
     * message the readers use.
     */
    public Builder(@NonNull String hotspotname, @NonNull String wifitype,
        @Nullable NearbyHotspot nearbyhotspot) {
      if (hotspotname == null) {
        throw new IllegalArgumentException("Argument \"hotspotname\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hotspotname", hotspotname);
      if (wifitype == null) {
        throw new IllegalArgumentException("Argument \"wifitype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wifitype", wifitype);
      this.arguments.put("nearbyhotspot", nearbyhotspot);
    }

    /**
     * Each call copies the current map, so the builder can keep being changed and built again
     * without affecting instances it already returned.
     */
    @NonNull
    public ShowPassWordFragmentArgs build() {
      ShowPassWordFragmentArgs result = new ShowPassWordFragmentArgs(arguments);
      return result;
    }

    /**
     * Rejects null like the constructor and returns this so setters can be chained.
     */
    @NonNull
    public Builder setHotspotname(@NonNull String hotspotname) {
      if (hotspotname == null) {
        throw new IllegalArgumentException("Argument \"hotspotname\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hotspotname", hotspotname);
      return this;
    }

    @NonNull
    public Builder setWifitype(@NonNull String wifitype) {
      if (wifitype == null) {
        throw new IllegalArgumentException("Argument \"wifitype\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("wifitype", wifitype);
      return this;
    }

    /**
     * Accepts null, which toBundle later writes as a null Parcelable.
     */
    @NonNull
    public Builder setNearbyhotspot(@Nullable NearbyHotspot nearbyhotspot) {
      this.arguments.put("nearbyhotspot", nearbyhotspot);
      return this;
    }

    /**
     * These getters read the builder's own map, showing the values set so far rather than those of
     * any built instance.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getHotspotname() {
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
  }
}
