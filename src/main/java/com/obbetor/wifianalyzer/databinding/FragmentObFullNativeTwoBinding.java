/*
 * Inflates fragment_ob_full_native_two and wraps its root without searching for any child, so the
 * only way to fail is a root of the wrong type.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obbetor.wifianalyzer.R;

/**
 * Holds the root of fragment_ob_full_native_two; the layout has no views looked up by id.
 */
public final class FragmentObFullNativeTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentObFullNativeTwoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentObFullNativeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_ob_full_native_two, null, false);
    // A root that is not a ConstraintLayout throws a ClassCastException here. No
    // NullPointerException path exists, because nothing is looked up.
    return new FragmentObFullNativeTwoBinding((ConstraintLayout) root);
  }
}
