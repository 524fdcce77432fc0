/*
 * Finds and keeps the FAQ screen's views in a fragment_faqs tree. inflate builds the tree with no
 * parent and passes it to bind. bind looks up back_toolbar, recyclerview_faqs and textView2 in
 * that order and builds the holder only when all three exist; otherwise it throws a
 * NullPointerException naming the first id it did not find. The toolbar is kept as a nested
 * ToolbarBinding, not as a raw view.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.R;

/**
 * Holds the views of fragment_faqs as the B FAQ screen uses it: the included back_toolbar and the
 * list. textView2 must be present even though it is not kept.
 */
public final class FaqsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private FaqsBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding toolbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is not attached, and its layout_* attributes are not
    // resolved against any container.
    View root = inflater.inflate(R.layout.fragment_faqs, null, false);
    return bind(root);
  }

  @NonNull
  public static FaqsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_toolbar;
      View backToolbar = ViewBindings.findChildViewById(rootView, id);
      if (backToolbar == null) {
        break missingId;
      }
      // The included toolbar is wrapped in its own binding, so callers reach its children through
      // this field.
      ToolbarBinding binding_backToolbar = ToolbarBinding.bind(backToolbar);

      id = R.id.recyclerview_faqs;
      RecyclerView recyclerviewFaqs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFaqs == null) {
        break missingId;
      }

      // textView2 only decides whether construction goes ahead: if it is absent, bind throws and
      // names it, but a found textView2 is dropped.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new FaqsBinding((ConstraintLayout) rootView, binding_backToolbar, recyclerviewFaqs);
    }
    // getResourceName returns the full "package:id/name" form, so the message ends in, for
    // example, id/textView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
