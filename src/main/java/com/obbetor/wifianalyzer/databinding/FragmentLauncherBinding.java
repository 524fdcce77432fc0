/*
 * Inflates fragment_launcher and collects its Next button, seven feature check boxes and the
 * native ad slot into one holder. inflate builds the tree and passes it to bind, which looks the
 * nine views up in a fixed order. The first absent view stops the search, and its id becomes part
 * of the NullPointerException message. The constructor is private, so an instance comes only from
 * bind, and every field holds a view that was found.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;

/**
 * Holds the views of R.layout.fragment_launcher: the seven feature check boxes, the Next button and the native ad container.
 */
public final class FragmentLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CheckBox checkDetailOfConnectWifi;

  @NonNull
  public final CheckBox checkMapToSeeNearBy;

  @NonNull
  public final CheckBox checkSecurityTest;

  @NonNull
  public final CheckBox checkShowPass;

  @NonNull
  public final CheckBox checkWhoIsUsing;

  @NonNull
  public final CheckBox checkWifiSpeed;

  @NonNull
  public final CheckBox checkWifiStrength;

  @NonNull
  public final NativeAdView nativeAdContainer;

  /**
   * Because this constructor is private, the only way to get an instance is through bind and its
   * lookups.
   */
  private FragmentLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext,
      @NonNull CheckBox checkDetailOfConnectWifi,
      @NonNull CheckBox checkMapToSeeNearBy,
      @NonNull CheckBox checkSecurityTest,
      @NonNull CheckBox checkShowPass,
      @NonNull CheckBox checkWhoIsUsing,
      @NonNull CheckBox checkWifiSpeed,
      @NonNull CheckBox checkWifiStrength,
      @NonNull NativeAdView nativeAdContainer) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.checkDetailOfConnectWifi = checkDetailOfConnectWifi;
    this.checkMapToSeeNearBy = checkMapToSeeNearBy;
    this.checkSecurityTest = checkSecurityTest;
    this.checkShowPass = checkShowPass;
    this.checkWhoIsUsing = checkWhoIsUsing;
    this.checkWifiSpeed = checkWifiSpeed;
    this.checkWifiStrength = checkWifiStrength;
    this.nativeAdContainer = nativeAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attaching, so the root comes back detached and takes no layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. LayoutInflater would otherwise return
    // the parent rather than the layout root, and bind needs the layout root. The parent still
    // serves to resolve the root's layout params.
    View root = inflater.inflate(R.layout.fragment_launcher, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, which needs a non-null parent or addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLauncherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // btn_next is checked first, so a layout that lacks both it and a check box reports
      // btn_next.
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The seven check boxes are found by id, not by position, so reordering them in the layout
      // does not change which field receives which box.
      id = R.id.check_detail_of_connect_wifi;
      CheckBox checkDetailOfConnectWifi = ViewBindings.findChildViewById(rootView, id);
      if (checkDetailOfConnectWifi == null) {
        break missingId;
      }

      id = R.id.check_map_to_see_near_by;
      CheckBox checkMapToSeeNearBy = ViewBindings.findChildViewById(rootView, id);
      if (checkMapToSeeNearBy == null) {
        break missingId;
      }

      id = R.id.check_security_test;
      CheckBox checkSecurityTest = ViewBindings.findChildViewById(rootView, id);
      if (checkSecurityTest == null) {
        break missingId;
      }

      id = R.id.check_show_pass;
      CheckBox checkShowPass = ViewBindings.findChildViewById(rootView, id);
      if (checkShowPass == null) {
        break missingId;
      }

      id = R.id.check_who_is_using;
      CheckBox checkWhoIsUsing = ViewBindings.findChildViewById(rootView, id);
      if (checkWhoIsUsing == null) {
        break missingId;
      }

      id = R.id.check_wifi_speed;
      CheckBox checkWifiSpeed = ViewBindings.findChildViewById(rootView, id);
      if (checkWifiSpeed == null) {
        break missingId;
      }

      id = R.id.check_wifi_strength;
      CheckBox checkWifiStrength = ViewBindings.findChildViewById(rootView, id);
      if (checkWifiStrength == null) {
        break missingId;
      }

      // findChildViewById casts to whatever type is asked for, so a view of another type under
      // this id fails the assignment with a ClassCastException instead of returning null.
      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      return new FragmentLauncherBinding((ConstraintLayout) rootView, btnNext, checkDetailOfConnectWifi, checkMapToSeeNearBy, checkSecurityTest, checkShowPass, checkWhoIsUsing, checkWifiSpeed, checkWifiStrength, nativeAdContainer);
    }
    // This is reached only through a break. id then holds the id of the lookup that failed, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
