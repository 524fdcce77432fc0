/*
 * Holds typed references to the ten named views of the dialog_showpassword layout and its
 * ConstraintLayout root. inflate turns the layout into a view tree and forwards the root to bind.
 * bind searches the tree for each ID in a fixed sequence, stops at the first that is absent and
 * throws NullPointerException with that resource name, and otherwise returns one instance holding
 * all of them. The constructor is private and only bind calls it, so no partly filled instance can
 * exist; every field is final and never reassigned.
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

public final class DialogShowpasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerQuality;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgWifisignal;

  @NonNull
  public final TextView txtCopy;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtWifiname;

  @NonNull
  public final TextView txtpasscaption;

  /**
   * Parameter order must match the argument list in bind, since several neighbours share a type
   * and a swap would still compile.
   */
  private DialogShowpasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerQuality, @NonNull ImageView imgClose,
      @NonNull ImageView imgStatus, @NonNull ImageView imgWifisignal, @NonNull TextView txtCopy,
      @NonNull TextView txtPassword, @NonNull TextView txtShare, @NonNull TextView txtStatus,
      @NonNull TextView txtWifiname, @NonNull TextView txtpasscaption) {
    this.rootView = rootView;
    this.containerQuality = containerQuality;
    this.imgClose = imgClose;
    this.imgStatus = imgStatus;
    this.imgWifisignal = imgWifisignal;
    this.txtCopy = txtCopy;
    this.txtPassword = txtPassword;
    this.txtShare = txtShare;
    this.txtStatus = txtStatus;
    this.txtWifiname = txtWifiname;
    this.txtpasscaption = txtpasscaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so the inflater returns the new root and never the parent, which bind could
    // not cast; attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.dialog_showpassword, parent, false);
    // Only valid with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowpasswordBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups, each storing its ID first; if the first five succeed and txt_password is
    // missing, id equals R.id.txt_password at the break and the exception names it.
    missingId: {
      id = R.id.container_quality;
      LinearLayout containerQuality = ViewBindings.findChildViewById(rootView, id);
      if (containerQuality == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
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

      id = R.id.txt_copy;
      TextView txtCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtCopy == null) {
        break missingId;
      }

      id = R.id.txt_password;
      TextView txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_wifiname;
      TextView txtWifiname = ViewBindings.findChildViewById(rootView, id);
      if (txtWifiname == null) {
        break missingId;
      }

      id = R.id.txtpasscaption;
      TextView txtpasscaption = ViewBindings.findChildViewById(rootView, id);
      if (txtpasscaption == null) {
        break missingId;
      }

      return new DialogShowpasswordBinding((ConstraintLayout) rootView, containerQuality, imgClose,
          imgStatus, imgWifisignal, txtCopy, txtPassword, txtShare, txtStatus, txtWifiname,
          txtpasscaption);
    }
    // Resolves the stored ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
