/*
 * Wraps the item_whoisconnected layout, exposing its root ConstraintLayout and six child views as
 * typed final fields. Instances come only from bind, reached directly or through either inflate
 * overload, and bind refuses to build one unless all six ids resolve. Except for the last
 * TextView, which here is txt_rename, the ids checked are the same as in the online-device item
 * binding.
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

public final class ItemWhoisconnectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView txtIpaddress;

  @NonNull
  public final TextView txtMacaddress;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRename;

  private ItemWhoisconnectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull LinearLayout linearLayout,
      @NonNull TextView txtIpaddress, @NonNull TextView txtMacaddress, @NonNull TextView txtName,
      @NonNull TextView txtRename) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.linearLayout = linearLayout;
    this.txtIpaddress = txtIpaddress;
    this.txtMacaddress = txtMacaddress;
    this.txtName = txtName;
    this.txtRename = txtRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhoisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller adds the returned root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhoisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because an attaching inflate returns the parent and bind must
    // receive the new root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_whoisconnected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhoisconnectedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The id is assigned before each lookup so a break leaves it pointing at the first missing
      // view. If txt_macaddress and txt_rename are both absent, the message names txt_macaddress.
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.txt_ipaddress;
      TextView txtIpaddress = ViewBindings.findChildViewById(rootView, id);
      if (txtIpaddress == null) {
        break missingId;
      }

      id = R.id.txt_macaddress;
      TextView txtMacaddress = ViewBindings.findChildViewById(rootView, id);
      if (txtMacaddress == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_rename;
      TextView txtRename = ViewBindings.findChildViewById(rootView, id);
      if (txtRename == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's root is some other class.
      return new ItemWhoisconnectedBinding((ConstraintLayout) rootView, imgIcon, linearLayout,
          txtIpaddress, txtMacaddress, txtName, txtRename);
    }
    // Only reached through a break; the resource name of the stored id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
