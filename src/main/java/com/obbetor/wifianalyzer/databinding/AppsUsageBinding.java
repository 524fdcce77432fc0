/*
 * Groups a ConstraintLayout root and nine child views for typed access, with getRoot returning
 * that root.
 */
package com.obbetor.wifianalyzer.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;

/**
 * The views of fragment_apps_usage that the apps usage screen keeps. The screen looks them up itself and builds this from them, so every field is set once and is never null.
 */
public final class AppsUsageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView btnUsageStatPermission;

  /**
   * A ConstraintLayout Group: setting its visibility changes that of every view it references.
   */
  @NonNull
  public final Group groupMain;

  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final NativeAdView nativeAdContainer1;

  @NonNull
  public final NativeAdView nativeAdContainer2;

  /**
   * Typed as a ConstraintLayout, not a ProgressBar, so progress methods such as setProgress are
   * not available on it.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDays;

  public AppsUsageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow, @NonNull TextView btnUsageStatPermission, @NonNull Group groupMain, @NonNull ConstraintLayout layoutError, @NonNull NativeAdView nativeAdContainer1, @NonNull NativeAdView nativeAdContainer2, @NonNull ConstraintLayout progressBar, @NonNull RecyclerView recyclerView, @NonNull TextView tvDays) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnUsageStatPermission = btnUsageStatPermission;
    this.groupMain = groupMain;
    this.layoutError = layoutError;
    this.nativeAdContainer1 = nativeAdContainer1;
    this.nativeAdContainer2 = nativeAdContainer2;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvDays = tvDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
