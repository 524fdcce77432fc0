/*
 * Binds the fragment_securitytest layout to typed, final view references. Both inflate methods
 * read R.layout.fragment_securitytest and hand the root to bind. bind looks up thirty-one views by
 * ID in a fixed order and passes them, with the root cast to ConstraintLayout, to the private
 * constructor. Every field is set once and checked non-null before construction, so a returned
 * binding always holds every view and callers can read the fields directly without further
 * lookups. getRoot hands back the same root object that bind received.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, since the constructor is private and inflate also ends in bind.
 */
public final class FragmentSecuritytestBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the exact view passed to bind, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerBottom;

  @NonNull
  public final TextView containerBtnStop;

  @NonNull
  public final LinearLayout containerTop;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgStatus;

  /**
   * Six Lottie animation views. Each one shares its suffix with one ll field and one rl field
   * below, giving six parallel groups of three views; keep the suffixes in step when a group is
   * added or renamed.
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
   * Its type comes from the app's own ad package, but bind treats it like every other view, so a
   * layout variant without this ID fails to bind.
   */
  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final ProgressBar progressCircular;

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
  public final RelativeLayout startBtnParent;

  @NonNull
  public final TextView startTestBtn;

  @NonNull
  public final TextView testAgainBtn;

  @NonNull
  public final TextView txtHotspotName;

  @NonNull
  public final TextView txtScanstatus;

  @NonNull
  public final TextView txtStatus;

  /**
   * Only stores references and does no null checks of its own; it relies on bind to have rejected
   * missing views first. The argument order in bind must match this parameter list exactly,
   * because many neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentSecuritytestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerBottom, @NonNull TextView containerBtnStop,
      @NonNull LinearLayout containerTop, @NonNull ImageView imageView2,
      @NonNull ImageView imgStatus, @NonNull LottieAnimationView imgSuccessAbnormal,
      @NonNull LottieAnimationView imgSuccessDnshihacking,
      @NonNull LottieAnimationView imgSuccessEncryption,
      @NonNull LottieAnimationView imgSuccessPhishingwifi,
      @NonNull LottieAnimationView imgSuccessSslpinning,
      @NonNull LottieAnimationView imgSuccessTamperedpages, @NonNull LinearLayout llAbnormal,
      @NonNull LinearLayout llDnshijacking, @NonNull LinearLayout llEncryption,
      @NonNull LinearLayout llPhishingwifi, @NonNull LinearLayout llSslpinning,
      @NonNull LinearLayout llTamperedpages, @NonNull NativeAdView nativeAdContainer,
      @NonNull ProgressBar progressCircular, @NonNull RelativeLayout rlContainerAbnormal,
      @NonNull RelativeLayout rlContainerDnshijacking,
      @NonNull RelativeLayout rlContainerEncryption,
      @NonNull RelativeLayout rlContainerPhishingwifi,
      @NonNull RelativeLayout rlContainerSslpinning,
      @NonNull RelativeLayout rlContainerTamperedpages, @NonNull RelativeLayout startBtnParent,
      @NonNull TextView startTestBtn, @NonNull TextView testAgainBtn,
      @NonNull TextView txtHotspotName, @NonNull TextView txtScanstatus,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.containerBottom = containerBottom;
    this.containerBtnStop = containerBtnStop;
    this.containerTop = containerTop;
    this.imageView2 = imageView2;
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
    this.progressCircular = progressCircular;
    this.rlContainerAbnormal = rlContainerAbnormal;
    this.rlContainerDnshijacking = rlContainerDnshijacking;
    this.rlContainerEncryption = rlContainerEncryption;
    this.rlContainerPhishingwifi = rlContainerPhishingwifi;
    this.rlContainerSslpinning = rlContainerSslpinning;
    this.rlContainerTamperedpages = rlContainerTamperedpages;
    this.startBtnParent = startBtnParent;
    this.startTestBtn = startTestBtn;
    this.testAgainBtn = testAgainBtn;
    this.txtHotspotName = txtHotspotName;
    this.txtScanstatus = txtScanstatus;
    this.txtStatus = txtStatus;
  }

  /**
   * Declares ConstraintLayout instead of View, a covariant narrowing of the interface's return
   * type, so callers can use layout-specific API without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout_ attributes are then not turned
   * into LayoutParams, so whoever adds the root to a container later decides its size.
   */
  @NonNull
  public static FragmentSecuritytestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecuritytestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it. attachToRoot
    // is false so that inflate returns the root rather than the parent; attachment, when asked
    // for, happens through addView below.
    View root = inflater.inflate(R.layout.fragment_securitytest, parent, false);
    // With attachToParent true and parent null, addView throws a NullPointerException, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a NullPointerException from bind leaves the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated view, not only one from inflate, as long as it is a
   * ConstraintLayout with a descendant for every required ID.
   */
  @NonNull
  public static FragmentSecuritytestBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the ID of the first missing view.
    int id;
    // The labeled block lets any failed check jump past the return straight to the error path. The
    // locals declared inside go out of scope there, so only id carries information out.
    missingId: {
      id = R.id.container_bottom;
      // The generic return type lets each local take its declared class without a written cast. If
      // the view under this ID has a different class, the assignment throws ClassCastException
      // instead of reaching the null check.
      LinearLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.container_btn_stop;
      TextView containerBtnStop = ViewBindings.findChildViewById(rootView, id);
      if (containerBtnStop == null) {
        break missingId;
      }

      id = R.id.container_top;
      LinearLayout containerTop = ViewBindings.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      // The six Lottie lookups run before the ll and rl lookups. For example, a layout missing
      // both img_success_encryption and ll_encryption reports only img_success_encryption.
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

      // Looked up by its camel-case ID, unlike the snake-case IDs around it; the field name
      // matches the resource name either way.
      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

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

      id = R.id.start_btn_parent;
      RelativeLayout startBtnParent = ViewBindings.findChildViewById(rootView, id);
      if (startBtnParent == null) {
        break missingId;
      }

      id = R.id.start_test_btn;
      TextView startTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (startTestBtn == null) {
        break missingId;
      }

      id = R.id.test_again_btn;
      TextView testAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (testAgainBtn == null) {
        break missingId;
      }

      id = R.id.txt_hotspot_name;
      TextView txtHotspotName = ViewBindings.findChildViewById(rootView, id);
      if (txtHotspotName == null) {
        break missingId;
      }

      id = R.id.txt_scanstatus;
      TextView txtScanstatus = ViewBindings.findChildViewById(rootView, id);
      if (txtScanstatus == null) {
        break missingId;
      }

      // Last lookup. Getting past its check means all thirty-one IDs resolved to views of the
      // expected classes.
      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root cast comes only after every lookup has passed. A root with all IDs present that
      // is not a ConstraintLayout throws ClassCastException here, not the NullPointerException
      // below.
      return new FragmentSecuritytestBinding((ConstraintLayout) rootView, containerBottom,
          containerBtnStop, containerTop, imageView2, imgStatus, imgSuccessAbnormal,
          imgSuccessDnshihacking, imgSuccessEncryption, imgSuccessPhishingwifi,
          imgSuccessSslpinning, imgSuccessTamperedpages, llAbnormal, llDnshijacking, llEncryption,
          llPhishingwifi, llSslpinning, llTamperedpages, nativeAdContainer, progressCircular,
          rlContainerAbnormal, rlContainerDnshijacking, rlContainerEncryption,
          rlContainerPhishingwifi, rlContainerSslpinning, rlContainerTamperedpages, startBtnParent,
          startTestBtn, testAgainBtn, txtHotspotName, txtScanstatus, txtStatus);
    }
    // Turns the numeric ID into a "package:id/name" string. For example, if the first lookup
    // fails, the message ends in com.obbetor.wifianalyzer:id/container_bottom. Only the first
    // missing view in lookup order is named; later ones may also be absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate needs a throws clause, and a mismatched
    // layout fails at the first binding attempt rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
