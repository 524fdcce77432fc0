/*
 * Bundles the settings screen's views: an ImageView, seven TextViews, a night-mode switch, six
 * plain Views and mainLayout. The root is exposed through getRoot for ViewBinding. With no inflate
 * or bind, the public constructor is the only way to build it, and it takes every view in a fixed
 * order.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_setting that the settings screen keeps. SettingFragment looks each one up
 * itself and passes them in.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held apart from the private root. Nothing here requires mainLayout to be a different view from
   * the root.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView faqs;

  @NonNull
  public final TextView feedBack;

  @NonNull
  public final SwitchCompat nightModeSwitch;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final TextView shareApp;

  @NonNull
  public final TextView tvAppLanguage;

  @NonNull
  public final TextView tvNotification;

  /**
   * view1 to view6 are typed only as View, so any kind of view fits these six slots.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Arguments are stored unchecked in parameter order. The seven TextView parameters can be
   * reordered without a compile error, which would bind the wrong labels.
   */
  public FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull ImageView backArrow, @NonNull TextView faqs,
      @NonNull TextView feedBack, @NonNull SwitchCompat nightModeSwitch,
      @NonNull TextView privacyPolicy, @NonNull TextView rateUs, @NonNull TextView shareApp,
      @NonNull TextView tvAppLanguage, @NonNull TextView tvNotification, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.backArrow = backArrow;
    this.faqs = faqs;
    this.feedBack = feedBack;
    this.nightModeSwitch = nightModeSwitch;
    this.privacyPolicy = privacyPolicy;
    this.rateUs = rateUs;
    this.shareApp = shareApp;
    this.tvAppLanguage = tvAppLanguage;
    this.tvNotification = tvNotification;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
