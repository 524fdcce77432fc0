/*
 * Wraps the fragment_home layout in one holder of typed references. Both inflate paths end in
 * bind, which checks 31 required ids in a fixed order. The included ad layout is wrapped in its
 * own nested binding. If every lookup succeeds, bind builds the instance; otherwise it throws an
 * error naming the first missing id. Every public field is final and set once, so the holder keeps
 * pointing at the same views for the life of the tree it was built from.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's top ConstraintLayout. It is private, so callers reach it only through getRoot,
   * typically to return it as the fragment's content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAppUsage;

  @NonNull
  public final ConstraintLayout btnBatteryUsage;

  @NonNull
  public final ConstraintLayout btnDataUsage;

  @NonNull
  public final ConstraintLayout btnPingTest;

  @NonNull
  public final ConstraintLayout btnWakeOnLan;

  @NonNull
  public final ConstraintLayout containerButtons;

  /**
   * Typed as plain View, so only base View methods such as visibility and click listeners are
   * available without a cast.
   */
  @NonNull
  public final View containerConnected;

  @NonNull
  public final RelativeLayout containerError;

  @NonNull
  public final TextView errorMessage;

  /**
   * A ConstraintLayout helper Group draws nothing itself; changing its visibility changes the
   * visibility of the widgets it references in the layout.
   */
  @NonNull
  public final Group groupConnected;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView61;

  @NonNull
  public final ImageView imageView62;

  @NonNull
  public final ImageView imageView63;

  @NonNull
  public final ImageView imageView64;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imgError;

  /**
   * Nested binding for the included ad layout; the views inside that layout are reached through
   * this object rather than as fields of this class.
   */
  @NonNull
  public final LayoutNativeAdsBinding layoutNativeAds;

  @NonNull
  public final TextView moreFeatures;

  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView txtDisconnect;

  @NonNull
  public final TextView txtHotspotName;

  @NonNull
  public final TextView txtSignalstrength;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtWificonnections;

  @NonNull
  public final TextView txtWifisecurity;

  /**
   * Typed as plain View like containerConnected, so anything beyond base View behaviour needs a
   * cast.
   */
  @NonNull
  public final View view;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAppUsage, @NonNull ConstraintLayout btnBatteryUsage,
      @NonNull ConstraintLayout btnDataUsage, @NonNull ConstraintLayout btnPingTest,
      @NonNull ConstraintLayout btnWakeOnLan, @NonNull ConstraintLayout containerButtons,
      @NonNull View containerConnected, @NonNull RelativeLayout containerError,
      @NonNull TextView errorMessage, @NonNull Group groupConnected, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageView61, @NonNull ImageView imageView62,
      @NonNull ImageView imageView63, @NonNull ImageView imageView64, @NonNull ImageView imageView7,
      @NonNull ImageView imgError, @NonNull LayoutNativeAdsBinding layoutNativeAds,
      @NonNull TextView moreFeatures, @NonNull NativeAdView nativeAdContainer,
      @NonNull ProgressBar progressBarLoading, @NonNull TextView textView20,
      @NonNull TextView txtDisconnect, @NonNull TextView txtHotspotName,
      @NonNull TextView txtSignalstrength, @NonNull TextView txtSpeed, @NonNull TextView txtStatus,
      @NonNull TextView txtWificonnections, @NonNull TextView txtWifisecurity,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnAppUsage = btnAppUsage;
    this.btnBatteryUsage = btnBatteryUsage;
    this.btnDataUsage = btnDataUsage;
    this.btnPingTest = btnPingTest;
    this.btnWakeOnLan = btnWakeOnLan;
    this.containerButtons = containerButtons;
    this.containerConnected = containerConnected;
    this.containerError = containerError;
    this.errorMessage = errorMessage;
    this.groupConnected = groupConnected;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView61 = imageView61;
    this.imageView62 = imageView62;
    this.imageView63 = imageView63;
    this.imageView64 = imageView64;
    this.imageView7 = imageView7;
    this.imgError = imgError;
    this.layoutNativeAds = layoutNativeAds;
    this.moreFeatures = moreFeatures;
    this.nativeAdContainer = nativeAdContainer;
    this.progressBarLoading = progressBarLoading;
    this.textView20 = textView20;
    this.txtDisconnect = txtDisconnect;
    this.txtHotspotName = txtHotspotName;
    this.txtSignalstrength = txtSignalstrength;
    this.txtSpeed = txtSpeed;
    this.txtStatus = txtStatus;
    this.txtWificonnections = txtWificonnections;
    this.txtWifisecurity = txtWifisecurity;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent layout params; the caller decides where the tree
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params during inflation while attaching is left to
    // the explicit addView; attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last id tried is still readable after a break,
    // when the error message is built.
    int id;
    // Any null lookup breaks straight past the constructor call to the error path, so the instance
    // is built only when all 31 lookups succeed.
    missingId: {
      // Lookups run in this order, and only the first failure is reported; e.g. with both
      // btn_App_usage and txt_speed absent, the error names btn_App_usage and txt_speed is never
      // checked.
      id = R.id.btn_App_usage;
      ConstraintLayout btnAppUsage = ViewBindings.findChildViewById(rootView, id);
      if (btnAppUsage == null) {
        break missingId;
      }

      id = R.id.btn_battery_usage;
      ConstraintLayout btnBatteryUsage = ViewBindings.findChildViewById(rootView, id);
      if (btnBatteryUsage == null) {
        break missingId;
      }

      id = R.id.btn_data_usage;
      ConstraintLayout btnDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (btnDataUsage == null) {
        break missingId;
      }

      id = R.id.btn_ping_test;
      ConstraintLayout btnPingTest = ViewBindings.findChildViewById(rootView, id);
      if (btnPingTest == null) {
        break missingId;
      }

      id = R.id.btn_wake_on_lan;
      ConstraintLayout btnWakeOnLan = ViewBindings.findChildViewById(rootView, id);
      if (btnWakeOnLan == null) {
        break missingId;
      }

      id = R.id.container_buttons;
      ConstraintLayout containerButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerButtons == null) {
        break missingId;
      }

      id = R.id.container_connected;
      // Looked up as a plain View, so whatever view type carries this id in the layout is
      // accepted.
      View containerConnected = ViewBindings.findChildViewById(rootView, id);
      if (containerConnected == null) {
        break missingId;
      }

      id = R.id.container_error;
      RelativeLayout containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.group_connected;
      // The Group is found by id like any other view, even though it only controls other views.
      Group groupConnected = ViewBindings.findChildViewById(rootView, id);
      if (groupConnected == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView61;
      ImageView imageView61 = ViewBindings.findChildViewById(rootView, id);
      if (imageView61 == null) {
        break missingId;
      }

      id = R.id.imageView62;
      ImageView imageView62 = ViewBindings.findChildViewById(rootView, id);
      if (imageView62 == null) {
        break missingId;
      }

      id = R.id.imageView63;
      ImageView imageView63 = ViewBindings.findChildViewById(rootView, id);
      if (imageView63 == null) {
        break missingId;
      }

      id = R.id.imageView64;
      ImageView imageView64 = ViewBindings.findChildViewById(rootView, id);
      if (imageView64 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.layout_native_ads;
      // The included layout is found by its include id as a plain View. Checking the views inside
      // it is left to LayoutNativeAdsBinding.bind, not done here.
      View layoutNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeAds == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method before the remaining
      // lookups run.
      LayoutNativeAdsBinding binding_layoutNativeAds = LayoutNativeAdsBinding.bind(layoutNativeAds);

      id = R.id.more_features;
      TextView moreFeatures = ViewBindings.findChildViewById(rootView, id);
      if (moreFeatures == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.txt_disconnect;
      TextView txtDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (txtDisconnect == null) {
        break missingId;
      }

      id = R.id.txt_hotspot_name;
      TextView txtHotspotName = ViewBindings.findChildViewById(rootView, id);
      if (txtHotspotName == null) {
        break missingId;
      }

      id = R.id.txt_signalstrength;
      TextView txtSignalstrength = ViewBindings.findChildViewById(rootView, id);
      if (txtSignalstrength == null) {
        break missingId;
      }

      id = R.id.txt_speed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_wificonnections;
      TextView txtWificonnections = ViewBindings.findChildViewById(rootView, id);
      if (txtWificonnections == null) {
        break missingId;
      }

      id = R.id.txt_wifisecurity;
      TextView txtWifisecurity = ViewBindings.findChildViewById(rootView, id);
      if (txtWifisecurity == null) {
        break missingId;
      }

      id = R.id.view;
      // Last lookup; getting past it means every required view exists.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The nested binding, not the raw include view, is passed on, so layoutNativeAds gives typed
      // access to the ad layout's children.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btnAppUsage, btnBatteryUsage,
          btnDataUsage, btnPingTest, btnWakeOnLan, containerButtons, containerConnected,
          containerError, errorMessage, groupConnected, imageView5, imageView6, imageView61,
          imageView62, imageView63, imageView64, imageView7, imgError, binding_layoutNativeAds,
          moreFeatures, nativeAdContainer, progressBarLoading, textView20, txtDisconnect,
          txtHotspotName, txtSignalstrength, txtSpeed, txtStatus, txtWificonnections,
          txtWifisecurity, view);
    }
    // Turns the int id back into its resource name so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException at bind time rather than later, when
    // a null field would have been used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
