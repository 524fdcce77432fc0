/*
 * Binds the views of the map screen layout to typed final fields, so callers reach each widget
 * without searching by ID. Callers either use one of the two inflate methods, which both end in
 * bind, or pass an already inflated root straight to bind. bind looks up every required child by
 * ID in a fixed order and wraps the filter bottom sheet view in its own nested binding. It then
 * hands all of them to the private constructor. The first ID not found stops the lookups and
 * raises an exception naming that ID, and the root must be a ConstraintLayout because bind casts
 * it to one.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which fixes the root's type as ConstraintLayout for
   * callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but a child binding, built by BottomsheetFiltermapBinding.bind from the view with
   * ID bottomsheet_filtermap; its own fields give access to that view's children.
   */
  @NonNull
  public final BottomsheetFiltermapBinding bottomsheetFiltermap;

  @NonNull
  public final TextView btnFilter;

  @NonNull
  public final RelativeLayout clickForPass;

  @NonNull
  public final TextView connectSugView;

  @NonNull
  public final RelativeLayout containerError;

  @NonNull
  public final RelativeLayout containerHead;

  @NonNull
  public final RelativeLayout containerHotspotDetails;

  @NonNull
  public final LinearLayout containerHotspotStatus;

  /**
   * Found by ID like the other fields, so it is a descendant of the root rather than the root
   * itself.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final FloatingActionButton fabFind;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ImageView imgReturn;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgStrength;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView txtDistancetime;

  @NonNull
  public final TextView txtHotspotName;

  @NonNull
  public final TextView txtNotchecked;

  @NonNull
  public final TextView txtOfftenWorks;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final TextView txtShowpassword;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtUnlocked;

  /**
   * Private so that bind is the only way to build an instance, and every argument has passed a
   * null check there before reaching these final fields.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomsheetFiltermapBinding bottomsheetFiltermap, @NonNull TextView btnFilter,
      @NonNull RelativeLayout clickForPass, @NonNull TextView connectSugView,
      @NonNull RelativeLayout containerError, @NonNull RelativeLayout containerHead,
      @NonNull RelativeLayout containerHotspotDetails, @NonNull LinearLayout containerHotspotStatus,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView errorMessage,
      @NonNull FloatingActionButton fabFind, @NonNull ImageView imgError,
      @NonNull ImageView imgReturn, @NonNull ImageView imgStatus, @NonNull ImageView imgStrength,
      @NonNull ProgressBar loadingProgressBar, @NonNull TextView txtDistancetime,
      @NonNull TextView txtHotspotName, @NonNull TextView txtNotchecked,
      @NonNull TextView txtOfftenWorks, @NonNull TextView txtPassword,
      @NonNull TextView txtShowpassword, @NonNull TextView txtStatus, @NonNull TextView txtUnlocked) {
    this.rootView = rootView;
    this.bottomsheetFiltermap = bottomsheetFiltermap;
    this.btnFilter = btnFilter;
    this.clickForPass = clickForPass;
    this.connectSugView = connectSugView;
    this.containerError = containerError;
    this.containerHead = containerHead;
    this.containerHotspotDetails = containerHotspotDetails;
    this.containerHotspotStatus = containerHotspotStatus;
    this.coordinatorLayout = coordinatorLayout;
    this.errorMessage = errorMessage;
    this.fabFind = fabFind;
    this.imgError = imgError;
    this.imgReturn = imgReturn;
    this.imgStatus = imgStatus;
    this.imgStrength = imgStrength;
    this.loadingProgressBar = loadingProgressBar;
    this.txtDistancetime = txtDistancetime;
    this.txtHotspotName = txtHotspotName;
    this.txtNotchecked = txtNotchecked;
    this.txtOfftenWorks = txtOfftenWorks;
    this.txtPassword = txtPassword;
    this.txtShowpassword = txtShowpassword;
    this.txtStatus = txtStatus;
    this.txtUnlocked = txtUnlocked;
  }

  /**
   * Returns the same view that was passed to bind, so it is the view a caller places in the
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the layout's top
   * element, and the root is left detached.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so layout params suit it, while attaching stays with
   * this method; the root is added before bind runs, so the lookups happen on a view already
   * inside parent.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    // When attachToParent is true, parent must be non-null despite its Nullable annotation, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, not only one made by inflate, as long as every listed ID is found under it
   * and the root itself is a ConstraintLayout.
   */
  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id still
    // holding the ID that was not found; lookups run in the order shown, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.bottomsheet_filtermap;
      View bottomsheetFiltermap = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetFiltermap == null) {
        break missingId;
      }
      // The bottom sheet is bound into its nested binding as soon as its view is found, before any
      // of the remaining lookups run.
      BottomsheetFiltermapBinding binding_bottomsheetFiltermap = BottomsheetFiltermapBinding.bind(bottomsheetFiltermap);

      id = R.id.btn_filter;
      TextView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.click_for_pass;
      RelativeLayout clickForPass = ViewBindings.findChildViewById(rootView, id);
      if (clickForPass == null) {
        break missingId;
      }

      id = R.id.connect_sug_view;
      TextView connectSugView = ViewBindings.findChildViewById(rootView, id);
      if (connectSugView == null) {
        break missingId;
      }

      id = R.id.container_error;
      RelativeLayout containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.container_head;
      RelativeLayout containerHead = ViewBindings.findChildViewById(rootView, id);
      if (containerHead == null) {
        break missingId;
      }

      id = R.id.container_hotspot_details;
      RelativeLayout containerHotspotDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerHotspotDetails == null) {
        break missingId;
      }

      id = R.id.container_hotspot_status;
      LinearLayout containerHotspotStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerHotspotStatus == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.fab_find;
      FloatingActionButton fabFind = ViewBindings.findChildViewById(rootView, id);
      if (fabFind == null) {
        break missingId;
      }

      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.img_return;
      ImageView imgReturn = ViewBindings.findChildViewById(rootView, id);
      if (imgReturn == null) {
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

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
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

      id = R.id.txt_notchecked;
      TextView txtNotchecked = ViewBindings.findChildViewById(rootView, id);
      if (txtNotchecked == null) {
        break missingId;
      }

      id = R.id.txt_offten_works;
      TextView txtOfftenWorks = ViewBindings.findChildViewById(rootView, id);
      if (txtOfftenWorks == null) {
        break missingId;
      }

      id = R.id.txt_password;
      TextView txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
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

      id = R.id.txt_unlocked;
      TextView txtUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (txtUnlocked == null) {
        break missingId;
      }

      // Every local that reaches here is non-null, matching the NonNull fields; the cast throws
      // ClassCastException if the root is some other view type, even after all lookups succeeded.
      return new FragmentMapBinding((ConstraintLayout) rootView, binding_bottomsheetFiltermap,
          btnFilter, clickForPass, connectSugView, containerError, containerHead,
          containerHotspotDetails, containerHotspotStatus, coordinatorLayout, errorMessage,
          fabFind, imgError, imgReturn, imgStatus, imgStrength, loadingProgressBar,
          txtDistancetime, txtHotspotName, txtNotchecked, txtOfftenWorks, txtPassword,
          txtShowpassword, txtStatus, txtUnlocked);
    }
    // This line is reached only through a break. The message carries the full resource name, for
    // example "com.obbetor.wifianalyzer:id/txt_status" when the status text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning null, means no caller ever holds a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
