/*
 * Wraps the layoutnativeads2 layout, exposing its root ConstraintLayout, a FrameLayout, a CardView
 * and a TextView as typed final fields. Apart from the inflated resource, it has the same fields,
 * lookup order and root reuse as the other native-ads bindings. Instances come only from bind,
 * which each inflate overload calls.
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

public final class Layoutnativeads2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout admobNativeContainer;

  @NonNull
  public final CardView backgroundCard;

  @NonNull
  public final TextView loadingAd;

  /**
   * Set to the same object as rootView in bind, not found through an id lookup.
   */
  @NonNull
  public final ConstraintLayout parentNativeContainer;

  private Layoutnativeads2Binding(@NonNull ConstraintLayout rootView,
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
  public static Layoutnativeads2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attach and no parent layout parameters; the caller positions the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layoutnativeads2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the new root rather than the parent. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layoutnativeads2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layoutnativeads2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The id is stored before each search so a break reports the first missing view; with
      // admob_native_container absent, it is named even if the other two are also missing.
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

      // The root doubles as this container, so only three ids are checked. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout parentNativeContainer = (ConstraintLayout) rootView;

      return new Layoutnativeads2Binding((ConstraintLayout) rootView, admobNativeContainer,
          backgroundCard, loadingAd, parentNativeContainer);
    }
    // Reached only on a break, where the resource name of the stored id is put into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
