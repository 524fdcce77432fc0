/*
 * Wraps the fragment_in_range_wifi layout in a holder of typed references to its five required
 * views and its ConstraintLayout root. inflate builds the view tree and passes it to bind. bind
 * checks each id in turn and returns the holder only when all five are present. Otherwise it
 * throws with the name of the first id it could not find.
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

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;

public final class FragmentInRangeWifiBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentInRangeWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyDataView, @NonNull LinearLayout linear,
      @NonNull NativeAdView nativeAdContainer, @NonNull ProgressBar progressInrange,
      @NonNull RecyclerView recyclerviewInrange) {
    this.rootView = rootView;
    this.emptyDataView = emptyDataView;
    this.linear = linear;
    this.nativeAdContainer = nativeAdContainer;
    this.progressInrange = progressInrange;
    this.recyclerviewInrange = recyclerviewInrange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInRangeWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInRangeWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params here; attaching happens in the addView below
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_in_range_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInRangeWifiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after a break id holds the first missing one; e.g. if
    // linear is missing, progress_inrange and recyclerview_inrange are never checked and the error
    // names linear.
    missingId: {
      id = R.id.empty_data_view;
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

      // Reached only when all five lookups succeeded; the cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentInRangeWifiBinding((ConstraintLayout) rootView, emptyDataView, linear,
          nativeAdContainer, progressInrange, recyclerviewInrange);
    }
    // Converts the failing id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
