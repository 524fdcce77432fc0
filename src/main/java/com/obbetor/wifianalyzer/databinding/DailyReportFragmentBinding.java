/*
 * Connects the fragment_daily_report view tree to typed fields whose names differ from the layout
 * ids. inflate builds R.layout.fragment_daily_report and hands its root to bind, which looks up
 * seven children by id and returns a binding only if all seven exist, otherwise throwing a
 * NullPointerException naming the first missing id.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.R;

/**
 * The views of fragment_daily_report as the daily report screen names them: the toolbar, the list
 * of today's time per app (dailyList), the list of data usage per app (appList), the usage access
 * button and panel, the scroll view that holds the lists and the data usage progress bar.
 */
public final class DailyReportFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final NestedScrollView blockList;

  @NonNull
  public final RecyclerView dailyList;

  @NonNull
  public final ConstraintLayout permissionModal;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and reached only through bind. appList and dailyList are both RecyclerView, so the
   * compiler does not catch them being passed in swapped order.
   */
  private DailyReportFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionButton, @NonNull RecyclerView appList,
      @NonNull NestedScrollView blockList, @NonNull RecyclerView dailyList,
      @NonNull ConstraintLayout permissionModal, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appList = appList;
    this.blockList = blockList;
    this.dailyList = dailyList;
    this.permissionModal = permissionModal;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the call returns the layout's own root for bind; with
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_daily_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyReportFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Field and id do not match by name: actionButton reads btn_usage_stat_permission, appList
    // recyclerview_data_usage, blockList nestedScrollView, dailyList recyclerview_battery,
    // permissionModal layout_error and progressBar progress_bar_data_usage, so renaming an id in
    // the layout means editing the matching line here.
    missingId: {
      id = R.id.btn_usage_stat_permission;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recyclerview_data_usage;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView blockList = ViewBindings.findChildViewById(rootView, id);
      if (blockList == null) {
        break missingId;
      }

      id = R.id.recyclerview_battery;
      RecyclerView dailyList = ViewBindings.findChildViewById(rootView, id);
      if (dailyList == null) {
        break missingId;
      }

      id = R.id.layout_error;
      ConstraintLayout permissionModal = ViewBindings.findChildViewById(rootView, id);
      if (permissionModal == null) {
        break missingId;
      }

      id = R.id.progress_bar_data_usage;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new DailyReportFragmentBinding((ConstraintLayout) rootView, actionButton, appList,
          blockList, dailyList, permissionModal, progressBar, toolbar);
    }
    // The id left by the failing lookup is turned into its resource name, e.g.
    // package:id/layout_error when permissionModal is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
