/*
 * Wraps the layout_native_ads layout, exposing its root ConstraintLayout, a FrameLayout, a
 * CardView and a TextView as typed final fields. bind looks up the three child ids, and the root
 * itself fills the fourth field, parentNativeContainer. Both inflate overloads inflate the layout
 * and then call bind, the only place an instance is created.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.R;

public final class LayoutNativeAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout admobNativeContainer;

  @NonNull
  public final CardView backgroundCard;

  @NonNull
  public final TextView loadingAd;

  /**
   * Same object as rootView: bind assigns the cast root to both fields, so changing one changes
   * the other.
   */
  @NonNull
  public final ConstraintLayout parentNativeContainer;

  private LayoutNativeAdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout admobNativeContainer, @NonNull CardView backgroundCard,
      @NonNull TextView loadingAd, @NonNull ConstraintLayout parentNativeContainer) {
    this.rootView = rootView;
    this.admobNativeContainer = admobNativeContainer;
    this.backgroundCard = backgroundCard;
    this.loadingAd = loadingAd;
    this.parentNativeContainer = parentNativeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the new root, not the parent, is what bind receives. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked in order admob_native_container, background_card, loading_ad; the first one
      // missing is the only id reported.
      id = R.id.admob_native_container;
      FrameLayout admobNativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeContainer == null) {
        break missingId;
      }

      id = R.id.background_card;
      CardView backgroundCard = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCard == null) {
        break missingId;
      }

      id = R.id.loading_ad;
      TextView loadingAd = ViewBindings.findChildViewById(rootView, id);
      if (loadingAd == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so there is no null check or reported id for this
      // field. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout parentNativeContainer = (ConstraintLayout) rootView;

      return new LayoutNativeAdsBinding((ConstraintLayout) rootView, admobNativeContainer,
          backgroundCard, loadingAd, parentNativeContainer);
    }
    // The stored id becomes a resource name in the message, for example one ending in
    // id/loading_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
