/*
 * Binds the native_ad_container layout. inflate creates the tree using the parent's layout
 * parameters and attaches it only when asked. bind finds the ad FrameLayout and the loading
 * TextView by ID before building the holder. The root ConstraintLayout is exposed twice: privately
 * through getRoot and publicly as nativeContainer1. A missing child ends in a NullPointerException
 * that names its resource.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.R;

public final class NativeAdContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout admobNativeContainerWifi;

  @NonNull
  public final TextView loadingAd;

  /**
   * The same object as the root view, not a separate child; bind sets it from the cast root.
   */
  @NonNull
  public final ConstraintLayout nativeContainer1;

  private NativeAdContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout admobNativeContainerWifi, @NonNull TextView loadingAd,
      @NonNull ConstraintLayout nativeContainer1) {
    this.rootView = rootView;
    this.admobNativeContainerWifi = admobNativeContainerWifi;
    this.loadingAd = loadingAd;
    this.nativeContainer1 = nativeContainer1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_ad_container, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id set to that view's ID, so
    // later views are not searched.
    missingId: {
      id = R.id.admob_native_container_wifi;
      FrameLayout admobNativeContainerWifi = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeContainerWifi == null) {
        break missingId;
      }

      id = R.id.loading_ad;
      TextView loadingAd = ViewBindings.findChildViewById(rootView, id);
      if (loadingAd == null) {
        break missingId;
      }

      // No lookup here, because the root itself is reused, so this step cannot fail. Both casts
      // throw ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout nativeContainer1 = (ConstraintLayout) rootView;

      return new NativeAdContainerBinding((ConstraintLayout) rootView, admobNativeContainerWifi,
          loadingAd, nativeContainer1);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
