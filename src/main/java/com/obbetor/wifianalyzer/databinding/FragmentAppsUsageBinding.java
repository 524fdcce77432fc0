/*
 * Gives typed access to the ten named children of the fragment_apps_usage layout, among them a
 * TextView, a Group, two ConstraintLayouts, a RecyclerView and a NativeAdView. inflate produces
 * the view tree and always finishes in bind. bind fetches each child by id in declaration order
 * and constructs the binding only if none is null; the first missing id aborts with an exception
 * naming it.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;

public final class FragmentAppsUsageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUsageStatPermission;

  /**
   * A constraint-layout Group is found by id like any other child, so its absence also makes bind
   * throw.
   */
  @NonNull
  public final Group groupMain;

  @NonNull
  public final ConstraintLayout layoutError;

  @NonNull
  public final NativeAdView nativeAdContainer;

  /**
   * A ConstraintLayout, bound to R.id.progress_bar; the ProgressBar view is the separate
   * progressBar1 field, bound to R.id.progressBar.
   */
  @NonNull
  public final ConstraintLayout progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView tvDays;

  /**
   * The constructor only stores its arguments; bind is what guarantees none of them is null.
   */
  private FragmentAppsUsageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUsageStatPermission, @NonNull Group groupMain,
      @NonNull ConstraintLayout layoutError, @NonNull NativeAdView nativeAdContainer,
      @NonNull ConstraintLayout progressBar, @NonNull ProgressBar progressBar1,
      @NonNull RecyclerView recyclerview, @NonNull TextView textView55, @NonNull TextView textView56,
      @NonNull TextView tvDays) {
    this.rootView = rootView;
    this.btnUsageStatPermission = btnUsageStatPermission;
    this.groupMain = groupMain;
    this.layoutError = layoutError;
    this.nativeAdContainer = nativeAdContainer;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.recyclerview = recyclerview;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.tvDays = tvDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent is honoured by the addView call below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_apps_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A layout missing any of the ten ids cannot yield a binding; the failure happens here rather
   * than at later use.
   */
  @NonNull
  public static FragmentAppsUsageBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_usage_stat_permission;
      TextView btnUsageStatPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnUsageStatPermission == null) {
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

      // progress_bar and progressBar are two different ids, looked up one after the other into
      // different view types.
      id = R.id.progress_bar;
      ConstraintLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout throws ClassCastException if the root is another
      // view type.
      return new FragmentAppsUsageBinding((ConstraintLayout) rootView, btnUsageStatPermission,
          groupMain, layoutError, nativeAdContainer, progressBar, progressBar1, recyclerview,
          textView55, textView56, tvDays);
    }
    // Example: if layout_error is missing, id still holds R.id.layout_error at the break, and its
    // resource name in package:id/name form ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
