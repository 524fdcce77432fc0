/*
 * Carries the weekly paywall's views, including five FeatureRowBinding rows, as one ViewBinding.
 * Its getRoot returns the ConstraintLayout root given to the constructor. It has no inflate or
 * bind, so all seventeen values must come through the public constructor in its parameter order.
 */
package com.obbetor.wifianalyzer.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_premium_weekly_slider that the weekly paywall keeps.
 * PremiumWeeklySliderFragment looks each one up itself and passes them in.
 */
public final class FragmentPremiumWeeklySliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView ivCross;

  /**
   * Row fields are typed FeatureRowBinding rather than View, so a caller must wrap each row view
   * in its binding before construction.
   */
  @NonNull
  public final FeatureRowBinding rowAds;

  @NonNull
  public final FeatureRowBinding rowFriendly;

  @NonNull
  public final FeatureRowBinding rowMaps;

  @NonNull
  public final FeatureRowBinding rowPasswords;

  @NonNull
  public final FeatureRowBinding rowSeamless;

  @NonNull
  public final SwitchCompat switchTrial;

  @NonNull
  public final LinearLayout trialStatusColumn;

  @NonNull
  public final LinearLayout trialToggleRow;

  @NonNull
  public final TextView tvFooter;

  @NonNull
  public final TextView tvLegal;

  @NonNull
  public final TextView tvNoPayment;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTrialStatus;

  @NonNull
  public final TextView tvWeeklyPrice;

  /**
   * Arguments are stored as given, in parameter order. Arguments of one type, such as the seven
   * TextViews or the five rows, can be swapped without a compile error, and that would bind the
   * wrong view to a field.
   */
  public FragmentPremiumWeeklySliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull ImageView ivCross, @NonNull FeatureRowBinding rowAds,
      @NonNull FeatureRowBinding rowFriendly, @NonNull FeatureRowBinding rowMaps,
      @NonNull FeatureRowBinding rowPasswords, @NonNull FeatureRowBinding rowSeamless,
      @NonNull SwitchCompat switchTrial, @NonNull LinearLayout trialStatusColumn,
      @NonNull LinearLayout trialToggleRow, @NonNull TextView tvFooter, @NonNull TextView tvLegal,
      @NonNull TextView tvNoPayment, @NonNull TextView tvSubtitle, @NonNull TextView tvTrialStatus,
      @NonNull TextView tvWeeklyPrice) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivCross = ivCross;
    this.rowAds = rowAds;
    this.rowFriendly = rowFriendly;
    this.rowMaps = rowMaps;
    this.rowPasswords = rowPasswords;
    this.rowSeamless = rowSeamless;
    this.switchTrial = switchTrial;
    this.trialStatusColumn = trialStatusColumn;
    this.trialToggleRow = trialToggleRow;
    this.tvFooter = tvFooter;
    this.tvLegal = tvLegal;
    this.tvNoPayment = tvNoPayment;
    this.tvSubtitle = tvSubtitle;
    this.tvTrialStatus = tvTrialStatus;
    this.tvWeeklyPrice = tvWeeklyPrice;
  }

  /**
   * Returns the root passed to the constructor. Nothing here checks that the other views actually
   * sit under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
