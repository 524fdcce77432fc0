/*
 * Wraps a fragment_ping_test view tree in one object whose final fields point at its views with
 * ids. Callers either use inflate, which builds the tree and hands its root to bind, or call bind
 * on a tree they already have. bind looks up each id in a fixed order. It either builds the
 * instance with every view found or throws, naming the first id it could not find.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;

/**
 * Holds one reference to each view in fragment_ping_test that has an id. Every field is required: an
 * instance exists only when bind found all of them, so none of the public fields is ever null.
 */
public final class FragmentPingTestBinding implements ViewBinding {
  /**
   * Kept so getRoot can satisfy ViewBinding. bind casts the root to ConstraintLayout, so a layout
   * whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout clPing;

  @NonNull
  public final ConstraintLayout clPingInfo;

  @NonNull
  public final ConstraintLayout clPingResult;

  @NonNull
  public final EditText etPingAddress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivInfoBack;

  @NonNull
  public final ImageView ivNetworkStatus;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final LinearLayout layoutNoInternet;

  @NonNull
  public final NativeAdView nativeAdSlot1;

  @NonNull
  public final NativeAdView nativeAdSlot2;

  @NonNull
  public final NativeAdView nativeAdSlot3;

  @NonNull
  public final RecyclerView rvServers;

  @NonNull
  public final TextView tvRunNow;

  /**
   * Private, so instances come only from bind. It stores each argument as given and relies on bind
   * having found every view.
   */
  private FragmentPingTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose,
      @NonNull ConstraintLayout clPing,
      @NonNull ConstraintLayout clPingInfo,
      @NonNull ConstraintLayout clPingResult,
      @NonNull EditText etPingAddress,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivCopy,
      @NonNull ImageView ivInfo,
      @NonNull ImageView ivInfoBack,
      @NonNull ImageView ivNetworkStatus,
      @NonNull ImageView ivShare,
      @NonNull ImageView ivStop,
      @NonNull LinearLayout layoutNoInternet,
      @NonNull NativeAdView nativeAdSlot1,
      @NonNull NativeAdView nativeAdSlot2,
      @NonNull NativeAdView nativeAdSlot3,
      @NonNull RecyclerView rvServers,
      @NonNull TextView tvRunNow) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clPing = clPing;
    this.clPingInfo = clPingInfo;
    this.clPingResult = clPingResult;
    this.etPingAddress = etPingAddress;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivInfo = ivInfo;
    this.ivInfoBack = ivInfoBack;
    this.ivNetworkStatus = ivNetworkStatus;
    this.ivShare = ivShare;
    this.ivStop = ivStop;
    this.layoutNoInternet = layoutNoInternet;
    this.nativeAdSlot1 = nativeAdSlot1;
    this.nativeAdSlot2 = nativeAdSlot2;
    this.nativeAdSlot3 = nativeAdSlot3;
    this.rvServers = rvServers;
    this.tvRunNow = tvRunNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with a null parent the inflater attaches nothing, and the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static FragmentPingTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The inflater then uses parent only to build
    // layout params and returns the layout root itself rather than parent; the attach is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_ping_test, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound after any attach, so a missing id throws while the root may already sit in
    // parent.
    return bind(root);
  }

  /**
   * Inflates nothing. rootView must carry all eighteen ids and have a ConstraintLayout root, or
   * this throws.
   */
  @NonNull
  public static FragmentPingTestBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      // Ids are checked in field order, so when several views are absent the message names the
      // first. For example, with iv_copy and iv_share both gone, it reports iv_copy.
      id = R.id.btn_close;
      // The generic lookup result is cast to the variable's type, so a view with this id but of
      // another class fails here with ClassCastException.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cl_ping;
      ConstraintLayout clPing = ViewBindings.findChildViewById(rootView, id);
      if (clPing == null) {
        break missingId;
      }

      id = R.id.cl_ping_info;
      ConstraintLayout clPingInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPingInfo == null) {
        break missingId;
      }

      id = R.id.cl_ping_result;
      ConstraintLayout clPingResult = ViewBindings.findChildViewById(rootView, id);
      if (clPingResult == null) {
        break missingId;
      }

      id = R.id.et_ping_address;
      EditText etPingAddress = ViewBindings.findChildViewById(rootView, id);
      if (etPingAddress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_info_back;
      ImageView ivInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBack == null) {
        break missingId;
      }

      id = R.id.iv_network_status;
      ImageView ivNetworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkStatus == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.layout_no_internet;
      LinearLayout layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }

      id = R.id.native_ad_slot_1;
      NativeAdView nativeAdSlot1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSlot1 == null) {
        break missingId;
      }

      id = R.id.native_ad_slot_2;
      NativeAdView nativeAdSlot2 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSlot2 == null) {
        break missingId;
      }

      id = R.id.native_ad_slot_3;
      NativeAdView nativeAdSlot3 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSlot3 == null) {
        break missingId;
      }

      id = R.id.rv_servers;
      RecyclerView rvServers = ViewBindings.findChildViewById(rootView, id);
      if (rvServers == null) {
        break missingId;
      }

      id = R.id.tv_run_now;
      TextView tvRunNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRunNow == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view. The root cast happens after the
      // lookups, so a wrongly typed root shows up only once every child is found.
      return new FragmentPingTestBinding((ConstraintLayout) rootView, btnClose, clPing, clPingInfo, clPingResult, etPingAddress, ivBack, ivCopy, ivInfo, ivInfoBack, ivNetworkStatus, ivShare, ivStop, layoutNoInternet, nativeAdSlot1, nativeAdSlot2, nativeAdSlot3, rvServers, tvRunNow);
    }
    // id still holds the failed lookup, and getResourceName turns it into a full resource name. A
    // missing rv_servers gives a message ending in ":id/rv_servers".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
