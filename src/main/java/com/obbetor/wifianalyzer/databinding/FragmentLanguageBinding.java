/*
 * Wraps the fragment_language layout in a holder of typed references to its ConstraintLayout root
 * and nine required children. One of those children is an included ad container, which gets a
 * nested binding of its own. inflate creates the tree and passes it to bind. bind checks the ids
 * in order and builds the holder only if every view is present. Otherwise it throws naming the
 * first missing id.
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

import com.obbetor.wifianalyzer.R;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final TextView headingAllLanguages;

  @NonNull
  public final TextView headingSystemDefault;

  /**
   * A single RadioButton in the fragment's own layout; rows shown inside languagesRv are not part
   * of this binding.
   */
  @NonNull
  public final RadioButton itemSystemDefault;

  @NonNull
  public final RecyclerView languagesRv;

  /**
   * Nested binding for the view under the layout_native_ads id; its inner views are checked and
   * held by NativeAdContainerBinding, not by this class.
   */
  @NonNull
  public final NativeAdContainerBinding layoutNativeAds;

  @NonNull
  public final TextView mainHeading;

  @NonNull
  public final TextView subHeading;

  @NonNull
  public final View view;

  /**
   * Private, so only bind creates instances, and only after every view it receives has been
   * checked non-null.
   */
  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDone,
      @NonNull TextView headingAllLanguages, @NonNull TextView headingSystemDefault,
      @NonNull RadioButton itemSystemDefault, @NonNull RecyclerView languagesRv,
      @NonNull NativeAdContainerBinding layoutNativeAds, @NonNull TextView mainHeading,
      @NonNull TextView subHeading, @NonNull View view) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.headingAllLanguages = headingAllLanguages;
    this.headingSystemDefault = headingSystemDefault;
    this.itemSystemDefault = itemSystemDefault;
    this.languagesRv = languagesRv;
    this.layoutNativeAds = layoutNativeAds;
    this.mainHeading = mainHeading;
    this.subHeading = subHeading;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the error path, skipping the rest; because id is set before each
    // lookup, it names the first missing view, e.g. sub_heading when main_heading exists but
    // sub_heading does not.
    missingId: {
      id = R.id.btn_done;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.heading_all_languages;
      TextView headingAllLanguages = ViewBindings.findChildViewById(rootView, id);
      if (headingAllLanguages == null) {
        break missingId;
      }

      id = R.id.heading_system_default;
      TextView headingSystemDefault = ViewBindings.findChildViewById(rootView, id);
      if (headingSystemDefault == null) {
        break missingId;
      }

      id = R.id.item_system_default;
      RadioButton itemSystemDefault = ViewBindings.findChildViewById(rootView, id);
      if (itemSystemDefault == null) {
        break missingId;
      }

      id = R.id.languages_rv;
      RecyclerView languagesRv = ViewBindings.findChildViewById(rootView, id);
      if (languagesRv == null) {
        break missingId;
      }

      id = R.id.layout_native_ads;
      // The include is found as a plain View and then handed to NativeAdContainerBinding.bind; an
      // exception from that call leaves this method before main_heading is checked.
      View layoutNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeAds == null) {
        break missingId;
      }
      NativeAdContainerBinding binding_layoutNativeAds = NativeAdContainerBinding.bind(layoutNativeAds);

      id = R.id.main_heading;
      TextView mainHeading = ViewBindings.findChildViewById(rootView, id);
      if (mainHeading == null) {
        break missingId;
      }

      id = R.id.sub_heading;
      TextView subHeading = ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and the nested binding rather
      // than the raw include view is stored.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, btnDone, headingAllLanguages,
          headingSystemDefault, itemSystemDefault, languagesRv, binding_layoutNativeAds, mainHeading,
          subHeading, view);
    }
    // Maps the failing id back to its resource name so the message identifies the view missing
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
