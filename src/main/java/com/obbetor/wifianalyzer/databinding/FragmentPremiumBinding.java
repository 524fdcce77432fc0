/*
 * Wraps the fragment_premium layout in a ViewBinding that exposes the root ConstraintLayout and
 * twelve of its children as typed final fields. Both inflate overloads build the view tree with
 * LayoutInflater and pass its root to bind, and bind is the only place an instance is created.
 * bind resolves every id in a fixed order. It then either hands all twelve views to the private
 * constructor or throws, so callers get a fully populated object or none.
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

public final class FragmentPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView continueWithAds;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final TextView txtAdsfree;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtMillionspasswords;

  @NonNull
  public final TextView txtPurchasestart;

  @NonNull
  public final TextView txtSeamless;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that instances come only from bind, after every argument has been found non-null;
   * it only stores references and does no lookup of its own.
   */
  private FragmentPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnContinue,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextView continueWithAds,
      @NonNull ImageView imgClose, @NonNull ImageView imgIcon, @NonNull ImageView imgMap,
      @NonNull TextView txtAdsfree, @NonNull TextView txtDetails,
      @NonNull TextView txtMillionspasswords, @NonNull TextView txtPurchasestart,
      @NonNull TextView txtSeamless, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.constraintLayout3 = constraintLayout3;
    this.continueWithAds = continueWithAds;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.imgMap = imgMap;
    this.txtAdsfree = txtAdsfree;
    this.txtDetails = txtDetails;
    this.txtMillionspasswords = txtMillionspasswords;
    this.txtPurchasestart = txtPurchasestart;
    this.txtSeamless = txtSeamless;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the inflater has no container to build layout params for the
   * root and nothing is attached; the caller must place getRoot() itself.
   */
  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true LayoutInflater
    // returns the parent instead of the inflated root, and bind needs the root; parent is still
    // passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return, so control
    // reaches the exception code with id still holding the id that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the earliest absent
      // view is reported; for example, with btn_continue present but constraintLayout3 and
      // img_close absent, id ends as R.id.constraintLayout3.
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.continue_with_ads;
      TextView continueWithAds = ViewBindings.findChildViewById(rootView, id);
      if (continueWithAds == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_map;
      ImageView imgMap = ViewBindings.findChildViewById(rootView, id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.txt_adsfree;
      TextView txtAdsfree = ViewBindings.findChildViewById(rootView, id);
      if (txtAdsfree == null) {
        break missingId;
      }

      id = R.id.txt_details;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txt_millionspasswords;
      TextView txtMillionspasswords = ViewBindings.findChildViewById(rootView, id);
      if (txtMillionspasswords == null) {
        break missingId;
      }

      id = R.id.txt_purchasestart;
      TextView txtPurchasestart = ViewBindings.findChildViewById(rootView, id);
      if (txtPurchasestart == null) {
        break missingId;
      }

      id = R.id.txt_seamless;
      TextView txtSeamless = ViewBindings.findChildViewById(rootView, id);
      if (txtSeamless == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new FragmentPremiumBinding((ConstraintLayout) rootView, btnContinue,
          constraintLayout3, continueWithAds, imgClose, imgIcon, imgMap, txtAdsfree, txtDetails,
          txtMillionspasswords, txtPurchasestart, txtSeamless, txtTitle);
    }
    // getResourceName turns the int id into its package:type/name form for the message, and itself
    // throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
