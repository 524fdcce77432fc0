/*
 * Binds the views of the fragment_signal_strength layout to typed fields so callers do not repeat
 * findViewById lookups. An instance is obtained through one of the two inflate methods, which
 * build the view tree and pass its root to bind, or by calling bind on a tree inflated elsewhere.
 * bind resolves each id in a fixed order and either builds the holder through the private
 * constructor or throws, naming the first id it could not find. getRoot hands back the same view
 * object that bind received.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;
import com.evvebex.gauges.library.ScArcGauge;

/**
 * Holds one reference to each view in fragment_signal_strength that has an id. Every field is
 * required: an instance exists only when bind found all eighteen child views, so none of the public
 * fields is ever null.
 */
public final class FragmentSignalStrengthBinding implements ViewBinding {
  /**
   * The layout's top view; it is not found by id but cast from the argument to bind, and callers
   * reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final NativeAdView nativeAdContainer1;

  @NonNull
  public final ImageView completeTick;

  @NonNull
  public final LinearLayout containerDetails;

  @NonNull
  public final FrameLayout containerGauge;

  @NonNull
  public final LinearLayout containerName;

  /**
   * Declared as ScArcGauge, so the view under this id in the layout must be that class or a
   * subclass; otherwise the assignment in bind fails with ClassCastException instead of the
   * missing-view message.
   */
  @NonNull
  public final ScArcGauge gauge;

  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView testAgainBtn;

  @NonNull
  public final TextView txtChannel;

  @NonNull
  public final TextView txtFrequency;

  @NonNull
  public final TextView txtHotspotName;

  @NonNull
  public final TextView txtIpaddress;

  @NonNull
  public final TextView txtLinkspeed;

  @NonNull
  public final TextView txtMacaddress;

  @NonNull
  public final TextView txtStrength;

  @NonNull
  public final TextView txtStrengthpercent;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned a view; the arguments are stored without further checks.
   */
  private FragmentSignalStrengthBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow, @NonNull NativeAdView nativeAdContainer1,
      @NonNull ImageView completeTick, @NonNull LinearLayout containerDetails,
      @NonNull FrameLayout containerGauge, @NonNull LinearLayout containerName,
      @NonNull ScArcGauge gauge, @NonNull NativeAdView nativeAdContainer,
      @NonNull ScrollView scrollView2, @NonNull TextView statusTv, @NonNull TextView testAgainBtn,
      @NonNull TextView txtChannel, @NonNull TextView txtFrequency,
      @NonNull TextView txtHotspotName, @NonNull TextView txtIpaddress,
      @NonNull TextView txtLinkspeed, @NonNull TextView txtMacaddress,
      @NonNull TextView txtStrength, @NonNull TextView txtStrengthpercent) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.nativeAdContainer1 = nativeAdContainer1;
    this.completeTick = completeTick;
    this.containerDetails = containerDetails;
    this.containerGauge = containerGauge;
    this.containerName = containerName;
    this.gauge = gauge;
    this.nativeAdContainer = nativeAdContainer;
    this.scrollView2 = scrollView2;
    this.statusTv = statusTv;
    this.testAgainBtn = testAgainBtn;
    this.txtChannel = txtChannel;
    this.txtFrequency = txtFrequency;
    this.txtHotspotName = txtHotspotName;
    this.txtIpaddress = txtIpaddress;
    this.txtLinkspeed = txtLinkspeed;
    this.txtMacaddress = txtMacaddress;
    this.txtStrength = txtStrength;
    this.txtStrengthpercent = txtStrengthpercent;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout; the object is the one bind
   * was given, so no second lookup or cast happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams for
   * any container; the three-argument form takes the parent when it is known.
   */
  @NonNull
  public static FragmentSignalStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentSignalStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand because, with true, LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the layout's own root; giving parent here still
    // lets the inflater create LayoutParams that suit it.
    View root = inflater.inflate(R.layout.fragment_signal_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignalStrengthBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      // Setting id before each search is what lets a break report the right name; since checks
      // stop at the first miss, a layout missing several views reports only the earliest one in
      // this order.
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer1;
      NativeAdView nativeAdContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer1 == null) {
        break missingId;
      }

      id = R.id.complete_tick;
      ImageView completeTick = ViewBindings.findChildViewById(rootView, id);
      if (completeTick == null) {
        break missingId;
      }

      id = R.id.container_details;
      LinearLayout containerDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerDetails == null) {
        break missingId;
      }

      id = R.id.container_gauge;
      FrameLayout containerGauge = ViewBindings.findChildViewById(rootView, id);
      if (containerGauge == null) {
        break missingId;
      }

      id = R.id.container_name;
      LinearLayout containerName = ViewBindings.findChildViewById(rootView, id);
      if (containerName == null) {
        break missingId;
      }

      id = R.id.gauge;
      ScArcGauge gauge = ViewBindings.findChildViewById(rootView, id);
      if (gauge == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.test_again_btn;
      TextView testAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (testAgainBtn == null) {
        break missingId;
      }

      id = R.id.txt_channel;
      TextView txtChannel = ViewBindings.findChildViewById(rootView, id);
      if (txtChannel == null) {
        break missingId;
      }

      id = R.id.txt_frequency;
      TextView txtFrequency = ViewBindings.findChildViewById(rootView, id);
      if (txtFrequency == null) {
        break missingId;
      }

      id = R.id.txt_hotspot_name;
      TextView txtHotspotName = ViewBindings.findChildViewById(rootView, id);
      if (txtHotspotName == null) {
        break missingId;
      }

      id = R.id.txt_ipaddress;
      TextView txtIpaddress = ViewBindings.findChildViewById(rootView, id);
      if (txtIpaddress == null) {
        break missingId;
      }

      id = R.id.txt_linkspeed;
      TextView txtLinkspeed = ViewBindings.findChildViewById(rootView, id);
      if (txtLinkspeed == null) {
        break missingId;
      }

      id = R.id.txt_macaddress;
      TextView txtMacaddress = ViewBindings.findChildViewById(rootView, id);
      if (txtMacaddress == null) {
        break missingId;
      }

      id = R.id.txt_strength;
      TextView txtStrength = ViewBindings.findChildViewById(rootView, id);
      if (txtStrength == null) {
        break missingId;
      }

      id = R.id.txt_strengthpercent;
      TextView txtStrengthpercent = ViewBindings.findChildViewById(rootView, id);
      if (txtStrengthpercent == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded, so a root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-view message.
      return new FragmentSignalStrengthBinding((ConstraintLayout) rootView, backArrow, nativeAdContainer1, completeTick,
          containerDetails, containerGauge, containerName, gauge, nativeAdContainer, scrollView2,
          statusTv, testAgainBtn, txtChannel, txtFrequency, txtHotspotName, txtIpaddress,
          txtLinkspeed, txtMacaddress, txtStrength, txtStrengthpercent);
    }
    // Reached only by a break; converts the numeric id to its full resource name, for example a
    // name ending in id/complete_tick when that view is absent, and getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
