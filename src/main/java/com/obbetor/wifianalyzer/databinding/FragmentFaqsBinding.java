/*
 * Binds the fragment_faqs layout: a ConstraintLayout root holding one RecyclerView and one
 * TextView, both of them required. inflate builds the tree, and bind looks up the two IDs in
 * order. It returns a binding only when both views exist and otherwise throws, naming the missing
 * ID.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.R;

public final class FragmentFaqsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewFaqs;

  @NonNull
  public final TextView textView2;

  /**
   * Only bind calls this, after both lookups have succeeded; it keeps references and changes no
   * view.
   */
  private FragmentFaqsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewFaqs, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.recyclerviewFaqs = recyclerviewFaqs;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent and
    // still returns the root for bind.
    View root = inflater.inflate(R.layout.fragment_faqs, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Looked up first, so if this view and textView2 are both absent, the exception names
      // recyclerview_faqs.
      id = R.id.recyclerview_faqs;
      RecyclerView recyclerviewFaqs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFaqs == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new FragmentFaqsBinding((ConstraintLayout) rootView, recyclerviewFaqs, textView2);
    }
    // Only reached by a break; the resource name of id identifies which of the two views was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
