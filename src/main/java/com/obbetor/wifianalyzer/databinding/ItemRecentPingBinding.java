/*
 * Wraps the item_recent_ping layout, exposing its root ConstraintLayout and twelve child views as
 * typed final fields. Instances are only created by bind, which both inflate overloads call after
 * inflating, so each binding holds a non-null reference for every listed id. The twelve lookups
 * stop at the first absent view, and an exception naming that view's id takes the place of a
 * partly filled binding.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ItemRecentPingBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which returns it already narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowView;

  /**
   * Typed as the ExpandableLayout class from the net.cachapa library, so the layout must declare
   * that class for this id, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ExpandableLayout expendView;

  @NonNull
  public final TextView hdAvg;

  @NonNull
  public final TextView hdMax;

  @NonNull
  public final TextView hdMin;

  @NonNull
  public final TextView hostIp;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView tvAvg;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  /**
   * Declared as a plain View, so any widget class carrying this id passes the lookup.
   */
  @NonNull
  public final View view;

  private ItemRecentPingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowView, @NonNull ExpandableLayout expendView,
      @NonNull TextView hdAvg, @NonNull TextView hdMax, @NonNull TextView hdMin,
      @NonNull TextView hostIp, @NonNull TextView hostName, @NonNull ImageView imageView6,
      @NonNull TextView tvAvg, @NonNull TextView tvMax, @NonNull TextView tvMin,
      @NonNull View view) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.expendView = expendView;
    this.hdAvg = hdAvg;
    this.hdMax = hdMax;
    this.hdMin = hdMin;
    this.hostIp = hostIp;
    this.hostName = hostName;
    this.imageView6 = imageView6;
    this.tvAvg = tvAvg;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentPingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentPingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because an attaching inflate would return the parent, not the
    // new root that bind must search. If attachToParent is true, parent must not be null, as
    // addView is called on it unchecked.
    View root = inflater.inflate(R.layout.item_recent_ping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentPingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, on a break, id still holds the view that was
      // not found. Checks follow this order; if both hd_min and tv_max are missing, hd_min is the
      // one reported.
      id = R.id.arrow_view;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.expend_view;
      ExpandableLayout expendView = ViewBindings.findChildViewById(rootView, id);
      if (expendView == null) {
        break missingId;
      }

      id = R.id.hd_avg;
      TextView hdAvg = ViewBindings.findChildViewById(rootView, id);
      if (hdAvg == null) {
        break missingId;
      }

      id = R.id.hd_max;
      TextView hdMax = ViewBindings.findChildViewById(rootView, id);
      if (hdMax == null) {
        break missingId;
      }

      id = R.id.hd_min;
      TextView hdMin = ViewBindings.findChildViewById(rootView, id);
      if (hdMin == null) {
        break missingId;
      }

      id = R.id.host_ip;
      TextView hostIp = ViewBindings.findChildViewById(rootView, id);
      if (hostIp == null) {
        break missingId;
      }

      id = R.id.host_name;
      TextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      TextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException here after all twelve lookups succeed.
      return new ItemRecentPingBinding((ConstraintLayout) rootView, arrowView, expendView, hdAvg,
          hdMax, hdMin, hostIp, hostName, imageView6, tvAvg, tvMax, tvMin, view);
    }
    // Converts the stored id to its resource name for the message. A missing view is reported as a
    // NullPointerException, not as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
