/*
 * Binds the item_filterby row layout, exposing the root ConstraintLayout as container, a check
 * ImageView and a sort-type TextView. inflate leads to bind, which takes container from the root
 * itself and looks up the other two children by id. A missing child raises a NullPointerException
 * naming its id; otherwise the holder is returned with every field set.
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

public final class ItemFilterbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root again under a second name; bind does not search for it, so getRoot and container
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView txtSorttype;

  private ItemFilterbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgCheck,
      @NonNull TextView txtSorttype) {
    this.rootView = rootView;
    this.container = container;
    this.imgCheck = imgCheck;
    this.txtSorttype = txtSorttype;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the result is a detached row with its root layout_*
    // attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent because
    // addView below is called on it.
    View root = inflater.inflate(R.layout.item_filterby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterbyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the cast root before any lookup, so a root that is not a ConstraintLayout fails
      // here with ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_check;
      // img_check is searched first, so if both children are absent only img_check is named in the
      // exception.
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.txt_sorttype;
      TextView txtSorttype = ViewBindings.findChildViewById(rootView, id);
      if (txtSorttype == null) {
        break missingId;
      }

      return new ItemFilterbyBinding((ConstraintLayout) rootView, container, imgCheck, txtSorttype);
    }
    // id is the last value set before the break, which is the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
