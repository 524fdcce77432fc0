/*
 * Wraps the layoutnative_onboarding layout, exposing its root ConstraintLayout, a FrameLayout, a
 * CardView and a TextView as typed final fields. The child ids and field set match the other
 * native-ads bindings; only the inflated layout resource differs. bind checks the three child ids,
 * reuses the root for parentNativeContainer, and is the only path to an instance.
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

public final class LayoutnativeOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout admobNativeContainer;

  @NonNull
  public final CardView backgroundCard;

  @NonNull
  public final TextView loadingAd;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout parentNativeContainer;

  private LayoutnativeOnboardingBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutnativeOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement of the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutnativeOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, because attaching would return the parent in place of the root
    // that bind searches. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layoutnative_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutnativeOnboardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order; if background_card and loading_ad are both missing,
      // background_card is the one named.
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

      // Taken from the root instead of a lookup, so this field can never trigger the missing-view
      // error. A root of any other class fails this cast with ClassCastException.
      ConstraintLayout parentNativeContainer = (ConstraintLayout) rootView;

      return new LayoutnativeOnboardingBinding((ConstraintLayout) rootView, admobNativeContainer,
          backgroundCard, loadingAd, parentNativeContainer);
    }
    // Converts the id left by the break into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
