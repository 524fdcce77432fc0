/*
 * Binds the watch_ad_to_show_pass layout: the ConstraintLayout root plus eight child views (two
 * RelativeLayouts, a constraint Group and five TextViews). inflate builds the tree and defers to
 * bind. bind resolves the children one ID at a time in field order and builds the holder only when
 * all eight are found. Any miss stops the search and raises a NullPointerException naming the
 * missing resource.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.R;

public final class WatchAdToShowPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final RelativeLayout goPremium;

  /**
   * A ConstraintLayout Group, a helper that applies visibility to the widgets it references rather
   * than holding them as children.
   */
  @NonNull
  public final Group groupView;

  @NonNull
  public final TextView imgGift;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final RelativeLayout watchAd;

  /**
   * Every argument is expected non-null. bind passes only views it has already checked.
   */
  private WatchAdToShowPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countView, @NonNull RelativeLayout goPremium, @NonNull Group groupView,
      @NonNull TextView imgGift, @NonNull TextView skipBtn, @NonNull TextView textView,
      @NonNull TextView textView6, @NonNull RelativeLayout watchAd) {
    this.rootView = rootView;
    this.countView = countView;
    this.goPremium = goPremium;
    this.groupView = groupView;
    this.imgGift = imgGift;
    this.skipBtn = skipBtn;
    this.textView = textView;
    this.textView6 = textView6;
    this.watchAd = watchAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchAdToShowPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchAdToShowPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, and attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.watch_ad_to_show_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchAdToShowPassBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. For example, if count_view and go_premium resolve but
    // group_view does not, the break leaves id at R.id.group_view and the message names it.
    missingId: {
      id = R.id.count_view;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.go_premium;
      RelativeLayout goPremium = ViewBindings.findChildViewById(rootView, id);
      if (goPremium == null) {
        break missingId;
      }

      id = R.id.group_view;
      // findChildViewById is generic, so its result is assigned to Group directly. A view with
      // this ID but another type would fail with ClassCastException at this assignment.
      Group groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.img_gift;
      TextView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.watch_ad;
      RelativeLayout watchAd = ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      // Reached only after all eight checks pass. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new WatchAdToShowPassBinding((ConstraintLayout) rootView, countView, goPremium,
          groupView, imgGift, skipBtn, textView, textView6, watchAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
