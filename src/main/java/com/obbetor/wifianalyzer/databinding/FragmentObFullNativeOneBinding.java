/*
 * Holds the root and the native ad container of a full-screen onboarding ad page, exactly as they
 * are passed to the public constructor. There is no inflate or bind, so nothing is looked up or
 * checked here.
 */
package com.obbetor.wifianalyzer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;

/**
 * Views of fragment_ob_full_native_one, the onboarding page that holds one full-screen native ad.
 */
public final class FragmentObFullNativeOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeAdView nativeAdContainer;

  public FragmentObFullNativeOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdView nativeAdContainer) {
    this.rootView = rootView;
    this.nativeAdContainer = nativeAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
