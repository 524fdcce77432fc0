/*
 * Inflates fragment_ping_result and binds sixteen views of the ping screen: two back images, a
 * start/stop view, a play icon, a progress indicator, a play label, an error container and image,
 * the LineChart, five statistic texts, the target host text and the native ad slot. Both inflate
 * overloads pass the tree to bind. bind checks each id in a fixed order and either builds the
 * holder or throws a NullPointerException naming the first id it could not find. The root must be
 * a ConstraintLayout.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;

/**
 * Holds one reference to each view in fragment_ping_result that has an id. Every field is required: an
 * instance exists only when bind found all of them, so none of the public fields is ever null.
 */
public final class FragmentPingResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView btnBack;

  /**
   * This field is typed as a plain View, so any widget under btn_start_stop passes the lookup, and
   * callers get no widget-specific methods from it.
   */
  @NonNull
  public final View btnStartStop;

  @NonNull
  public final RelativeLayout containerError;

  /**
   * This is an MPAndroidChart LineChart. If graph_view belongs to another view type, the typed
   * lookup fails with a ClassCastException rather than returning null.
   */
  @NonNull
  public final LineChart graphView;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final ImageView playIcon;

  /**
   * This is a Material CircularProgressIndicator. Its type is checked by the same typed lookup as
   * the other fields.
   */
  @NonNull
  public final CircularProgressIndicator playProgress;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvMaximum;

  @NonNull
  public final TextView tvMinimum;

  @NonNull
  public final TextView tvPacketLoss;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvStdDev;

  @NonNull
  public final TextView tvTargetHost;

  /**
   * The constructor is public, so an instance can also be built from views found elsewhere, which
   * skips every check in bind.
   */
  public FragmentPingResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow,
      @NonNull ImageView btnBack,
      @NonNull View btnStartStop,
      @NonNull RelativeLayout containerError,
      @NonNull LineChart graphView,
      @NonNull ImageView imgError,
      @NonNull NativeAdView nativeAdContainer,
      @NonNull ImageView playIcon,
      @NonNull CircularProgressIndicator playProgress,
      @NonNull TextView tvAverage,
      @NonNull TextView tvMaximum,
      @NonNull TextView tvMinimum,
      @NonNull TextView tvPacketLoss,
      @NonNull TextView tvPlay,
      @NonNull TextView tvStdDev,
      @NonNull TextView tvTargetHost) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnBack = btnBack;
    this.btnStartStop = btnStartStop;
    this.containerError = containerError;
    this.graphView = graphView;
    this.imgError = imgError;
    this.nativeAdContainer = nativeAdContainer;
    this.playIcon = playIcon;
    this.playProgress = playProgress;
    this.tvAverage = tvAverage;
    this.tvMaximum = tvMaximum;
    this.tvMinimum = tvMinimum;
    this.tvPacketLoss = tvPacketLoss;
    this.tvPlay = tvPlay;
    this.tvStdDev = tvStdDev;
    this.tvTargetHost = tvTargetHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing no parent and no attaching: the root comes back detached, with
    // no container resolving its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind needs, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_ping_result, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true; a null parent then throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPingResultBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      // backArrow and btn_back are separate ids and both are required, so a layout that has only
      // one of them makes bind throw.
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Because the target type is View, this lookup can fail only when the id is absent, never
      // through a type mismatch.
      id = R.id.btn_start_stop;
      View btnStartStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStop == null) {
        break missingId;
      }

      id = R.id.container_error;
      RelativeLayout containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }

      // The chart is checked after the error container. With both graph_view and container_error
      // absent, the message names container_error.
      id = R.id.graph_view;
      LineChart graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.play_progress;
      CircularProgressIndicator playProgress = ViewBindings.findChildViewById(rootView, id);
      if (playProgress == null) {
        break missingId;
      }

      // The five statistic texts are checked in field order: average, maximum, minimum, packet
      // loss, then standard deviation after tv_play.
      id = R.id.tv_average;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_maximum;
      TextView tvMaximum = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximum == null) {
        break missingId;
      }

      id = R.id.tv_minimum;
      TextView tvMinimum = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimum == null) {
        break missingId;
      }

      id = R.id.tv_packet_loss;
      TextView tvPacketLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvPacketLoss == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_std_dev;
      TextView tvStdDev = ViewBindings.findChildViewById(rootView, id);
      if (tvStdDev == null) {
        break missingId;
      }

      // tv_target_host is the last lookup, so it is reported only when every other view is
      // present.
      id = R.id.tv_target_host;
      TextView tvTargetHost = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetHost == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all sixteen lookups succeed; a different root
      // type throws a ClassCastException here.
      return new FragmentPingResultBinding((ConstraintLayout) rootView, backArrow, btnBack, btnStartStop, containerError, graphView, imgError, nativeAdContainer, playIcon, playProgress, tvAverage, tvMaximum, tvMinimum, tvPacketLoss, tvPlay, tvStdDev, tvTargetHost);
    }
    // id holds whichever lookup broke out of the block. getResourceName turns it into the
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
