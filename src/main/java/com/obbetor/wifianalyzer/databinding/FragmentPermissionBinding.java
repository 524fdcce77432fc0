/*
 * Binds the ten required children of the permission screen layout to final fields. inflate, with
 * or without a parent, inflates the layout and passes the root to bind. bind looks each ID up in
 * order, throws with the resource name of the first one not found, and otherwise builds the
 * binding through the private constructor. The root must be a ConstraintLayout because bind casts
 * it.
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

import com.obbetor.wifianalyzer.R;

public final class FragmentPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnAllowpermission;

  @NonNull
  public final LinearLayout containerFeatures;

  /**
   * A Guideline only positions its siblings inside a ConstraintLayout, yet it is held like any
   * other view and must be present with its ID for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView txtAllowpermission;

  @NonNull
  public final TextView txtFeatures;

  /**
   * Only bind calls this, and only after each argument has passed its null check.
   */
  private FragmentPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnAllowpermission, @NonNull LinearLayout containerFeatures,
      @NonNull Guideline guideline, @NonNull ImageView imageView, @NonNull TextView skip,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView txtAllowpermission, @NonNull TextView txtFeatures) {
    this.rootView = rootView;
    this.btnAllowpermission = btnAllowpermission;
    this.containerFeatures = containerFeatures;
    this.guideline = guideline;
    this.imageView = imageView;
    this.skip = skip;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.txtAllowpermission = txtAllowpermission;
    this.txtFeatures = txtFeatures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the attach step below runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Control leaves this block at the first missing ID with id set to it; for example, if skip is
    // absent, the lookups for text1 and later never run and the message names skip's ID.
    missingId: {
      id = R.id.btn_allowpermission;
      RelativeLayout btnAllowpermission = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowpermission == null) {
        break missingId;
      }

      id = R.id.container_features;
      LinearLayout containerFeatures = ViewBindings.findChildViewById(rootView, id);
      if (containerFeatures == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.txt_allowpermission;
      TextView txtAllowpermission = ViewBindings.findChildViewById(rootView, id);
      if (txtAllowpermission == null) {
        break missingId;
      }

      id = R.id.txt_features;
      TextView txtFeatures = ViewBindings.findChildViewById(rootView, id);
      if (txtFeatures == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is of another type, even after all ten
      // lookups have succeeded.
      return new FragmentPermissionBinding((ConstraintLayout) rootView, btnAllowpermission,
          containerFeatures, guideline, imageView, skip, text1, text2, text3, txtAllowpermission,
          txtFeatures);
    }
    // getResourceName returns the full name with package, type and entry, so the message pinpoints
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
