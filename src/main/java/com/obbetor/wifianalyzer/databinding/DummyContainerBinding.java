/*
 * Binds the dummy_container layout: a FrameLayout, a TextView, a plain View, a ShimmerFrameLayout
 * and the ConstraintLayout root. inflate creates the tree and calls bind, which finds the first
 * four by ID and throws NullPointerException naming the first one absent. The root is exposed
 * twice, through getRoot() and as parentNativeContainer, and both are the same object.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbetor.wifianalyzer.R;

public final class DummyContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout admobNativeContainer;

  @NonNull
  public final TextView loadingAd;

  /**
   * Declared as View, so any view class under R.id.loading_ad_shimmer is accepted without a cast
   * failure.
   */
  @NonNull
  public final View loadingAdShimmer;

  @NonNull
  public final ShimmerFrameLayout nativeShimmer;

  /**
   * Not looked up by ID: it is the root itself, so it is always the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout parentNativeContainer;

  private DummyContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout admobNativeContainer, @NonNull TextView loadingAd,
      @NonNull View loadingAdShimmer, @NonNull ShimmerFrameLayout nativeShimmer,
      @NonNull ConstraintLayout parentNativeContainer) {
    this.rootView = rootView;
    this.admobNativeContainer = admobNativeContainer;
    this.loadingAd = loadingAd;
    this.loadingAdShimmer = loadingAdShimmer;
    this.nativeShimmer = nativeShimmer;
    this.parentNativeContainer = parentNativeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DummyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DummyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off so root is the layout root, not parent; parent only informs
    // layout params.
    View root = inflater.inflate(R.layout.dummy_container, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DummyContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.admob_native_container;
      FrameLayout admobNativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeContainer == null) {
        break missingId;
      }

      id = R.id.loading_ad;
      TextView loadingAd = ViewBindings.findChildViewById(rootView, id);
      if (loadingAd == null) {
        break missingId;
      }

      // If admob_native_container and loading_ad are found but loading_ad_shimmer is not, the
      // message names loading_ad_shimmer and native_shimmer is never searched.
      id = R.id.loading_ad_shimmer;
      View loadingAdShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdShimmer == null) {
        break missingId;
      }

      id = R.id.native_shimmer;
      ShimmerFrameLayout nativeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (nativeShimmer == null) {
        break missingId;
      }

      // Takes the root directly instead of a lookup; the cast requires it to be a
      // ConstraintLayout, the same requirement as the cast below.
      ConstraintLayout parentNativeContainer = (ConstraintLayout) rootView;

      return new DummyContainerBinding((ConstraintLayout) rootView, admobNativeContainer, loadingAd,
          loadingAdShimmer, nativeShimmer, parentNativeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
