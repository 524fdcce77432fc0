/*
 * Binds the ad label, the bottom frame and ll_bottom of fragment_main by searching from the root,
 * then finds the banner container inside ll_bottom. The lookups run in that order and stop at the
 * first absent id, which is named in a NullPointerException. Otherwise bind returns a holder with
 * all four views.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.R;

/**
 * Binding for R.layout.fragment_main: the ad label, the bottom area and, inside ll_bottom, the
 * banner container. All four are required.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adContainer;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ConstraintLayout llBottom;

  /**
   * The parameter order differs from the lookup order: adViewContainer comes second here but is
   * found last in bind.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adContainer,
      @NonNull FrameLayout adViewContainer, @NonNull FrameLayout bottomLayout,
      @NonNull ConstraintLayout llBottom) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adViewContainer = adViewContainer;
    this.bottomLayout = bottomLayout;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a detached inflate: with no parent, the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind needs.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true; otherwise it throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      TextView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The banner container is looked up inside ll_bottom.
      id = R.id.ad_view_container;
      // The search starts at llBottom, so an ad_view_container placed anywhere else in the tree is
      // not found and bind throws for it. This lookup also has to follow the ll_bottom check,
      // since it needs that view.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(llBottom, id);
      if (adViewContainer == null) {
        break missingId;
      }

      return new FragmentMainBinding((ConstraintLayout) rootView, adContainer, adViewContainer,
          bottomLayout, llBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
