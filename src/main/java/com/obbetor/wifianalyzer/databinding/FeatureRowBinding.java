/*
 * Wraps one feature_row layout. bind needs a descendant with the id label and a LinearLayout root,
 * then keeps both.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.R;

/**
 * Holds the views of the feature_row layout, one line of a paywall's feature list.
 */
public final class FeatureRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  private FeatureRowBinding(@NonNull LinearLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureRowBinding bind(@NonNull View rootView) {
    // A row without label throws a NullPointerException that names the id. A root that is not a
    // LinearLayout fails the cast below with a ClassCastException.
    int id = R.id.label;
    TextView label = ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FeatureRowBinding((LinearLayout) rootView, label);
  }
}
