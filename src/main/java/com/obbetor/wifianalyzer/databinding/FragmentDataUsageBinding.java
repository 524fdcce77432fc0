/*
 * Holds typed references to the nineteen required views of the fragment_data_usage layout, which
 * has a ConstraintLayout at its root. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up every view by ID in a fixed order and calls the private constructor only
 * after all of them are found, so an instance never exists with a missing field. If any lookup
 * fails, bind throws instead of returning, and the message names the first missing ID. getRoot
 * returns the top view for the caller to display.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentDataUsageBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout before storing it here, and getRoot
   * returns this same reference on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUsageStatPermission;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout graphContainer;

  /**
   * A chart from the MPAndroidChart library, found by the graph_view ID; this class only holds the
   * reference and sets no data or styling on it.
   */
  @NonNull
  public final LineChart graphView;

  /**
   * A ConstraintLayout Group helper: setting its visibility applies to every view it references,
   * so one call shows or hides all of them together.
   */
  @NonNull
  public final Group groupMain;

  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView311;

  @NonNull
  public final TextView textView312;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTotalUsage;

  @NonNull
  public final TextView tvWifi;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null;
   * it stores references and changes nothing on the views.
   */
  private FragmentDataUsageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUsageStatPermission, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ConstraintLayout graphContainer, @NonNull LineChart graphView,
      @NonNull Group groupMain, @NonNull ConstraintLayout layoutError,
      @NonNull NativeAdView nativeAdContainer, @NonNull TextView textView31,
      @NonNull TextView textView311, @NonNull TextView textView312, @NonNull TextView textView55,
      @NonNull TextView textView56, @NonNull TextView tvData, @NonNull TextView tvDays,
      @NonNull TextView tvLoading, @NonNull TextView tvTotalUsage, @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.btnUsageStatPermission = btnUsageStatPermission;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.graphContainer = graphContainer;
    this.graphView = graphView;
    this.groupMain = groupMain;
    this.layoutError = layoutError;
    this.nativeAdContainer = nativeAdContainer;
    this.textView31 = textView31;
    this.textView311 = textView311;
    this.textView312 = textView312;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.tvData = tvData;
    this.tvDays = tvDays;
    this.tvLoading = tvLoading;
    this.tvTotalUsage = tvTotalUsage;
    this.tvWifi = tvWifi;

  }

  /**
   * The return type is narrowed from View to ConstraintLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container; use the
   * three-argument form when the future parent is known.
   */
  @NonNull
  public static FragmentDataUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take its layout params from
    // parent while still returning the root itself rather than parent, which is the view bind has
    // to search.
    View root = inflater.inflate(R.layout.fragment_data_usage, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the layout lacks both tv_data and tv_wifi, the checks run top to bottom, break at
   * tv_data, and the exception message names only tv_data.
   */
  @NonNull
  public static FragmentDataUsageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so after a break id still holds the ID whose view
      // was not found.
      id = R.id.btn_usage_stat_permission;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view
      // carries the ID; a view of the wrong type would fail at this assignment instead.
      TextView btnUsageStatPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnUsageStatPermission == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.graph_container;
      ConstraintLayout graphContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphContainer == null) {
        break missingId;
      }

      id = R.id.graph_view;
      LineChart graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.group_main;
      Group groupMain = ViewBindings.findChildViewById(rootView, id);
      if (groupMain == null) {
        break missingId;
      }

      id = R.id.layout_error;
      ConstraintLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView311;
      TextView textView311 = ViewBindings.findChildViewById(rootView, id);
      if (textView311 == null) {
        break missingId;
      }

      id = R.id.textView312;
      TextView textView312 = ViewBindings.findChildViewById(rootView, id);
      if (textView312 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_total_usage;
      TextView tvTotalUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUsage == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, even though every child was found.
      return new FragmentDataUsageBinding((ConstraintLayout) rootView, btnUsageStatPermission,
          constraintLayout4, constraintLayout5, constraintLayout6, graphContainer, graphView,
          groupMain, layoutError, nativeAdContainer, textView31, textView311, textView312,
          textView55, textView56, tvData, tvDays, tvLoading, tvTotalUsage, tvWifi);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that no longer matches this class fails at bind time, instead
    // of leaving a null field to fail on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
