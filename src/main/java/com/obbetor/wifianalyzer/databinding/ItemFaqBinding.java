/*
 * Binds the item_faq row layout, exposing an arrow ImageView, the root ConstraintLayout again as
 * container, an ExpandableLayout and question and answer TextViews. inflate builds the tree and
 * calls bind. bind looks up four children by id and takes container directly from the root, so
 * only those four can be reported missing. A NullPointerException naming the first absent id stops
 * binding; success yields a holder whose fields are all non-null.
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

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching for it, so it can
   * never be the missing view.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Collapsible section from the net.cachapa expandablelayout library; expanding or collapsing it
   * is left to callers.
   */
  @NonNull
  public final ExpandableLayout expendView;

  @NonNull
  public final TextView txtAnswer;

  @NonNull
  public final TextView txtQuestion;

  private ItemFaqBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ConstraintLayout container, @NonNull ExpandableLayout expendView,
      @NonNull TextView txtAnswer, @NonNull TextView txtQuestion) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.container = container;
    this.expendView = expendView;
    this.txtAnswer = txtAnswer;
    this.txtQuestion = txtQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are ignored until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // LayoutInflater never attaches here; attaching happens below only if asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      // Example: with arrow present and expend_view missing, the container step does not change
      // id, so the exception names expend_view.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // No lookup and no update to id here, because the container is the root view itself; a later
      // miss still reports its own id correctly.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.expend_view;
      ExpandableLayout expendView = ViewBindings.findChildViewById(rootView, id);
      if (expendView == null) {
        break missingId;
      }

      id = R.id.txt_answer;
      TextView txtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      id = R.id.txt_question;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so root and container end up as the
      // same reference.
      return new ItemFaqBinding((ConstraintLayout) rootView, arrow, container, expendView,
          txtAnswer, txtQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
