/*
 * Builds a ViewBinding for the fragment_security_result layout: both inflate overloads create the
 * view tree and pass its root to bind, which looks up each child id in a fixed order before
 * calling the private constructor. Most fields form six parallel sets named by the suffixes
 * abnormal, encryption, phishingwifi, sslpinning, tamperedpages and dnshihacking or dnshijacking,
 * each with a LottieAnimationView, a LinearLayout and a RelativeLayout. A toolbar, a bottom
 * LinearLayout, a status image and text, a scroll view and a NativeAdView complete the set. A
 * failed lookup ends bind with an exception naming the first missing id.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;

/**
 * Holds typed references to the views of R.layout.fragment_security_result. All twenty-four child
 * fields are required; bind builds an instance only when every one of them was found, so none is
 * ever null afterwards.
 */
public final class FragmentSecurityResultBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the view passed to bind itself, not a child looked up by
   * id, so it has no lookup of its own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar backToolbar;

  @NonNull
  public final LinearLayout containerBottom;

  @NonNull
  public final ImageView imgStatus;

  /**
   * Field names follow the ids as spelled, including img_success_dnshihacking; bind matches each
   * id exactly, so changing a spelling in the layout needs the matching id changed here.
   */
  @NonNull
  public final LottieAnimationView imgSuccessAbnormal;

  @NonNull
  public final LottieAnimationView imgSuccessDnshihacking;

  @NonNull
  public final LottieAnimationView imgSuccessEncryption;

  @NonNull
  public final LottieAnimationView imgSuccessPhishingwifi;

  @NonNull
  public final LottieAnimationView imgSuccessSslpinning;

  @NonNull
  public final LottieAnimationView imgSuccessTamperedpages;

  @NonNull
  public final LinearLayout llAbnormal;

  @NonNull
  public final LinearLayout llDnshijacking;

  @NonNull
  public final LinearLayout llEncryption;

  @NonNull
  public final LinearLayout llPhishingwifi;

  @NonNull
  public final LinearLayout llSslpinning;

  @NonNull
  public final LinearLayout llTamperedpages;

  /**
   * Typed as the app's own NativeAdView; the generic lookup result is cast to this type, so a view
   * of another class under the nativeAdContainer id fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final RelativeLayout rlContainerAbnormal;

  @NonNull
  public final RelativeLayout rlContainerDnshijacking;

  @NonNull
  public final RelativeLayout rlContainerEncryption;

  @NonNull
  public final RelativeLayout rlContainerPhishingwifi;

  @NonNull
  public final RelativeLayout rlContainerSslpinning;

  @NonNull
  public final RelativeLayout rlContainerTamperedpages;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private, so bind is the only caller; the argument order at the end of bind must match these
   * parameters, because many neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentSecurityResultBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar backToolbar,
      @NonNull LinearLayout containerBottom, @NonNull ImageView imgStatus,
      @NonNull LottieAnimationView imgSuccessAbnormal,
      @NonNull LottieAnimationView imgSuccessDnshihacking,
      @NonNull LottieAnimationView imgSuccessEncryption,
      @NonNull LottieAnimationView imgSuccessPhishingwifi,
      @NonNull LottieAnimationView imgSuccessSslpinning,
      @NonNull LottieAnimationView imgSuccessTamperedpages, @NonNull LinearLayout llAbnormal,
      @NonNull LinearLayout llDnshijacking, @NonNull LinearLayout llEncryption,
      @NonNull LinearLayout llPhishingwifi, @NonNull LinearLayout llSslpinning,
      @NonNull LinearLayout llTamperedpages, @NonNull NativeAdView nativeAdContainer,
      @NonNull RelativeLayout rlContainerAbnormal,
      @NonNull RelativeLayout rlContainerDnshijacking,
      @NonNull RelativeLayout rlContainerEncryption,
      @NonNull RelativeLayout rlContainerPhishingwifi,
      @NonNull RelativeLayout rlContainerSslpinning,
      @NonNull RelativeLayout rlContainerTamperedpages, @NonNull ScrollView scrollView3,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.backToolbar = backToolbar;
    this.containerBottom = containerBottom;
    this.imgStatus = imgStatus;
    this.imgSuccessAbnormal = imgSuccessAbnormal;
    this.imgSuccessDnshihacking = imgSuccessDnshihacking;
    this.imgSuccessEncryption = imgSuccessEncryption;
    this.imgSuccessPhishingwifi = imgSuccessPhishingwifi;
    this.imgSuccessSslpinning = imgSuccessSslpinning;
    this.imgSuccessTamperedpages = imgSuccessTamperedpages;
    this.llAbnormal = llAbnormal;
    this.llDnshijacking = llDnshijacking;
    this.llEncryption = llEncryption;
    this.llPhishingwifi = llPhishingwifi;
    this.llSslpinning = llSslpinning;
    this.llTamperedpages = llTamperedpages;
    this.nativeAdContainer = nativeAdContainer;
    this.rlContainerAbnormal = rlContainerAbnormal;
    this.rlContainerDnshijacking = rlContainerDnshijacking;
    this.rlContainerEncryption = rlContainerEncryption;
    this.rlContainerPhishingwifi = rlContainerPhishingwifi;
    this.rlContainerSslpinning = rlContainerSslpinning;
    this.rlContainerTamperedpages = rlContainerTamperedpages;
    this.scrollView3 = scrollView3;
    this.txtStatus = txtStatus;
  }

  /**
   * Returns the ConstraintLayout given to bind, narrowing the ViewBinding return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * container; the caller places getRoot() itself.
   */
  @NonNull
  public static FragmentSecurityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent; parent
    // is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.fragment_security_result, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException. The
    // view is attached before bind runs, so if bind then throws, the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityResultBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and can be named in the
    // exception.
    int id;
    // A break from any null check jumps over the return to the code after the block; the block
    // never completes normally, since it ends in return.
    missingId: {
      // Lookup order decides which id is reported when several are absent: with back_toolbar found
      // but img_status and txt_status both missing, id stops at R.id.img_status and the message
      // names that one.
      id = R.id.back_toolbar;
      Toolbar backToolbar = ViewBindings.findChildViewById(rootView, id);
      if (backToolbar == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      LinearLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.img_success_abnormal;
      LottieAnimationView imgSuccessAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessAbnormal == null) {
        break missingId;
      }

      id = R.id.img_success_dnshihacking;
      LottieAnimationView imgSuccessDnshihacking = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessDnshihacking == null) {
        break missingId;
      }

      id = R.id.img_success_encryption;
      LottieAnimationView imgSuccessEncryption = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessEncryption == null) {
        break missingId;
      }

      id = R.id.img_success_phishingwifi;
      LottieAnimationView imgSuccessPhishingwifi = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessPhishingwifi == null) {
        break missingId;
      }

      id = R.id.img_success_sslpinning;
      LottieAnimationView imgSuccessSslpinning = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessSslpinning == null) {
        break missingId;
      }

      id = R.id.img_success_tamperedpages;
      LottieAnimationView imgSuccessTamperedpages = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessTamperedpages == null) {
        break missingId;
      }

      id = R.id.ll_abnormal;
      LinearLayout llAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (llAbnormal == null) {
        break missingId;
      }

      id = R.id.ll_dnshijacking;
      LinearLayout llDnshijacking = ViewBindings.findChildViewById(rootView, id);
      if (llDnshijacking == null) {
        break missingId;
      }

      id = R.id.ll_encryption;
      LinearLayout llEncryption = ViewBindings.findChildViewById(rootView, id);
      if (llEncryption == null) {
        break missingId;
      }

      id = R.id.ll_phishingwifi;
      LinearLayout llPhishingwifi = ViewBindings.findChildViewById(rootView, id);
      if (llPhishingwifi == null) {
        break missingId;
      }

      id = R.id.ll_sslpinning;
      LinearLayout llSslpinning = ViewBindings.findChildViewById(rootView, id);
      if (llSslpinning == null) {
        break missingId;
      }

      id = R.id.ll_tamperedpages;
      LinearLayout llTamperedpages = ViewBindings.findChildViewById(rootView, id);
      if (llTamperedpages == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // The rl_container_ lookups come after nativeAdContainer, so a layout missing both the ad
      // view and a container reports nativeAdContainer.
      id = R.id.rl_container_abnormal;
      RelativeLayout rlContainerAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerAbnormal == null) {
        break missingId;
      }

      id = R.id.rl_container_dnshijacking;
      RelativeLayout rlContainerDnshijacking = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerDnshijacking == null) {
        break missingId;
      }

      id = R.id.rl_container_encryption;
      RelativeLayout rlContainerEncryption = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerEncryption == null) {
        break missingId;
      }

      id = R.id.rl_container_phishingwifi;
      RelativeLayout rlContainerPhishingwifi = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerPhishingwifi == null) {
        break missingId;
      }

      id = R.id.rl_container_sslpinning;
      RelativeLayout rlContainerSslpinning = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerSslpinning == null) {
        break missingId;
      }

      id = R.id.rl_container_tamperedpages;
      RelativeLayout rlContainerTamperedpages = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerTamperedpages == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new FragmentSecurityResultBinding((ConstraintLayout) rootView, backToolbar, containerBottom,
          imgStatus, imgSuccessAbnormal, imgSuccessDnshihacking, imgSuccessEncryption,
          imgSuccessPhishingwifi, imgSuccessSslpinning, imgSuccessTamperedpages, llAbnormal,
          llDnshijacking, llEncryption, llPhishingwifi, llSslpinning, llTamperedpages,
          nativeAdContainer, rlContainerAbnormal, rlContainerDnshijacking, rlContainerEncryption,
          rlContainerPhishingwifi, rlContainerSslpinning, rlContainerTamperedpages, scrollView3,
          txtStatus);
    }
    // getResourceName gives the package:type/name form of the failed id and itself throws
    // Resources.NotFoundException if the id has no resource entry. This local reuses the label's
    // name, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
