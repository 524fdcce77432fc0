/*
 * Binds the item_hotspot_inrange row layout, exposing the root ConstraintLayout as container plus
 * fourteen child views: a header View, a LinearLayout status area, a ConstraintLayout Group, three
 * ImageViews, a circular ProgressBar and seven TextViews. inflate creates the tree and bind
 * resolves the children one by one in a fixed order. A NullPointerException naming the first
 * absent id stops binding. Success builds a holder whose sixteen final fields are all non-null and
 * stay fixed for the life of the instance.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.R;

public final class ItemHotspotInrangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same reference as rootView; bind casts the root into it instead of searching, so it cannot be
   * the reported missing view.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as plain View, so any view class carrying container_head in the layout satisfies the
   * lookup, but callers get only View methods without a cast.
   */
  @NonNull
  public final View containerHead;

  /**
   * LinearLayout holding the status row; the cast inside findChildViewById requires the layout
   * element to be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout containerHotspotStatus;

  /**
   * ConstraintLayout Group helper; visibility set on it is applied to every view it references,
   * which lets callers show or hide several views in one call.
   */
  @NonNull
  public final Group groupData;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgStrength;

  /**
   * Circular ProgressBar; bind only finds it, and showing or hiding it is the caller's job.
   */
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final TextView strengthTv;

  @NonNull
  public final TextView txtConnect;

  @NonNull
  public final TextView txtDistancetime;

  @NonNull
  public final TextView txtHotspotName;

  @NonNull
  public final TextView txtSharewifi;

  @NonNull
  public final TextView txtShowpassword;

  @NonNull
  public final TextView txtStatus;

  /**
   * Sixteen parameters in the same order as the fields; bind passes its locals positionally, so
   * adding a view means changing both this signature and the call in bind.
   */
  private ItemHotspotInrangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View containerHead,
      @NonNull LinearLayout containerHotspotStatus, @NonNull Group groupData,
      @NonNull ImageView imgLocation, @NonNull ImageView imgStatus, @NonNull ImageView imgStrength,
      @NonNull ProgressBar progressCircular, @NonNull TextView strengthTv,
      @NonNull TextView txtConnect, @NonNull TextView txtDistancetime,
      @NonNull TextView txtHotspotName, @NonNull TextView txtSharewifi,
      @NonNull TextView txtShowpassword, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.container = container;
    this.containerHead = containerHead;
    this.containerHotspotStatus = containerHotspotStatus;
    this.groupData = groupData;
    this.imgLocation = imgLocation;
    this.imgStatus = imgStatus;
    this.imgStrength = imgStrength;
    this.progressCircular = progressCircular;
    this.strengthTv = strengthTv;
    this.txtConnect = txtConnect;
    this.txtDistancetime = txtDistancetime;
    this.txtHotspotName = txtHotspotName;
    this.txtSharewifi = txtSharewifi;
    this.txtShowpassword = txtShowpassword;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotspotInrangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout_* attributes are not applied and the row is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotspotInrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused to LayoutInflater and done manually below; a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_hotspot_inrange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotspotInrangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Set from the root before any lookup, so if the root is not a ConstraintLayout a
      // ClassCastException is thrown before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.container_head;
      // Lookups run in the order the fields are declared after container; the first miss ends the
      // block, so later children are never searched.
      View containerHead = ViewBindings.findChildViewById(rootView, id);
      if (containerHead == null) {
        break missingId;
      }

      id = R.id.container_hotspot_status;
      LinearLayout containerHotspotStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerHotspotStatus == null) {
        break missingId;
      }

      id = R.id.group_data;
      // Example: if group_data is missing, id holds R.id.group_data at the break, the exception
      // names group_data, and the eleven lookups after it are skipped.
      Group groupData = ViewBindings.findChildViewById(rootView, id);
      if (groupData == null) {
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

      id = R.id.img_strength;
      ImageView imgStrength = ViewBindings.findChildViewById(rootView, id);
      if (imgStrength == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.strength_tv;
      TextView strengthTv = ViewBindings.findChildViewById(rootView, id);
      if (strengthTv == null) {
        break missingId;
      }

      id = R.id.txt_connect;
      TextView txtConnect = ViewBindings.findChildViewById(rootView, id);
      if (txtConnect == null) {
        break missingId;
      }

      id = R.id.txt_distancetime;
      TextView txtDistancetime = ViewBindings.findChildViewById(rootView, id);
      if (txtDistancetime == null) {
        break missingId;
      }

      id = R.id.txt_hotspot_name;
      TextView txtHotspotName = ViewBindings.findChildViewById(rootView, id);
      if (txtHotspotName == null) {
        break missingId;
      }

      id = R.id.txt_sharewifi;
      TextView txtSharewifi = ViewBindings.findChildViewById(rootView, id);
      if (txtSharewifi == null) {
        break missingId;
      }

      id = R.id.txt_showpassword;
      TextView txtShowpassword = ViewBindings.findChildViewById(rootView, id);
      if (txtShowpassword == null) {
        break missingId;
      }

      id = R.id.txt_status;
      // Last of fourteen lookups; reaching the return means every id was found.
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Root and container receive the same cast rootView, so both refer to one object.
      return new ItemHotspotInrangeBinding((ConstraintLayout) rootView, container, containerHead,
          containerHotspotStatus, groupData, imgLocation, imgStatus, imgStrength, progressCircular,
          strengthTv, txtConnect, txtDistancetime, txtHotspotName, txtSharewifi, txtShowpassword,
          txtStatus);
    }
    // Reached only after a break, so id names the first absent child, turned into its
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
