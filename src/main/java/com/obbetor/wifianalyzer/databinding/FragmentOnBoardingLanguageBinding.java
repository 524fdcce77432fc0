/*
 * Inflates fragment_on_boarding_language and binds eight views: the banner and native ad slots,
 * the Next button, the selected-language row with its flag, radio button and name, and the
 * RecyclerView of languages. The single inflate method takes a parent and an attach flag and
 * passes the new tree to bind. bind looks up the ids in a fixed order and builds the holder only
 * when all are found; the first absent id is named in a NullPointerException.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.Ads.bannerAds.BannerAdView;
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;

/**
 * Holds the views of fragment_on_boarding_language: the header row with the device language, the
 * list of the other languages, Next, and the banner and native ad slots.
 */
public final class FragmentOnBoardingLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The banner slot must be a BannerAdView, because the typed lookup in bind casts the found view
   * to that type.
   */
  @NonNull
  public final BannerAdView bannerAdContainer;

  @NonNull
  public final TextView btnMext;

  @NonNull
  public final ConstraintLayout clSelectedLanguageItem;

  @NonNull
  public final ImageView ivLanguageFlag;

  @NonNull
  public final RecyclerView languagesRv;

  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tvLanguageName;

  /**
   * The constructor is private, so every instance comes from bind with all eight views found.
   */
  private FragmentOnBoardingLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerAdView bannerAdContainer, @NonNull TextView btnMext,
      @NonNull ConstraintLayout clSelectedLanguageItem, @NonNull ImageView ivLanguageFlag,
      @NonNull RecyclerView languagesRv, @NonNull NativeAdView nativeAdContainer,
      @NonNull RadioButton radioButton, @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.bannerAdContainer = bannerAdContainer;
    this.btnMext = btnMext;
    this.clSelectedLanguageItem = clSelectedLanguageItem;
    this.ivLanguageFlag = ivLanguageFlag;
    this.languagesRv = languagesRv;
    this.nativeAdContainer = nativeAdContainer;
    this.radioButton = radioButton;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. The parent, if given, only
    // resolves the root's layout params.
    View root = inflater.inflate(R.layout.fragment_on_boarding_language, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerAdContainer;
      BannerAdView bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.btnMext;
      TextView btnMext = ViewBindings.findChildViewById(rootView, id);
      if (btnMext == null) {
        break missingId;
      }

      // The flag, radio button and name checked below are searched from the root, not from this
      // row. findChildViewById walks children in order, so if an id occurs more than once, the
      // first match is the one kept.
      id = R.id.clSelectedLanguageItem;
      ConstraintLayout clSelectedLanguageItem = ViewBindings.findChildViewById(rootView, id);
      if (clSelectedLanguageItem == null) {
        break missingId;
      }

      id = R.id.ivLanguageFlag;
      ImageView ivLanguageFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageFlag == null) {
        break missingId;
      }

      // The RecyclerView is required, but its items are not looked up here.
      id = R.id.languages_rv;
      RecyclerView languagesRv = ViewBindings.findChildViewById(rootView, id);
      if (languagesRv == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvLanguageName;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eight lookups succeed, and it throws a
      // ClassCastException if the root is another type.
      return new FragmentOnBoardingLanguageBinding((ConstraintLayout) rootView, bannerAdContainer,
          btnMext, clSelectedLanguageItem, ivLanguageFlag, languagesRv, nativeAdContainer,
          radioButton, tvLanguageName);
    }
    // id still holds the id of the first failed lookup. For example, with only tvLanguageName
    // absent, the message ends in id/tvLanguageName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
