/*
 * Binds the dialog_renamebrand layout, whose root is a LinearLayoutCompat, to typed fields for two
 * TextViews, a TextInputEditText, a TextInputLayout and one more TextView. inflate creates the
 * tree and passes its root to bind, which looks each view up by ID and builds the instance only
 * when all five are found; otherwise it throws NullPointerException naming the first missing ID.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogRenamebrandBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat, matching the cast in bind and the return type of getRoot().
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextInputEditText edtDevicename;

  @NonNull
  public final TextInputLayout tlPassword;

  @NonNull
  public final TextView txtChannel;

  private DialogRenamebrandBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnDone, @NonNull TextInputEditText edtDevicename,
      @NonNull TextInputLayout tlPassword, @NonNull TextView txtChannel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.edtDevicename = edtDevicename;
    this.tlPassword = tlPassword;
    this.txtChannel = txtChannel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenamebrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenamebrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root; parent, when given, only
    // informs its layout params.
    View root = inflater.inflate(R.layout.dialog_renamebrand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenamebrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are checked in this order, and the first absent one decides the message; if btn_Cancel
      // and btn_done exist but edt_devicename does not, edt_devicename is reported and the last
      // two IDs are not looked up.
      id = R.id.btn_Cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edt_devicename;
      TextInputEditText edtDevicename = ViewBindings.findChildViewById(rootView, id);
      if (edtDevicename == null) {
        break missingId;
      }

      id = R.id.tl_password;
      TextInputLayout tlPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlPassword == null) {
        break missingId;
      }

      id = R.id.txt_channel;
      TextView txtChannel = ViewBindings.findChildViewById(rootView, id);
      if (txtChannel == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails here with ClassCastException, after all
      // lookups passed.
      return new DialogRenamebrandBinding((LinearLayoutCompat) rootView, btnCancel, btnDone,
          edtDevicename, tlPassword, txtChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
