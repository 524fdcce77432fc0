package com.obbetor.wifianalyzer.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Views of fragment_feedback that the B feedback screen keeps. FeedbackFragment looks each one up
 * itself and sets the fields.
 */
public final class FeedbackBinding {
  public ConstraintLayout root;

  public ImageView backArrow;

  public TextView btnSend;

  public Chip chipAds;

  public Chip chipAnr;

  public Chip chipCrash;

  public Chip chipFunctionDisabled;

  public ChipGroup chipGroup;

  public Chip chipHowToUse;

  public Chip chipOther;

  public Chip chipPremiumNotWorking;

  public EditText details;
}
