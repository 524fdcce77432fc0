/*
 * Holds the eleven child views of the fragment_daily_report layout as final fields: four
 * TextViews, two ProgressBars, two RecyclerViews, a NestedScrollView and a ConstraintLayout, plus
 * the ConstraintLayout root. The inflate overloads create the view tree, optionally add it to a
 * parent, then call bind, the only caller of the private constructor. bind checks each id in a
 * fixed order and throws on the first missing child, so every field of a returned binding is
 * non-null.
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

import com.obbetor.wifianalyzer.R;

public final class FragmentDailyReportBinding implements ViewBinding {
  /**
   * The layout's top-level view; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUsageStatPermission;

  @NonNull
  public final TextView headBatteryUsage;

  @NonNull
  public final TextView headDataUsage;

  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * progressBarBattery and progressBarDataUsage are bound to distinct ids, progress_bar_battery
   * and progress_bar_data_usage, and each is checked on its own.
   */
  @NonNull
  public final ProgressBar progressBarBattery;

  @NonNull
  public final ProgressBar progressBarDataUsage;

  @NonNull
  public final RecyclerView recyclerviewBattery;

  @NonNull
  public final RecyclerView recyclerviewDataUsage;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  /**
   * Stores the eleven child references plus the root; the null checks have already happened in
   * bind.
   */
  private FragmentDailyReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUsageStatPermission, @NonNull TextView headBatteryUsage,
      @NonNull TextView headDataUsage, @NonNull ConstraintLayout layoutError,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBarBattery,
      @NonNull ProgressBar progressBarDataUsage, @NonNull RecyclerView recyclerviewBattery,
      @NonNull RecyclerView recyclerviewDataUsage, @NonNull TextView textView55,
      @NonNull TextView textView56) {
    this.rootView = rootView;
    this.btnUsageStatPermission = btnUsageStatPermission;
    this.headBatteryUsage = headBatteryUsage;
    this.headDataUsage = headDataUsage;
    this.layoutError = layoutError;
    this.nestedScrollView = nestedScrollView;
    this.progressBarBattery = progressBarBattery;
    this.progressBarDataUsage = progressBarDataUsage;
    this.recyclerviewBattery = recyclerviewBattery;
    this.recyclerviewDataUsage = recyclerviewDataUsage;
    this.textView55 = textView55;
    this.textView56 = textView56;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so inflate returns the layout root itself, which bind needs as
    // its ConstraintLayout root.
    View root = inflater.inflate(R.layout.fragment_daily_report, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the checks below decides which id is reported when several are absent.
   */
  @NonNull
  public static FragmentDailyReportBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_usage_stat_permission;
      TextView btnUsageStatPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnUsageStatPermission == null) {
        break missingId;
      }

      // Each heading TextView is looked up by its own id, so a layout lacking either one fails at
      // that step even if the rest are present.
      id = R.id.head_battery_usage;
      TextView headBatteryUsage = ViewBindings.findChildViewById(rootView, id);
      if (headBatteryUsage == null) {
        break missingId;
      }

      id = R.id.head_data_usage;
      TextView headDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (headDataUsage == null) {
        break missingId;
      }

      id = R.id.layout_error;
      ConstraintLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar_battery;
      ProgressBar progressBarBattery = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBattery == null) {
        break missingId;
      }

      id = R.id.progress_bar_data_usage;
      ProgressBar progressBarDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDataUsage == null) {
        break missingId;
      }

      // The two RecyclerViews are resolved separately, recyclerview_battery first, then
      // recyclerview_data_usage.
      id = R.id.recyclerview_battery;
      RecyclerView recyclerviewBattery = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewBattery == null) {
        break missingId;
      }

      id = R.id.recyclerview_data_usage;
      RecyclerView recyclerviewDataUsage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDataUsage == null) {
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

      // Reached only with all eleven children found; the ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentDailyReportBinding((ConstraintLayout) rootView, btnUsageStatPermission,
          headBatteryUsage, headDataUsage, layoutError, nestedScrollView, progressBarBattery,
          progressBarDataUsage, recyclerviewBattery, recyclerviewDataUsage, textView55, textView56);
    }
    // Example: if both recyclerview_battery and textView56 are missing, the block exits at
    // recyclerview_battery, the earlier check, and only its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
