/*
 * Wraps the fragment_wifi_lists layout in an object with one public final field for each of its 13
 * required views, such as the chips, the RecyclerView, the ViewPager2 and the error views. inflate
 * creates the tree, can attach it to a parent, and passes the root to bind. bind looks up each
 * view by id, builds the binding only when all 13 are found, and otherwise throws with the name of
 * the first missing id.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obbetor.wifianalyzer.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FragmentWifiListsBinding implements ViewBinding {
  /**
   * The layout root, kept private and returned by getRoot. bind casts it to ConstraintLayout when
   * it builds the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields are set once in the constructor from views bind has already checked for
   * null, so none is null after construction.
   */
  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipFree;

  @NonNull
  public final ChipGroup chipGroup2;

  @NonNull
  public final Chip chipNearby;

  @NonNull
  public final Chip chipRange;

  @NonNull
  public final RelativeLayout containerError;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ProgressBar progressInrange;

  @NonNull
  public final RecyclerView recyclerviewInrange;

  @NonNull
  public final HorizontalScrollView topScroll;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so only bind creates bindings. Arguments are positional and several share a type,
   * like the four Chips, so their order here must match the call in bind.
   */
  private FragmentWifiListsBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipAll,
      @NonNull Chip chipFree, @NonNull ChipGroup chipGroup2, @NonNull Chip chipNearby,
      @NonNull Chip chipRange, @NonNull RelativeLayout containerError,
      @NonNull TextView errorMessage, @NonNull ImageView imgError, @NonNull LinearLayout linear,
      @NonNull ProgressBar progressInrange, @NonNull RecyclerView recyclerviewInrange,
      @NonNull HorizontalScrollView topScroll, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.chipAll = chipAll;
    this.chipFree = chipFree;
    this.chipGroup2 = chipGroup2;
    this.chipNearby = chipNearby;
    this.chipRange = chipRange;
    this.containerError = containerError;
    this.errorMessage = errorMessage;
    this.imgError = imgError;
    this.linear = linear;
    this.progressInrange = progressInrange;
    this.recyclerviewInrange = recyclerviewInrange;
    this.topScroll = topScroll;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, while parent still supplies
    // its LayoutParams. Attaching is done by hand below, only when requested.
    View root = inflater.inflate(R.layout.fragment_wifi_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiListsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order starting here. If several views are missing, only the first
      // one in this sequence is reported, and id is set before each lookup so that it names that
      // view.
      id = R.id.chip_all;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chip_free;
      Chip chipFree = ViewBindings.findChildViewById(rootView, id);
      if (chipFree == null) {
        break missingId;
      }

      id = R.id.chipGroup2;
      ChipGroup chipGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup2 == null) {
        break missingId;
      }

      id = R.id.chip_nearby;
      Chip chipNearby = ViewBindings.findChildViewById(rootView, id);
      if (chipNearby == null) {
        break missingId;
      }

      id = R.id.chip_range;
      Chip chipRange = ViewBindings.findChildViewById(rootView, id);
      if (chipRange == null) {
        break missingId;
      }

      id = R.id.container_error;
      RelativeLayout containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.progress_inrange;
      ProgressBar progressInrange = ViewBindings.findChildViewById(rootView, id);
      if (progressInrange == null) {
        break missingId;
      }

      id = R.id.recyclerview_inrange;
      RecyclerView recyclerviewInrange = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewInrange == null) {
        break missingId;
      }

      id = R.id.top_scroll;
      HorizontalScrollView topScroll = ViewBindings.findChildViewById(rootView, id);
      if (topScroll == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // findChildViewById searches only beneath rootView, and its result is cast to ViewPager2 at
      // this assignment. A view of another class under this id throws ClassCastException instead
      // of returning null.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeeded. The cast to ConstraintLayout has no check
      // before it, so a different root type throws here.
      return new FragmentWifiListsBinding((ConstraintLayout) rootView, chipAll, chipFree,
          chipGroup2, chipNearby, chipRange, containerError, errorMessage, imgError, linear,
          progressInrange, recyclerviewInrange, topScroll, viewPager);
    }
    // Converts the numeric id left over from the failed lookup into its resource name for the
    // message, which reads better in a crash log than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
