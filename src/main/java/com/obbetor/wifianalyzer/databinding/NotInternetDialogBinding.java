/*
 * Binds the not_internet_dialog layout: an image, two TextViews and a ConstraintLayout root.
 * inflate produces the tree and passes it to bind, which checks the three IDs in order. If one is
 * absent, bind throws a NullPointerException naming the first such ID. Callers reach the views
 * through the public fields and the root through getRoot.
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

public final class NotInternetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView textView3;

  private NotInternetDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TextView okBtn, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.img = img;
    this.okBtn = okBtn;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotInternetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout parameters from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotInternetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. addView below attaches when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.not_internet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotInternetDialogBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in the order img, ok_btn, textView3. If both ok_btn and textView3 were
    // missing, the message would name ok_btn, because the search stops at the first gap.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new NotInternetDialogBinding((ConstraintLayout) rootView, img, okBtn, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
