/*
 * Builds the navigation action from the security test screen to its result screen. The factory
 * method takes the verdict flag and status text, and the action stores them in a map and hands
 * them out as a Bundle under "isSecure" and "status", the same keys
 * SecurityResultFragmentArgs.fromBundle requires. The private constructor leaves the static method
 * as the only way to get an action.
 */
package com.obbetor.wifianalyzer.securitytest.presentation.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.obbetor.wifianalyzer.R;

import java.util.HashMap;

/**
 * The action from the security test to its result screen, with the verdict as arguments.
 */
public class SecuritytestFragmentDirections {
  private SecuritytestFragmentDirections() {
  }

  @NonNull
  public static ActionSecuritytestFragmentToSecurityResultFragment actionSecuritytestFragmentToSecurityResultFragment(
      boolean isSecure, @NonNull String status) {
    return new ActionSecuritytestFragmentToSecurityResultFragment(isSecure, status);
  }

  public static class ActionSecuritytestFragmentToSecurityResultFragment implements NavDirections {
    /**
     * Holds both arguments from construction on; nothing in this class removes or replaces them.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSecuritytestFragmentToSecurityResultFragment(boolean isSecure,
        @NonNull String status) {
      this.arguments.put("isSecure", isSecure);
      // The NonNull annotation is not checked at run time, so a null status is rejected here,
      // before navigation; the flag was already stored, but the exception stops the object from
      // being returned.
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("status", status);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // With both keys always set by the constructor, the Bundle carries a boolean and a non-null
      // string.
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

    @Override
    public int getActionId() {
      // The action id that the navigation graph resolves to the result screen; equals and hashCode
      // include it.
      return R.id.action_securitytestFragment_to_securityResultFragment;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSecuritytestFragmentToSecurityResultFragment that = (ActionSecuritytestFragmentToSecurityResultFragment) object;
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
      // Two actions with equal arguments still differ unless they lead through the same action id.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsSecure() ? 1 : 0);
      result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
      // Adds the action id as a third term after the flag and the status hash, in the same order
      // that equals checks them.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSecuritytestFragmentToSecurityResultFragment(actionId=" + getActionId() + "){"
          + "isSecure=" + getIsSecure()
          + ", status=" + getStatus()
          + "}";
    }
  }
}
