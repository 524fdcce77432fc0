/*
 * Binds the fragment_battery_usage layout: its eleven children become final public fields, among
 * them a BarChart, a NestedScrollView, a RecyclerView, a ProgressBar and a NativeAdView. inflate
 * builds the tree without attaching it, adds it to the parent only on request, and passes the root
 * to bind. bind resolves each id in turn and either returns a complete binding or throws on the
 * first absent view.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;
import com.github.mikephil.charting.charts.BarChart;

public final class FragmentBatteryUsageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final TextView btnUsageStatPermission;

  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Here progressBar is a real ProgressBar, looked up under R.id.progress_bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  /**
   * All twelve views are assigned once; the fields are final, so a binding never points at a
   * different view later.
   */
  private FragmentBatteryUsageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChart, @NonNull TextView btnUsageStatPermission,
      @NonNull ConstraintLayout layoutError, @NonNull NativeAdView nativeAdContainer,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerview, @NonNull TextView textView36,
      @NonNull TextView textView37, @NonNull TextView textView55, @NonNull TextView textView56) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.btnUsageStatPermission = btnUsageStatPermission;
    this.layoutError = layoutError;
    this.nativeAdContainer = nativeAdContainer;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView55 = textView55;
    this.textView56 = textView56;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root receives no layout parameters derived from a
   * container.
   */
  @NonNull
  public static FragmentBatteryUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root matching layout parameters, while
    // inflate still returns the root itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_battery_usage, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view tree inflated elsewhere, provided its root is a ConstraintLayout holding
   * all eleven ids.
   */
  @NonNull
  public static FragmentBatteryUsageBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its id for the error message.
    int id;
    missingId: {
      id = R.id.barChart;
      // findChildViewById returns null rather than throwing for a missing id, so each result is
      // tested before the next lookup.
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.btn_usage_stat_permission;
      TextView btnUsageStatPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnUsageStatPermission == null) {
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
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

      // Only reached with all eleven views non-null; a root of another type makes this cast throw
      // ClassCastException.
      return new FragmentBatteryUsageBinding((ConstraintLayout) rootView, barChart,
          btnUsageStatPermission, layoutError, nativeAdContainer, nestedScrollView, progressBar,
          recyclerview, textView36, textView37, textView55, textView56);
    }
    // Example: with every view present except textView37, the block breaks with id equal to
    // R.id.textView37, so the message ends with that id's package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
