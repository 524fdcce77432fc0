package com.obbetor.wifianalyzer.databinding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_language_onboard, one row of the language list. The root is also the row's
 * container. LanguageAdapter looks each one up itself and passes them in.
 */
public final class ItemLanguageOnboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLanguageFlag;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tvLanguageName;

  public ItemLanguageOnboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLanguageFlag, @NonNull ConstraintLayout container,
      @NonNull RadioButton radioButton, @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.ivLanguageFlag = ivLanguageFlag;
    this.container = container;
    this.radioButton = radioButton;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
