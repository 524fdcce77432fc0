/*
 * Inflates and binds the fragment_wifi_with_in10_km layout, exposing its root ConstraintLayout, an
 * empty-state TextView, a NativeAdView and a RecyclerView as typed fields instead of repeated id
 * lookups. Both inflate overloads end in bind, which finds each child by id in a fixed order and
 * either builds the immutable holder or throws naming the first absent id. The holder keeps no
 * state beyond these final view references, so one instance stays valid for as long as its view
 * tree lives.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;

public final class FragmentWifiWithIn10KmBinding implements ViewBinding {
  /**
   * Top element of the inflated layout; getRoot hands it to whatever hosts the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyDataView;

  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final RecyclerView recyclerviewInrange;

  /**
   * Private so the only way to get an instance is through bind, after every child view has been
   * found.
   */
  private FragmentWifiWithIn10KmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyDataView, @NonNull NativeAdView nativeAdContainer,
      @NonNull RecyclerView recyclerviewInrange) {
    this.rootView = rootView;
    this.emptyDataView = emptyDataView;
    this.nativeAdContainer = nativeAdContainer;
    this.recyclerviewInrange = recyclerviewInrange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiWithIn10KmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root's layout_* attributes, so the caller must
    // size the view when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiWithIn10KmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to LayoutInflater only for layout params, and attachment there is always
    // false; attaching is done by hand below, so attachToParent true with a null parent fails with
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_wifi_with_in10_km, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiWithIn10KmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if empty_data_view is found but nativeAdContainer is not, id still holds
      // R.id.nativeAdContainer when the block is left, so the exception names that view and
      // recyclerview_inrange is never searched.
      id = R.id.empty_data_view;
      TextView emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview_inrange;
      RecyclerView recyclerviewInrange = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewInrange == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException, not the missing-view exception.
      return new FragmentWifiWithIn10KmBinding((ConstraintLayout) rootView, emptyDataView,
          nativeAdContainer, recyclerviewInrange);
    }
    // getResourceName turns the int id into its readable package:id/name form so the message says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
