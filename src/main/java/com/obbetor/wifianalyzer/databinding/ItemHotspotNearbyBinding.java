/*
 * Binds the item_hotspot_nearby row layout, exposing the root ConstraintLayout as container plus
 * ten children: a header View, three ImageViews, a LinearLayout and five TextViews. Compared with
 * ItemHotspotInrangeBinding it has no Group, no progress bar, no strength text and no share text,
 * but adds linearLayout4. inflate feeds bind, which checks each child id in order and throws
 * naming the first one absent; otherwise it returns a holder with every field non-null.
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

public final class ItemHotspotNearbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself under a second name; bind fills it by casting, so it never appears in a
   * missing-view message.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Declared as plain View, so the layout may use any view class for container_head; callers
   * needing more than View methods must cast.
   */
  @NonNull
  public final View containerHead;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgStrength;

  /**
   * LinearLayout found by the id linearLayout4; the name is used exactly as it is declared in the
   * layout.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView txtConnect;

  @NonNull
  public final TextView txtDistancetime;

  @NonNull
  public final TextView txtHotspotName;

  @NonNull
  public final TextView txtShowpassword;

  @NonNull
  public final TextView txtStatus;

  /**
   * Twelve positional parameters matching the field order; the call in bind must list its locals
   * in this same sequence.
   */
  private ItemHotspotNearbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View containerHead,
      @NonNull ImageView imgLocation, @NonNull ImageView imgStatus, @NonNull ImageView imgStrength,
      @NonNull LinearLayout linearLayout4, @NonNull TextView txtConnect,
      @NonNull TextView txtDistancetime, @NonNull TextView txtHotspotName,
      @NonNull TextView txtShowpassword, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.container = container;
    this.containerHead = containerHead;
    this.imgLocation = imgLocation;
    this.imgStatus = imgStatus;
    this.imgStrength = imgStrength;
    this.linearLayout4 = linearLayout4;
    this.txtConnect = txtConnect;
    this.txtDistancetime = txtDistancetime;
    this.txtHotspotName = txtHotspotName;
    this.txtShowpassword = txtShowpassword;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotspotNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_* attributes are dropped and the row stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotspotNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used here; attaching happens below, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_hotspot_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotspotNearbyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any id check, so a root of another type throws ClassCastException before any
      // child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.container_head;
      // Ten lookups follow in field order; a miss at any step leaves id on that step's value and
      // skips the rest.
      View containerHead = ViewBindings.findChildViewById(rootView, id);
      if (containerHead == null) {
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

      id = R.id.linearLayout4;
      // Example: if linearLayout4 is absent, container_head and the three images have already been
      // found, id holds R.id.linearLayout4, and the five text views are never searched.
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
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

      // root and container both come from the same cast of rootView, so getRoot and container are
      // one object.
      return new ItemHotspotNearbyBinding((ConstraintLayout) rootView, container, containerHead,
          imgLocation, imgStatus, imgStrength, linearLayout4, txtConnect, txtDistancetime,
          txtHotspotName, txtShowpassword, txtStatus);
    }
    // Only a break reaches here, so id is the first child not found; getResourceName gives the
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
