/*
 * Holds typed references to the twelve required views of the fragment_devicesconnected layout,
 * which has a ConstraintLayout at its root. One of these is a nested binding for the included
 * layout_native_ads view. inflate builds the tree and passes it to bind. bind looks up each view
 * by ID in a fixed order and constructs this object only when all of them are present; otherwise
 * it throws, naming the first missing ID.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;

public final class FragmentDevicesconnectedBinding implements ViewBinding {
  /**
   * Stored after bind casts it to ConstraintLayout; getRoot hands back this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final ImageView imgWifisignal;

  /**
   * Not a View: this field holds the binding made from the included layout_native_ads view, so
   * that layout's children are reached through this object.
   */
  @NonNull
  public final LayoutNativeAdsBinding layoutNativeAds;

  @NonNull
  public final TextView notItemPlaceHolder;

  /**
   * Only the list widget itself; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerviewDevices;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView txtConnectedDevices;

  @NonNull
  public final TextView txtHotspotName;

  @NonNull
  public final TextView txtSectionName;

  @NonNull
  public final ImageView backArrow;

  /**
   * Found by the nativeAdContainer ID, separately from nativeAdContainer1 below; bind requires
   * both to be present.
   */
  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final NativeAdView nativeAdContainer1;

  /**
   * Called only from bind after every lookup has succeeded; it assigns references and does not
   * touch the views.
   */
  private FragmentDevicesconnectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout iconContainer, @NonNull ImageView imgWifisignal,
      @NonNull LayoutNativeAdsBinding layoutNativeAds, @NonNull TextView notItemPlaceHolder,
      @NonNull RecyclerView recyclerviewDevices, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView txtConnectedDevices, @NonNull TextView txtHotspotName,
      @NonNull TextView txtSectionName, @NonNull ImageView backArrow,
      @NonNull NativeAdView nativeAdContainer, @NonNull NativeAdView nativeAdContainer1) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.imgWifisignal = imgWifisignal;
    this.layoutNativeAds = layoutNativeAds;
    this.notItemPlaceHolder = notItemPlaceHolder;
    this.recyclerviewDevices = recyclerviewDevices;
    this.relativeLayout = relativeLayout;
    this.txtConnectedDevices = txtConnectedDevices;
    this.txtHotspotName = txtHotspotName;
    this.txtSectionName = txtSectionName;
    this.backArrow = backArrow;
    this.nativeAdContainer = nativeAdContainer;
    this.nativeAdContainer1 = nativeAdContainer1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but attach set to false gives the root its layout params from parent and
   * still returns the root, which bind needs as its search base.
   */
  @NonNull
  public static FragmentDevicesconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_devicesconnected, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesconnectedBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The first check; the lookups run in this order, so if icon_container and backArrow are
      // both absent, only icon_container is reported.
      id = R.id.icon_container;
      RelativeLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.img_wifisignal;
      ImageView imgWifisignal = ViewBindings.findChildViewById(rootView, id);
      if (imgWifisignal == null) {
        break missingId;
      }

      id = R.id.layout_native_ads;
      // Looked up as a plain View because its concrete type comes from the included layout; it is
      // wrapped in its own binding below.
      View layoutNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeAds == null) {
        break missingId;
      }
      // Builds the nested binding from the included view before the remaining checks run; the
      // constructor receives this binding object, not the raw View.
      LayoutNativeAdsBinding binding_layoutNativeAds = LayoutNativeAdsBinding.bind(layoutNativeAds);

      id = R.id.not_item_place_holder;
      TextView notItemPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (notItemPlaceHolder == null) {
        break missingId;
      }

      id = R.id.recyclerview_devices;
      RecyclerView recyclerviewDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDevices == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.txt_connected_devices;
      TextView txtConnectedDevices = ViewBindings.findChildViewById(rootView, id);
      if (txtConnectedDevices == null) {
        break missingId;
      }

      id = R.id.txt_hotspot_name;
      TextView txtHotspotName = ViewBindings.findChildViewById(rootView, id);
      if (txtHotspotName == null) {
        break missingId;
      }

      id = R.id.txt_section_name;
      TextView txtSectionName = ViewBindings.findChildViewById(rootView, id);
      if (txtSectionName == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer1;
      NativeAdView nativeAdContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer1 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; another root type throws
      // ClassCastException after all lookups have passed.
      return new FragmentDevicesconnectedBinding((ConstraintLayout) rootView, iconContainer,
          imgWifisignal, binding_layoutNativeAds, notItemPlaceHolder, recyclerviewDevices,
          relativeLayout, txtConnectedDevices, txtHotspotName, txtSectionName, backArrow,
          nativeAdContainer, nativeAdContainer1);
    }
    // Only reached by a break, so id names the first view that was not found; getResourceName
    // gives its readable package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
