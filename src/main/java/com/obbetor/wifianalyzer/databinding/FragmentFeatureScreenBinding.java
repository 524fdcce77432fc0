/*
 * Holds the onboarding pager host's views: the skip button, the indicator row and the ViewPager2,
 * exactly as they are passed to the public constructor. There is no inflate or bind, so nothing is
 * looked up or checked here.
 */
package com.obbetor.wifianalyzer.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of fragment_feature_screen, the onboarding pager host. FeatureScreenFragment looks each
 * one up itself and passes them in.
 */
public final class FragmentFeatureScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentFeatureScreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSkip,
      @NonNull LinearLayout indicatorLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.indicatorLayout = indicatorLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
