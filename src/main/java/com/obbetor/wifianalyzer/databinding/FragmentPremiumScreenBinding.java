/*
 * Groups seventeen views of the premium plan screen into one final object. Unlike the other
 * bindings here, it neither implements ViewBinding nor has inflate or bind. An instance therefore
 * exists only when a caller hands every view to the public constructor.
 */
package com.obbetor.wifianalyzer.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_premium_screen that the plan-picker paywall keeps. FragmentPremiumScreen looks
 * each one up itself and passes them in.
 */
public final class FragmentPremiumScreenBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView buyPremium;

  @NonNull
  public final ConstraintLayout monthlyLayout;

  @NonNull
  public final ConstraintLayout weeklyLayout;

  @NonNull
  public final TextView continueWithAd;

  @NonNull
  public final ImageView imageViewPremiumBg;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView monthlySelected;

  @NonNull
  public final TextView noPaymentText;

  @NonNull
  public final TextView savedText;

  @NonNull
  public final TextView priceWeekly;

  @NonNull
  public final TextView priceYearly;

  @NonNull
  public final TextView privacyandterms;

  @NonNull
  public final TextView billedWeeklyText;

  @NonNull
  public final TextView trialText;

  @NonNull
  public final TextView billedYearlyText;

  @NonNull
  public final ImageView weeklySelected;

  /**
   * Several parameter names differ from the field names, so arguments must go by position.
   * constraintLayoutMonthly goes to monthlyLayout, ivCross to closeIcon, noPayment to
   * noPaymentText and noPaymentMonthly to savedText. tvDetailWeekly goes to billedWeeklyText,
   * tvDetailWeeklyDone to trialText and tvDetailYearly to billedYearlyText.
   */
  public FragmentPremiumScreenBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView buyPremium, @NonNull ConstraintLayout constraintLayoutMonthly,
      @NonNull ConstraintLayout constraintLayoutWeekly, @NonNull TextView continueWithAd,
      @NonNull ImageView imageViewPremiumBg, @NonNull ImageView ivCross,
      @NonNull ImageView monthlySelected, @NonNull TextView noPayment,
      @NonNull TextView noPaymentMonthly, @NonNull TextView priceWeekly,
      @NonNull TextView priceYearly, @NonNull TextView privacyandterms,
      @NonNull TextView tvDetailWeekly, @NonNull TextView tvDetailWeeklyDone,
      @NonNull TextView tvDetailYearly, @NonNull ImageView weeklySelected) {
    // Arguments are stored as given. The @NonNull marks are only annotations, so nothing here
    // rejects a null argument.
    this.rootLayout = rootLayout;
    this.buyPremium = buyPremium;
    this.monthlyLayout = constraintLayoutMonthly;
    this.weeklyLayout = constraintLayoutWeekly;
    this.continueWithAd = continueWithAd;
    this.imageViewPremiumBg = imageViewPremiumBg;
    this.closeIcon = ivCross;
    this.monthlySelected = monthlySelected;
    this.noPaymentText = noPayment;
    this.savedText = noPaymentMonthly;
    this.priceWeekly = priceWeekly;
    this.priceYearly = priceYearly;
    this.privacyandterms = privacyandterms;
    this.billedWeeklyText = tvDetailWeekly;
    this.trialText = tvDetailWeeklyDone;
    this.billedYearlyText = tvDetailYearly;
    this.weeklySelected = weeklySelected;
  }
}
