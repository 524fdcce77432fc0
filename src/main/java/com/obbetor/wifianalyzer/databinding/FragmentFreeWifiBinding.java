/*
 * Wraps the fragment_free_wifi layout so its views can be reached as typed fields. Both inflate
 * methods build the view tree and hand it to bind. bind looks up the three required children by
 * id, then either builds the holder or throws an error that names the first id it could not find.
 * The root is reached only through getRoot.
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

public final class FragmentFreeWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyDataView;

  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final RecyclerView recyclerviewInrange;

  private FragmentFreeWifiBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFreeWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while attaching happens separately below;
    // a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_free_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeWifiBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id at the first missing view;
    // e.g. if empty_data_view exists but nativeAdContainer does not, the message names
    // nativeAdContainer.
    missingId: {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFreeWifiBinding((ConstraintLayout) rootView, emptyDataView,
          nativeAdContainer, recyclerviewInrange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
