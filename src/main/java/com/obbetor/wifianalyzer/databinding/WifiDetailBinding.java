/*
 * Groups a screen's chart, list, progress, error and ad views into one object so the screen passes
 * a single reference around. The constructor fills every final field once, and getRoot exposes the
 * outer ConstraintLayout as the ViewBinding root.
 */
package com.obbetor.wifianalyzer.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;

/**
 * The views of fragment_battery_usage that the battery usage screen keeps. The screen looks them up itself and builds this from them, so every field is set once and is never null.
 */
public final class WifiDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A BarChart from the MPAndroidChart library.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final TextView permissionButton;

  /**
   * A second ConstraintLayout, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the eight arguments as given, in parameter order. Nothing here checks them against
   * null, so keeping that guarantee is the caller's job.
   */
  public WifiDetailBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart barChart, @NonNull TextView permissionButton, @NonNull ConstraintLayout layoutError, @NonNull NativeAdView nativeAdContainer, @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.permissionButton = permissionButton;
    this.layoutError = layoutError;
    this.nativeAdContainer = nativeAdContainer;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
