/*
 * Wraps the views of the loadingdialogue layout. inflate builds the view tree, attaches it to a
 * parent only on request, and hands it to bind. bind looks up the animation view and the text view
 * by ID and stores them alongside the root LinearLayout. If a required ID cannot be found, bind
 * fails at once with a NullPointerException that names it.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obbetor.wifianalyzer.R;

public final class LoadingdialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView progressText;

  private LoadingdialogueBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView progressBar, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingdialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingdialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from the
    // parent without adding it. Attaching happens explicitly below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.loadingdialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingdialogueBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out while id still holds the ID just tried, so the message below
    // names exactly the missing view.
    missingId: {
      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new LoadingdialogueBinding((LinearLayout) rootView, progressBar, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
