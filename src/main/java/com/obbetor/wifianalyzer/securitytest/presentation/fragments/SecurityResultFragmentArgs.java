/*
 * Turns the security result screen's two required arguments, a Bundle or SavedStateHandle holding
 * "isSecure" and "status", into an object with typed getters, and back again. Both factories start
 * from an empty map and throw IllegalArgumentException when either key is absent or "status" is
 * null, so an instance from a factory holds both keys. toBundle and toSavedStateHandle write the
 * values back under the same keys, so a round trip yields an equal instance. equals, hashCode and
 * toString all read through the getters.
 */
package com.obbetor.wifianalyzer.securitytest.presentation.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Holds the two navigation arguments of the security result screen in a raw map: "isSecure",
 * whether every check passed, and "status", the verdict text.
 */
public class SecurityResultFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the flag is stored boxed as a Boolean and the getters cast and
   * unbox it on each read.
   */
  private final HashMap arguments = new HashMap();

  private SecurityResultFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SecurityResultFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later changes to argumentsMap do not
    // reach it.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SecurityResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SecurityResultFragmentArgs __result = new SecurityResultFragmentArgs();
    bundle.setClassLoader(SecurityResultFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isSecure")) {
      boolean isSecure;
      // getBoolean would return false for an absent key, which is why containsKey is tested first:
      // without it a missing flag would quietly read as "not secure".
      isSecure = bundle.getBoolean("isSecure");
      __result.arguments.put("isSecure", isSecure);
    } else {
      throw new IllegalArgumentException("Required argument \"isSecure\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("status")) {
      String status;
      status = bundle.getString("status");
      // A key stored with a null value still passes containsKey, so null has to be rejected
      // separately.
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("status", status);
    } else {
      throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SecurityResultFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SecurityResultFragmentArgs __result = new SecurityResultFragmentArgs();
    if (savedStateHandle.contains("isSecure")) {
      Boolean isSecure;
      // SavedStateHandle returns objects, so the flag arrives boxed and may be null, unlike
      // Bundle.getBoolean.
      isSecure = savedStateHandle.get("isSecure");
      if (isSecure == null) {
        throw new IllegalArgumentException("Argument \"isSecure\" of type boolean does not support null values");
      }
      __result.arguments.put("isSecure", isSecure);
    } else {
      throw new IllegalArgumentException("Required argument \"isSecure\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("status")) {
      String status;
      status = savedStateHandle.get("status");
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("status", status);
    } else {
      throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsSecure() {
    return (boolean) arguments.get("isSecure");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getStatus() {
    return (String) arguments.get("status");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The containsKey guards let an empty map give an empty Bundle; an instance from a factory
    // writes both keys.
    if (arguments.containsKey("isSecure")) {
      boolean isSecure = (boolean) arguments.get("isSecure");
      __result.putBoolean("isSecure", isSecure);
    }
    if (arguments.containsKey("status")) {
      String status = (String) arguments.get("status");
      __result.putString("status", status);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isSecure")) {
      boolean isSecure = (boolean) arguments.get("isSecure");
      __result.set("isSecure", isSecure);
    }
    if (arguments.containsKey("status")) {
      String status = (String) arguments.get("status");
      __result.set("status", status);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SecurityResultFragmentArgs that = (SecurityResultFragmentArgs) object;
    // Two instances are equal only when each key is present in both or in neither and the values
    // match; status is compared with equals, not identity.
    if (arguments.containsKey("isSecure") != that.arguments.containsKey("isSecure")) {
      return false;
    }
    if (getIsSecure() != that.getIsSecure()) {
      return false;
    }
    if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
      return false;
    }
    if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: isSecure true and status "OK" give 31 * 1 + 1 = 32, then 31 * 32 + "OK".hashCode()
    // = 992 + 2524 = 3516.
    result = 31 * result + (getIsSecure() ? 1 : 0);
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SecurityResultFragmentArgs{"
        + "isSecure=" + getIsSecure()
        + ", status=" + getStatus()
        + "}";
  }
}
