/*
 * Gives typed access to the views of the dialog_wifidetails layout: a LinearLayoutCompat root and
 * ten TextViews. inflate builds the tree from the layout and passes the root to bind, which looks
 * up the ten IDs one after another and builds the instance only when all resolve. The first
 * unresolved ID ends the chain with a NullPointerException whose message carries its resource
 * name, and nothing after it is searched.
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

public final class DialogWifidetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView txtBroadcastaddress;

  @NonNull
  public final TextView txtChannel;

  @NonNull
  public final TextView txtDnsaddress1;

  @NonNull
  public final TextView txtDnsaddress2;

  @NonNull
  public final TextView txtFrequency;

  @NonNull
  public final TextView txtGateway;

  @NonNull
  public final TextView txtHostname;

  @NonNull
  public final TextView txtMacaddress;

  @NonNull
  public final TextView txtSubnetmask;

  /**
   * All ten view parameters are TextView, so only their position ties each to its field; the
   * argument order in bind must follow this order.
   */
  private DialogWifidetailsBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnOk,
      @NonNull TextView txtBroadcastaddress, @NonNull TextView txtChannel,
      @NonNull TextView txtDnsaddress1, @NonNull TextView txtDnsaddress2,
      @NonNull TextView txtFrequency, @NonNull TextView txtGateway, @NonNull TextView txtHostname,
      @NonNull TextView txtMacaddress, @NonNull TextView txtSubnetmask) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txtBroadcastaddress = txtBroadcastaddress;
    this.txtChannel = txtChannel;
    this.txtDnsaddress1 = txtDnsaddress1;
    this.txtDnsaddress2 = txtDnsaddress2;
    this.txtFrequency = txtFrequency;
    this.txtGateway = txtGateway;
    this.txtHostname = txtHostname;
    this.txtMacaddress = txtMacaddress;
    this.txtSubnetmask = txtSubnetmask;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifidetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is not attached and has no parent to shape its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifidetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attaching requested the inflater would return parent, and
    // bind would search under and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_wifidetails, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifidetailsBinding bind(@NonNull View rootView) {
    int id;
    // The block label lets any failed lookup jump past the return to the throw with id still set;
    // if txt_dnsaddress1 is missing, id holds R.id.txt_dnsaddress1 and the six IDs after it are
    // not searched.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txt_broadcastaddress;
      TextView txtBroadcastaddress = ViewBindings.findChildViewById(rootView, id);
      if (txtBroadcastaddress == null) {
        break missingId;
      }

      id = R.id.txt_channel;
      TextView txtChannel = ViewBindings.findChildViewById(rootView, id);
      if (txtChannel == null) {
        break missingId;
      }

      id = R.id.txt_dnsaddress1;
      TextView txtDnsaddress1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDnsaddress1 == null) {
        break missingId;
      }

      id = R.id.txt_dnsaddress2;
      TextView txtDnsaddress2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDnsaddress2 == null) {
        break missingId;
      }

      id = R.id.txt_frequency;
      TextView txtFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtFrequency == null) {
        break missingId;
      }

      id = R.id.txt_gateway;
      TextView txtGateway = ViewBindings.findChildViewById(rootView, id);
      if (txtGateway == null) {
        break missingId;
      }

      id = R.id.txt_hostname;
      TextView txtHostname = ViewBindings.findChildViewById(rootView, id);
      if (txtHostname == null) {
        break missingId;
      }

      id = R.id.txt_macaddress;
      TextView txtMacaddress = ViewBindings.findChildViewById(rootView, id);
      if (txtMacaddress == null) {
        break missingId;
      }

      id = R.id.txt_subnetmask;
      TextView txtSubnetmask = ViewBindings.findChildViewById(rootView, id);
      if (txtSubnetmask == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, matching getRoot(); any other root class fails
      // with ClassCastException.
      return new DialogWifidetailsBinding((LinearLayoutCompat) rootView, btnOk, txtBroadcastaddress,
          txtChannel, txtDnsaddress1, txtDnsaddress2, txtFrequency, txtGateway, txtHostname,
          txtMacaddress, txtSubnetmask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
