/*
 * Connects the activity_splash view tree to typed fields: inflate builds R.layout.activity_splash,
 * and bind looks up five required children by id, returning a binding only when all five are found
 * and otherwise throwing a NullPointerException naming the first absent id.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.R;

/**
 * Holds the views of R.layout.activity_splash that the splash screen uses: the progress bar, the start button and its label, the status line and the cover shown after an ad.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout myLoadingButton2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resurcesView;

  @NonNull
  public final TextView textViewButton;

  @NonNull
  public final View viewAfterAd;

  /**
   * Private: bindings of this class come only from bind, after every view has been checked.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout myLoadingButton2,
      @NonNull ProgressBar progressBar,
      @NonNull TextView resurcesView,
      @NonNull TextView textViewButton,
      @NonNull View viewAfterAd) {
    this.rootView = rootView;
    this.myLoadingButton2 = myLoadingButton2;
    this.progressBar = progressBar;
    this.resurcesView = resurcesView;
    this.textViewButton = textViewButton;
    this.viewAfterAd = viewAfterAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the call returns the layout's own root for bind; when
    // attachToParent is true the root is added here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order myLoadingButton2, progressBar, resurcesView, textViewButton,
    // viewAfterAd; the first null stops the search with its id kept for the message.
    missingId: {
      id = R.id.myLoadingButton2;
      FrameLayout myLoadingButton2 = ViewBindings.findChildViewById(rootView, id);
      if (myLoadingButton2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resurcesView;
      TextView resurcesView = ViewBindings.findChildViewById(rootView, id);
      if (resurcesView == null) {
        break missingId;
      }

      // Field names are the ids in camel case: text_view_button becomes textViewButton and
      // view_after_ad becomes viewAfterAd.
      id = R.id.text_view_button;
      TextView textViewButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewButton == null) {
        break missingId;
      }

      id = R.id.view_after_ad;
      View viewAfterAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAfterAd == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, myLoadingButton2, progressBar, resurcesView, textViewButton, viewAfterAd);
    }
    // The message carries the id's resource name rather than its number, e.g.
    // package:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
