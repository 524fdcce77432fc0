/*
 * Binds the fragment_premium_zippo tree: a continue button, a close icon, a price line and five
 * feature rows. inflate builds the tree and passes its root to bind. bind looks up each id in
 * order, wraps each row view in a FeatureRowBinding, and either returns a full instance or throws
 * with the first missing id's name. Only the three-argument inflate exists.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.R;

/**
 * Holds the views of the fragment_premium_zippo layout, the compact paywall.
 */
public final class FragmentPremiumZippoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView ivCross;

  /**
   * Row fields hold bindings made from the row views during bind, not the row views themselves.
   */
  @NonNull
  public final FeatureRowBinding rowAds;

  @NonNull
  public final FeatureRowBinding rowFriendly;

  @NonNull
  public final FeatureRowBinding rowMaps;

  @NonNull
  public final FeatureRowBinding rowPasswords;

  @NonNull
  public final FeatureRowBinding rowSeamless;

  @NonNull
  public final TextView tvPriceLine;

  private FragmentPremiumZippoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull ImageView ivCross, @NonNull FeatureRowBinding rowAds,
      @NonNull FeatureRowBinding rowFriendly, @NonNull FeatureRowBinding rowMaps,
      @NonNull FeatureRowBinding rowPasswords, @NonNull FeatureRowBinding rowSeamless,
      @NonNull TextView tvPriceLine) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivCross = ivCross;
    this.rowAds = rowAds;
    this.rowFriendly = rowFriendly;
    this.rowMaps = rowMaps;
    this.rowPasswords = rowPasswords;
    this.rowSeamless = rowSeamless;
    this.tvPriceLine = tvPriceLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, so a caller wanting a detached tree passes null and
   * false. Passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentPremiumZippoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and parent only shapes layout
    // params. Any attach is done next by hand.
    View root = inflater.inflate(R.layout.fragment_premium_zippo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private constructor aside, this is the only way to get an instance. Each failed lookup breaks
   * out of the labelled block with id still set, so the code after the block can name the absent
   * view.
   */
  @NonNull
  public static FragmentPremiumZippoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.rowAds;
      // Looked up as a plain View because it is wrapped rather than used directly. The wrap on the
      // next step runs only after the null check, so FeatureRowBinding.bind is not handed a null
      // row.
      View rowAds = ViewBindings.findChildViewById(rootView, id);
      if (rowAds == null) {
        break missingId;
      }
      FeatureRowBinding binding_rowAds = FeatureRowBinding.bind(rowAds);

      id = R.id.rowFriendly;
      View rowFriendly = ViewBindings.findChildViewById(rootView, id);
      if (rowFriendly == null) {
        break missingId;
      }
      FeatureRowBinding binding_rowFriendly = FeatureRowBinding.bind(rowFriendly);

      id = R.id.rowMaps;
      View rowMaps = ViewBindings.findChildViewById(rootView, id);
      if (rowMaps == null) {
        break missingId;
      }
      FeatureRowBinding binding_rowMaps = FeatureRowBinding.bind(rowMaps);

      id = R.id.rowPasswords;
      View rowPasswords = ViewBindings.findChildViewById(rootView, id);
      if (rowPasswords == null) {
        break missingId;
      }
      FeatureRowBinding binding_rowPasswords = FeatureRowBinding.bind(rowPasswords);

      id = R.id.rowSeamless;
      View rowSeamless = ViewBindings.findChildViewById(rootView, id);
      if (rowSeamless == null) {
        break missingId;
      }
      FeatureRowBinding binding_rowSeamless = FeatureRowBinding.bind(rowSeamless);

      // Checked last, so if the price line and a row are both missing, the row's id is reported.
      id = R.id.tvPriceLine;
      TextView tvPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups. A root of another type
      // therefore throws ClassCastException rather than the missing-view exception.
      return new FragmentPremiumZippoBinding((ConstraintLayout) rootView, btnContinue, ivCross,
          binding_rowAds, binding_rowFriendly, binding_rowMaps, binding_rowPasswords,
          binding_rowSeamless, tvPriceLine);
    }
    // getResourceName gives the full resource name of the absent view. For a missing rowMaps, the
    // message ends in ":id/rowMaps".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
