/*
 * Inflates fragment_generate_password and checks that all seven views with ids exist: the back
 * arrow, the copy icon, the two password texts, the ad container, the progress bar and the shimmer
 * placeholder. Both inflate overloads lead into bind. bind searches for each id in a fixed order
 * and either builds the holder or throws a NullPointerException naming the first id it could not
 * find. The root must be a ConstraintLayout.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;

/**
 * Holds one reference to each view in fragment_generate_password that has an id. Every field is required: an
 * instance exists only when bind found all of them, so none of the public fields is ever null.
 */
public final class FragmentGeneratePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView copyPassword;

  @NonNull
  public final TextView generatePassword;

  @NonNull
  public final TextView generatedPassword;

  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShimmerFrameLayout shimmerAd;

  /**
   * The constructor is public, so callers can also build an instance from views they found
   * themselves, without the checks in bind.
   */
  public FragmentGeneratePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow,
      @NonNull ImageView copyPassword,
      @NonNull TextView generatePassword,
      @NonNull TextView generatedPassword,
      @NonNull NativeAdView nativeAdContainer,
      @NonNull ProgressBar progressBar,
      @NonNull ShimmerFrameLayout shimmerAd) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.copyPassword = copyPassword;
    this.generatePassword = generatePassword;
    this.generatedPassword = generatedPassword;
    this.nativeAdContainer = nativeAdContainer;
    this.progressBar = progressBar;
    this.shimmerAd = shimmerAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneratePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves the same as inflating with no parent: the root comes back detached, and its
    // layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneratePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root. The
    // parent, when given, still resolves the root's layout_* attributes, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_generate_password, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, and then parent must be non-null or
      // this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneratePasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.copyPassword;
      ImageView copyPassword = ViewBindings.findChildViewById(rootView, id);
      if (copyPassword == null) {
        break missingId;
      }

      id = R.id.generatePassword;
      TextView generatePassword = ViewBindings.findChildViewById(rootView, id);
      if (generatePassword == null) {
        break missingId;
      }

      id = R.id.generatedPassword;
      TextView generatedPassword = ViewBindings.findChildViewById(rootView, id);
      if (generatedPassword == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shimmerAd;
      // The shimmer placeholder is checked last. If it and, say, copyPassword are both absent, the
      // message names copyPassword.
      ShimmerFrameLayout shimmerAd = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAd == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout. It
      // runs only after every lookup has succeeded.
      return new FragmentGeneratePasswordBinding((ConstraintLayout) rootView, backArrow, copyPassword, generatePassword, generatedPassword, nativeAdContainer, progressBar, shimmerAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
