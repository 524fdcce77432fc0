/*
 * Holds typed references to the views of the exit_dialog layout. inflate builds the view tree and
 * passes its root to bind. bind finds confirm_exit, nativeAdContainer and view3, and returns a
 * binding only when all three exist; otherwise it throws.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;

public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmExit;

  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final View view3;

  /**
   * Private, so instances come only from bind, after every child has passed its null check.
   */
  private ExitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView confirmExit,
      @NonNull NativeAdView nativeAdContainer, @NonNull View view3) {
    this.rootView = rootView;
    this.confirmExit = confirmExit;
    this.nativeAdContainer = nativeAdContainer;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; a non-null parent only supplies layout
    // parameters, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its id for the error message.
    int id;
    missingId: {
      id = R.id.confirm_exit;
      TextView confirmExit = ViewBindings.findChildViewById(rootView, id);
      if (confirmExit == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView itself is not a ConstraintLayout.
      return new ExitDialogBinding((ConstraintLayout) rootView, confirmExit, nativeAdContainer,
          view3);
    }
    // Example: with confirm_exit present and nativeAdContainer absent, the block exits holding
    // R.id.nativeAdContainer, and getResourceName turns it into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
