/*
 * Holds fixed references to the language screen's views so code reaches them through typed fields
 * instead of repeated lookups. The constructor stores each reference once, and getRoot hands back
 * the top ConstraintLayout as the ViewBinding root.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;

/**
 * Views of fragment_language that the language screen keeps. languageFragment looks each one up
 * itself and passes them in.
 */
public final class LanguageBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final RadioButton itemSystemDefault;

  @NonNull
  public final RecyclerView languagesRv;

  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final View view;

  public LanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
      @NonNull ImageView btnDone, @NonNull RadioButton itemSystemDefault,
      @NonNull RecyclerView languagesRv, @NonNull NativeAdView nativeAdContainer,
      @NonNull View view) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnDone = btnDone;
    this.itemSystemDefault = itemSystemDefault;
    this.languagesRv = languagesRv;
    this.nativeAdContainer = nativeAdContainer;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
