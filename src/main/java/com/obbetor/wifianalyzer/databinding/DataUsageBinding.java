/*
 * Groups a ConstraintLayout root with eleven child views of the data usage screen, including a
 * LineChart and a NativeAdView, for typed access; getRoot returns that root.
 */
package com.obbetor.wifianalyzer.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;

/**
 * The views of fragment_data_usage that the data usage screen keeps. The screen looks them up itself and builds this from them, so every field is set once and is never null.
 */
public final class DataUsageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView btnUsageStatPermission;

  /**
   * A LineChart from the charting library, not a platform view class.
   */
  @NonNull
  public final LineChart graphView;

  /**
   * A ConstraintLayout Group, so its visibility applies to every view it references.
   */
  @NonNull
  public final Group groupMain;

  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTotalUsage;

  @NonNull
  public final TextView tvWifi;

  /**
   * Stores the arguments as given, without checks. Five of them are TextView (tvData, tvDays,
   * tvLoading, tvTotalUsage, tvWifi) and two are ConstraintLayout, so a swapped pair still
   * compiles and binds the wrong view.
   */
  public DataUsageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow, @NonNull TextView btnUsageStatPermission, @NonNull LineChart graphView, @NonNull Group groupMain, @NonNull ConstraintLayout layoutError, @NonNull NativeAdView nativeAdContainer, @NonNull TextView tvData, @NonNull TextView tvDays, @NonNull TextView tvLoading, @NonNull TextView tvTotalUsage, @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnUsageStatPermission = btnUsageStatPermission;
    this.graphView = graphView;
    this.groupMain = groupMain;
    this.layoutError = layoutError;
    this.nativeAdContainer = nativeAdContainer;
    this.tvData = tvData;
    this.tvDays = tvDays;
    this.tvLoading = tvLoading;
    this.tvTotalUsage = tvTotalUsage;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
