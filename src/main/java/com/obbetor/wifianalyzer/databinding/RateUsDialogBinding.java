package com.obbetor.wifianalyzer.databinding;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of dialog_rating that the settings screen's rate-us dialog keeps. The settings click
 * handler looks each one up itself and passes them in.
 */
public final class RateUsDialogBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView submitView;

  public RateUsDialogBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeView,
      @NonNull RatingBar ratingBar, @NonNull TextView submitView) {
    this.root = root;
    this.closeView = closeView;
    this.ratingBar = ratingBar;
    this.submitView = submitView;
  }
}
