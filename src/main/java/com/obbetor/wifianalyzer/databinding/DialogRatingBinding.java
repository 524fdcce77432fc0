/*
 * Turns the dialog_rating layout into a typed holder of its views. Either inflate overload builds
 * the tree from that layout and hands its root to bind, which finds five views under it by ID in a
 * fixed order and wraps them, with the root, in a new instance. The first failed lookup ends the
 * search with a NullPointerException naming that ID, so an instance exists only when every view
 * was found.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.R;

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RatingBar imgRateus;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtThanks;

  @NonNull
  public final TextView txtTitle;

  private DialogRatingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull RatingBar imgRateus, @NonNull TextView txtDetails, @NonNull TextView txtThanks,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgRateus = imgRateus;
    this.txtDetails = txtDetails;
    this.txtThanks = txtThanks;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater would then return parent instead of
    // the new root that bind needs; parent still lets the root get layout params that fit it.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID not found: with
    // img_close present and img_rateus absent, the message names img_rateus and the three text
    // views are never searched.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_rateus;
      RatingBar imgRateus = ViewBindings.findChildViewById(rootView, id);
      if (imgRateus == null) {
        break missingId;
      }

      id = R.id.txt_details;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txt_thanks;
      TextView txtThanks = ViewBindings.findChildViewById(rootView, id);
      if (txtThanks == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogRatingBinding((ConstraintLayout) rootView, imgClose, imgRateus, txtDetails,
          txtThanks, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
