/*
 * Wraps the fragment_all_wifi layout in an object whose final fields point at its six named
 * children: a TextView, a LinearLayout, a NativeAdView, a ProgressBar, a RecyclerView and a
 * ShimmerFrameLayout. Both inflate overloads end in bind, and bind is the one path to the private
 * constructor. It resolves each id in a fixed order and throws on the first that is not found, so
 * any binding it returns holds no null view.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;

public final class FragmentAllWifiBinding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot hands it out typed as ConstraintLayout rather than plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyDataView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final ProgressBar progressInrange;

  @NonNull
  public final RecyclerView recyclerviewInrange;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private FragmentAllWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyDataView, @NonNull LinearLayout linear,
      @NonNull NativeAdView nativeAdContainer, @NonNull ProgressBar progressInrange,
      @NonNull RecyclerView recyclerviewInrange, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.emptyDataView = emptyDataView;
    this.linear = linear;
    this.nativeAdContainer = nativeAdContainer;
    this.progressInrange = progressInrange;
    this.recyclerviewInrange = recyclerviewInrange;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs;
    // passing true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_all_wifi, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllWifiBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its id for the error message.
    int id;
    missingId: {
      id = R.id.empty_data_view;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when the
      // id is absent.
      TextView emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.progress_inrange;
      ProgressBar progressInrange = ViewBindings.findChildViewById(rootView, id);
      if (progressInrange == null) {
        break missingId;
      }

      id = R.id.recyclerview_inrange;
      RecyclerView recyclerviewInrange = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewInrange == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast fails with ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new FragmentAllWifiBinding((ConstraintLayout) rootView, emptyDataView, linear,
          nativeAdContainer, progressInrange, recyclerviewInrange, shimmer);
    }
    // Because the ids are tried in the order above, when both linear and shimmer are missing the
    // message names linear, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
