/*
 * Binds the fragment_show_password layout to typed, final view references, following the same
 * inflate-then-bind path: inflate reads R.layout.fragment_show_password, and bind resolves
 * twenty-two IDs in order. If every lookup succeeds, bind casts the root to ConstraintLayout and
 * builds the binding through the private constructor. The first missing ID stops binding with a
 * NullPointerException, so no partially filled instance is ever returned.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;

/**
 * Instances come only from bind. getRoot returns the view that bind was given.
 */
public final class FragmentShowPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout containerError;

  @NonNull
  public final RelativeLayout containerLocation;

  @NonNull
  public final LinearLayout containerQuality;

  @NonNull
  public final TextView errorMessage;

  /**
   * Bound and required like any other view, so removing this Guideline from the layout breaks
   * binding even though a guideline draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgDotwhite;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgWifisignal;

  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final TextView textView42;

  /**
   * A nested ConstraintLayout that is a separate object from the root returned by getRoot; code
   * that changes constraints must pick the right one.
   */
  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView txtConnect;

  @NonNull
  public final TextView txtLoc;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtLocation2;

  @NonNull
  public final TextView txtShowpassword;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtWifiname;

  @NonNull
  public final TextView txtWifitype;

  /**
   * Stores references without checking them, so bind's null checks are the only guard. The
   * parameter order must match bind's argument list, because several runs of TextView and
   * ImageView parameters would still compile if swapped.
   */
  private FragmentShowPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout containerError, @NonNull RelativeLayout containerLocation,
      @NonNull LinearLayout containerQuality, @NonNull TextView errorMessage,
      @NonNull Guideline guideline, @NonNull ImageView imgDotwhite, @NonNull ImageView imgError,
      @NonNull ImageView imgLocation, @NonNull ImageView imgStatus, @NonNull ImageView imgWifisignal,
      @NonNull NativeAdView nativeAdContainer, @NonNull TextView textView42,
      @NonNull ConstraintLayout topView, @NonNull TextView txtConnect, @NonNull TextView txtLoc,
      @NonNull TextView txtLocation, @NonNull TextView txtLocation2,
      @NonNull TextView txtShowpassword, @NonNull TextView txtStatus, @NonNull TextView txtTime,
      @NonNull TextView txtWifiname, @NonNull TextView txtWifitype) {
    this.rootView = rootView;
    this.containerError = containerError;
    this.containerLocation = containerLocation;
    this.containerQuality = containerQuality;
    this.errorMessage = errorMessage;
    this.guideline = guideline;
    this.imgDotwhite = imgDotwhite;
    this.imgError = imgError;
    this.imgLocation = imgLocation;
    this.imgStatus = imgStatus;
    this.imgWifisignal = imgWifisignal;
    this.nativeAdContainer = nativeAdContainer;
    this.textView42 = textView42;
    this.topView = topView;
    this.txtConnect = txtConnect;
    this.txtLoc = txtLoc;
    this.txtLocation = txtLocation;
    this.txtLocation2 = txtLocation2;
    this.txtShowpassword = txtShowpassword;
    this.txtStatus = txtStatus;
    this.txtTime = txtTime;
    this.txtWifiname = txtWifiname;
    this.txtWifitype = txtWifitype;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment: the root's layout_ attributes are ignored until the caller adds it
    // somewhere with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attachment is left to addView, which
    // throws a NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_show_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a binding failure leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentShowPasswordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the ID of the first missing view.
    int id;
    // A failed check breaks out of this block to the error path, carrying only id, which holds the
    // ID that was last tried.
    missingId: {
      id = R.id.container_error;
      RelativeLayout containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.container_location;
      RelativeLayout containerLocation = ViewBindings.findChildViewById(rootView, id);
      if (containerLocation == null) {
        break missingId;
      }

      id = R.id.container_quality;
      LinearLayout containerQuality = ViewBindings.findChildViewById(rootView, id);
      if (containerQuality == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The assignment's implicit cast requires the view under this ID to really be a Guideline;
      // another class throws ClassCastException here instead of a missing-view error.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_dotwhite;
      ImageView imgDotwhite = ViewBindings.findChildViewById(rootView, id);
      if (imgDotwhite == null) {
        break missingId;
      }

      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.img_wifisignal;
      ImageView imgWifisignal = ViewBindings.findChildViewById(rootView, id);
      if (imgWifisignal == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.txt_connect;
      TextView txtConnect = ViewBindings.findChildViewById(rootView, id);
      if (txtConnect == null) {
        break missingId;
      }

      id = R.id.txt_loc;
      TextView txtLoc = ViewBindings.findChildViewById(rootView, id);
      if (txtLoc == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_location2;
      TextView txtLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation2 == null) {
        break missingId;
      }

      id = R.id.txt_showpassword;
      TextView txtShowpassword = ViewBindings.findChildViewById(rootView, id);
      if (txtShowpassword == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_wifiname;
      TextView txtWifiname = ViewBindings.findChildViewById(rootView, id);
      if (txtWifiname == null) {
        break missingId;
      }

      // Final lookup. Passing its check means all twenty-two views were found with their expected
      // classes.
      id = R.id.txt_wifitype;
      TextView txtWifitype = ViewBindings.findChildViewById(rootView, id);
      if (txtWifitype == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentShowPasswordBinding((ConstraintLayout) rootView, containerError,
          containerLocation, containerQuality, errorMessage, guideline, imgDotwhite, imgError,
          imgLocation, imgStatus, imgWifisignal, nativeAdContainer, textView42, topView,
          txtConnect, txtLoc, txtLocation, txtLocation2, txtShowpassword, txtStatus, txtTime,
          txtWifiname, txtWifitype);
    }
    // Names the first view that failed in lookup order. For example, a missing first lookup gives
    // com.obbetor.wifianalyzer:id/container_error.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate declare nothing, and the error
    // appears on the first attempt to bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
