/*
 * Inflates fragment_map5_g and binds its WebView, progress bar, five text views and a
 * ConstraintLayout Group. Both inflate overloads pass the new tree to bind. bind checks eight ids
 * in a fixed order and builds the holder only when all of them are found; the first absent id ends
 * the search and is named in a NullPointerException. The root must be a ConstraintLayout.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.R;

/**
 * Holds the views of fragment_map5_g: the 5G coverage page's WebView, the progress bar and the
 * group of texts shown while it loads.
 */
public final class FragmentMap5GBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * A Group is a view in the tree that controls the visibility of the views it references, so it
   * is found and required like the others.
   */
  @NonNull
  public final Group textViewGroup;

  @NonNull
  public final WebView webview;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private FragmentMap5GBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull Group textViewGroup,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textViewGroup = textViewGroup;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMap5GBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a detached inflate: with no parent, no container resolves the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMap5GBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the parent only resolves
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_map5_g, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true and throws a NullPointerException if parent is
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMap5GBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress, so the message names the first missing view.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The texts are checked in the order 10, 11, 7, 8, 9, not in number order. If textView7 and
      // textView10 are both absent, the message names textView10.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView_group;
      Group textViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroup == null) {
        break missingId;
      }

      // The WebView is checked last, so any earlier absent view is reported before it.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentMap5GBinding((ConstraintLayout) rootView, progressBar, textView10,
          textView11, textView7, textView8, textView9, textViewGroup, webview);
    }
    // id holds whichever lookup failed. When only the WebView is absent, getResourceName yields a
    // name ending in id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
