/*
 * Binds fragment_wifi_detail: a back arrow, a password LinearLayout and five TextViews under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind resolves the
 * seven ids in field order and returns a complete instance or throws with the first absent id's
 * resource name.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obbetor.wifianalyzer.R;

/**
 * Holds one reference to each view in fragment_wifi_detail that has an id. Every field is required: an
 * instance exists only when bind found all of them, so none of the public fields is ever null.
 */
public final class FragmentWifiDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView networkName;

  @NonNull
  public final LinearLayout passwordView;

  @NonNull
  public final TextView scanAgain;

  @NonNull
  public final TextView scanNetworkType;

  @NonNull
  public final TextView tvScanPassword;

  @NonNull
  public final TextView wifiName;

  /**
   * Private, so every instance passes bind's lookups before its views are stored here.
   */
  private FragmentWifiDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow,
      @NonNull TextView networkName,
      @NonNull LinearLayout passwordView,
      @NonNull TextView scanAgain,
      @NonNull TextView scanNetworkType,
      @NonNull TextView tvScanPassword,
      @NonNull TextView wifiName) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.networkName = networkName;
    this.passwordView = passwordView;
    this.scanAgain = scanAgain;
    this.scanNetworkType = scanNetworkType;
    this.tvScanPassword = tvScanPassword;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form: a null parent and no attach, so the root gets no parent and no layout params
   * derived from one.
   */
  @NonNull
  public static FragmentWifiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root instead of parent. The parent,
    // if any, only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_wifi_detail, parent, false);
    // Attaching before bind means a missing id throws with the root already left in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing. rootView must already carry the seven ids and have a ConstraintLayout root,
   * or this throws.
   */
  @NonNull
  public static FragmentWifiDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // Ids are checked in field order, so with password_view and wifi_name both absent, the
      // exception names password_view.
      id = R.id.network_name;
      TextView networkName = ViewBindings.findChildViewById(rootView, id);
      if (networkName == null) {
        break missingId;
      }

      id = R.id.password_view;
      LinearLayout passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.scan_again;
      TextView scanAgain = ViewBindings.findChildViewById(rootView, id);
      if (scanAgain == null) {
        break missingId;
      }

      id = R.id.scan_network_type;
      TextView scanNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (scanNetworkType == null) {
        break missingId;
      }

      id = R.id.tv_scan_password;
      TextView tvScanPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvScanPassword == null) {
        break missingId;
      }

      id = R.id.wifi_name;
      TextView wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException, not the missing-view exception.
      return new FragmentWifiDetailBinding((ConstraintLayout) rootView, backArrow, networkName, passwordView, scanAgain, scanNetworkType, tvScanPassword, wifiName);
    }
    // If scan_again is absent, for example, the message ends in ":id/scan_again".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
