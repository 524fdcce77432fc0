/*
 * Maps the dialog_sortby layout to typed fields: a RecyclerView, a LinearLayout, three TextViews
 * and the ConstraintLayout root. bind is the single path to an instance; both inflate overloads
 * end in it after building the tree from that layout. Lookups run in declaration order and the
 * first ID not found raises NullPointerException, so a returned instance has all five views.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.R;

public final class DialogSortbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewFilter;

  /**
   * Typed LinearLayout, so bind fails with ClassCastException if the view under R.id.title is of
   * another class.
   */
  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDone;

  @NonNull
  public final TextView txtFilterby;

  private DialogSortbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewFilter, @NonNull LinearLayout title,
      @NonNull TextView txtCancel, @NonNull TextView txtDone, @NonNull TextView txtFilterby) {
    this.rootView = rootView;
    this.recyclerviewFilter = recyclerviewFilter;
    this.title = title;
    this.txtCancel = txtCancel;
    this.txtDone = txtDone;
    this.txtFilterby = txtFilterby;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent to base its layout params on.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sortby, parent, false);
    // Adding the root here instead of inflating with attachment keeps root pointing at the
    // inflated view; this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortbyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recyclerview_filter is checked first; if it is missing, the exception names it whatever
      // else is absent.
      id = R.id.recyclerview_filter;
      RecyclerView recyclerviewFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFilter == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_done;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      id = R.id.txt_filterby;
      TextView txtFilterby = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterby == null) {
        break missingId;
      }

      // The cast succeeds only if the inflated root is a ConstraintLayout.
      return new DialogSortbyBinding((ConstraintLayout) rootView, recyclerviewFilter, title,
          txtCancel, txtDone, txtFilterby);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
