/*
 * Connects the fragment_exit_screen view tree to typed fields: inflate builds
 * R.layout.fragment_exit_screen and passes the root to bind, which checks ten children by id in a
 * fixed order and throws on the first one absent. The constructor is public, so a binding can also
 * be built from views found elsewhere, and then nothing checks them.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.Ads.bannerAds.BannerAdView;
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;

/**
 * Holds the views of R.layout.fragment_exit_screen that the exit screen uses (ExitScreen builds it itself after checking every view it needs).
 */
public final class ExitScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adSlot;

  /**
   * A BannerAdView and a NativeAdView are both held, alongside the FrameLayout adSlot; each is a
   * distinct child with its own id.
   */
  @NonNull
  public final BannerAdView bannerAdContainer;

  @NonNull
  public final ImageView btnCross;

  @NonNull
  public final TextView btnTryOut;

  /**
   * Typed as a plain View, so any view class with R.id.dummy_view is accepted.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final TextView idTVCourseDuration;

  @NonNull
  public final NestedScrollView mainScroll;

  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final ConstraintLayout tryOutLayout;

  @NonNull
  public final TextView tryout;

  /**
   * Arguments are stored as given. btnTryOut, idTVCourseDuration and tryout are all TextView, and
   * rootView and tryOutLayout are both ConstraintLayout, so a mix-up in order compiles silently.
   */
  public ExitScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adSlot,
      @NonNull BannerAdView bannerAdContainer,
      @NonNull ImageView btnCross,
      @NonNull TextView btnTryOut,
      @NonNull View dummyView,
      @NonNull TextView idTVCourseDuration,
      @NonNull NestedScrollView mainScroll,
      @NonNull NativeAdView nativeAdContainer,
      @NonNull ConstraintLayout tryOutLayout,
      @NonNull TextView tryout) {
    this.rootView = rootView;
    this.adSlot = adSlot;
    this.bannerAdContainer = bannerAdContainer;
    this.btnCross = btnCross;
    this.btnTryOut = btnTryOut;
    this.dummyView = dummyView;
    this.idTVCourseDuration = idTVCourseDuration;
    this.mainScroll = mainScroll;
    this.nativeAdContainer = nativeAdContainer;
    this.tryOutLayout = tryOutLayout;
    this.tryout = tryout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attach false: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the layout root rather than the parent; when
    // attachToParent is true the root is added below and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_exit_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step saves its id before the lookup; a null result breaks out with that id and skips
    // the remaining lookups, e.g. a layout without tryOutLayout fails there after the first eight
    // checks pass.
    missingId: {
      id = R.id.adSlot;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      FrameLayout adSlot = ViewBindings.findChildViewById(rootView, id);
      if (adSlot == null) {
        break missingId;
      }

      id = R.id.bannerAdContainer;
      BannerAdView bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) {
        break missingId;
      }

      id = R.id.btnTryOut;
      TextView btnTryOut = ViewBindings.findChildViewById(rootView, id);
      if (btnTryOut == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.idTVCourseDuration;
      TextView idTVCourseDuration = ViewBindings.findChildViewById(rootView, id);
      if (idTVCourseDuration == null) {
        break missingId;
      }

      id = R.id.main_scroll;
      NestedScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.tryOutLayout;
      ConstraintLayout tryOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryOutLayout == null) {
        break missingId;
      }

      id = R.id.tryout;
      TextView tryout = ViewBindings.findChildViewById(rootView, id);
      if (tryout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ExitScreenBinding((ConstraintLayout) rootView, adSlot, bannerAdContainer, btnCross, btnTryOut, dummyView, idTVCourseDuration, mainScroll, nativeAdContainer, tryOutLayout, tryout);
    }
    // The NullPointerException message names the resource, e.g. package:id/tryOutLayout, rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
