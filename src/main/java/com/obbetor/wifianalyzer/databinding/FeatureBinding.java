package com.obbetor.wifianalyzer.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;

/**
 * Views of an onboarding feature page (fragment_feature_one, _second, _third) that the page keeps:
 * its button, its picture and its ad slot. Each page looks them up itself and passes them in.
 */
public final class FeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView getStartedButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NativeAdView nativeAdContainer;

  public FeatureBinding(@NonNull ConstraintLayout rootView, @NonNull TextView getStartedButton,
      @NonNull ImageView image, @NonNull NativeAdView nativeAdContainer) {
    this.rootView = rootView;
    this.getStartedButton = getStartedButton;
    this.image = image;
    this.nativeAdContainer = nativeAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
