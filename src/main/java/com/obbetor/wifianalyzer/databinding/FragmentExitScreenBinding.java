/*
 * Holds typed references to the seven required views of the fragment_exit_screen layout, which has
 * a FrameLayout at its root. Either inflate overload builds the view tree and passes it to bind.
 * bind checks each ID in turn and constructs the binding only when all seven are found; otherwise
 * it throws, naming the first missing ID.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;

public final class FragmentExitScreenBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the given view to that type before storing it; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final TextView idTVCourseDuration;

  @NonNull
  public final TextView mDumyfind;

  @NonNull
  public final TextView mdumydiscp;

  @NonNull
  public final ImageView mdumyimg;

  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final TextView tryout;

  /**
   * Reached only from bind once every view is found, so no field is ever null; it only stores the
   * references.
   */
  private FragmentExitScreenBinding(@NonNull FrameLayout rootView, @NonNull ImageView cross,
      @NonNull TextView idTVCourseDuration, @NonNull TextView mDumyfind,
      @NonNull TextView mdumydiscp, @NonNull ImageView mdumyimg,
      @NonNull NativeAdView nativeAdContainer, @NonNull TextView tryout) {
    this.rootView = rootView;
    this.cross = cross;
    this.idTVCourseDuration = idTVCourseDuration;
    this.mDumyfind = mDumyfind;
    this.mdumydiscp = mdumydiscp;
    this.mdumyimg = mdumyimg;
    this.nativeAdContainer = nativeAdContainer;
    this.tryout = tryout;
  }

  /**
   * Narrowed to FrameLayout so callers can use it without casting from View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExitScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent while
    // the call still returns the root itself.
    View root = inflater.inflate(R.layout.fragment_exit_screen, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitScreenBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked first: if both cross and tryout are absent, the break happens here and the message
      // names cross.
      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.idTVCourseDuration;
      TextView idTVCourseDuration = ViewBindings.findChildViewById(rootView, id);
      if (idTVCourseDuration == null) {
        break missingId;
      }

      id = R.id.mDumyfind;
      TextView mDumyfind = ViewBindings.findChildViewById(rootView, id);
      if (mDumyfind == null) {
        break missingId;
      }

      id = R.id.mdumydiscp;
      TextView mdumydiscp = ViewBindings.findChildViewById(rootView, id);
      if (mdumydiscp == null) {
        break missingId;
      }

      id = R.id.mdumyimg;
      ImageView mdumyimg = ViewBindings.findChildViewById(rootView, id);
      if (mdumyimg == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.tryout;
      TextView tryout = ViewBindings.findChildViewById(rootView, id);
      if (tryout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentExitScreenBinding((FrameLayout) rootView, cross, idTVCourseDuration,
          mDumyfind, mdumydiscp, mdumyimg, nativeAdContainer, tryout);
    }
    // id still holds the last ID tried, which is the missing one; getResourceName converts it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
