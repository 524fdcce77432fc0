/*
 * Wraps the view tree of the fragment_wifi_details layout in one object whose public final fields
 * point straight at 44 child views, so callers never look them up by id themselves. A binding
 * comes from inflate, which inflates the layout and can add it to a parent, or from bind, which
 * works on a view that is already inflated; both paths end in bind. bind finds every required view
 * by id before it calls the private constructor, so a returned binding has no null field. If any
 * id is missing beneath the root, bind throws instead of returning, and the message names the
 * missing resource.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;

public final class FragmentWifiDetailsBinding implements ViewBinding {
  /**
   * The layout root handed to bind. It is kept private and exposed only through getRoot, typed as
   * ConstraintLayout because bind casts it to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a view that bind has already
   * checked for null, so it can be read without a null check for the life of the binding. Every
   * field belongs to the tree under rootView.
   */
  @NonNull
  public final RelativeLayout btnDisconnect;

  @NonNull
  public final RelativeLayout btnSpeedtest;

  @NonNull
  public final TextView btnWhoisusing;

  @NonNull
  public final LinearLayout containerHotspotStatus;

  @NonNull
  public final RelativeLayout containerLocation;

  /**
   * This ScrollView is found by id like the other views, so views inside it are still reachable
   * through their own fields without going through it.
   */
  @NonNull
  public final ScrollView containerOptions;

  @NonNull
  public final ConstraintLayout containerSignalstrength;

  @NonNull
  public final RelativeLayout containerSpeed;

  @NonNull
  public final RelativeLayout containerUnknownpassword;

  @NonNull
  public final RelativeLayout containerWhoisusing;

  @NonNull
  public final RelativeLayout containerWifisecurity;

  /**
   * A ConstraintLayout Group is a helper that holds no children of its own; visibility and
   * elevation set on it apply to every view it lists by id. Changing this one field can show or
   * hide several of the views bound here at once.
   */
  @NonNull
  public final Group groupData;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgSignal;

  @NonNull
  public final ImageView imgSpeedmeter;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final ImageView imgWhoisusing;

  @NonNull
  public final ImageView imgWifisecurity;

  @NonNull
  public final ImageView imgWifisignal;

  /**
   * NativeAdView is a class from this app. Because findChildViewById is generic, a view of another
   * class under this id would fail with a ClassCastException in bind rather than return null.
   */
  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final RelativeLayout shareWifi;

  @NonNull
  public final ImageView speedArrow;

  @NonNull
  public final TextView tabToSpeed;

  @NonNull
  public final TextView txtAllowpermission;

  @NonNull
  public final TextView txtChecksignalstrength;

  @NonNull
  public final TextView txtCurrShare;

  @NonNull
  public final TextView txtCurrentlocation;

  @NonNull
  public final TextView txtLastconnected;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtNopasswordavailable;

  @NonNull
  public final TextView txtSecuritytest;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final TextView txtSignalstatus;

  @NonNull
  public final TextView txtSignalstrength;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTapunknownpassword;

  @NonNull
  public final TextView txtUnknownpassword;

  @NonNull
  public final TextView txtWhoisusing;

  @NonNull
  public final TextView txtWifiname;

  @NonNull
  public final TextView txtWifisecurity;

  @NonNull
  public final TextView txtWifisecuritystatus;

  /**
   * Private, so bind is the only way to build an instance. As a result, every binding has passed
   * all 44 null checks before any field is set.
   */
  private FragmentWifiDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnDisconnect, @NonNull RelativeLayout btnSpeedtest,
      @NonNull TextView btnWhoisusing, @NonNull LinearLayout containerHotspotStatus,
      @NonNull RelativeLayout containerLocation, @NonNull ScrollView containerOptions,
      @NonNull ConstraintLayout containerSignalstrength, @NonNull RelativeLayout containerSpeed,
      @NonNull RelativeLayout containerUnknownpassword, @NonNull RelativeLayout containerWhoisusing,
      @NonNull RelativeLayout containerWifisecurity, @NonNull Group groupData,
      @NonNull ImageView imgLocation, @NonNull ImageView imgLock, @NonNull ImageView imgShare,
      @NonNull ImageView imgSignal, @NonNull ImageView imgSpeedmeter, @NonNull ImageView imgStatus,
      @NonNull ImageView imgWhoisusing, @NonNull ImageView imgWifisecurity,
      @NonNull ImageView imgWifisignal, @NonNull NativeAdView nativeAdContainer,
      @NonNull RelativeLayout shareWifi, @NonNull ImageView speedArrow, @NonNull TextView tabToSpeed,
      @NonNull TextView txtAllowpermission, @NonNull TextView txtChecksignalstrength,
      @NonNull TextView txtCurrShare, @NonNull TextView txtCurrentlocation,
      @NonNull TextView txtLastconnected, @NonNull TextView txtLocation,
      @NonNull TextView txtNopasswordavailable, @NonNull TextView txtSecuritytest,
      @NonNull TextView txtShare, @NonNull TextView txtSignalstatus,
      @NonNull TextView txtSignalstrength, @NonNull TextView txtSpeed, @NonNull TextView txtStatus,
      @NonNull TextView txtTapunknownpassword, @NonNull TextView txtUnknownpassword,
      @NonNull TextView txtWhoisusing, @NonNull TextView txtWifiname,
      @NonNull TextView txtWifisecurity, @NonNull TextView txtWifisecuritystatus) {
    // Parameter order matches the argument order in bind's constructor call. Many neighbours share
    // a type, such as the run of TextViews, so two swapped arguments still compile but bind the
    // wrong view to a field.
    this.rootView = rootView;
    this.btnDisconnect = btnDisconnect;
    this.btnSpeedtest = btnSpeedtest;
    this.btnWhoisusing = btnWhoisusing;
    this.containerHotspotStatus = containerHotspotStatus;
    this.containerLocation = containerLocation;
    this.containerOptions = containerOptions;
    this.containerSignalstrength = containerSignalstrength;
    this.containerSpeed = containerSpeed;
    this.containerUnknownpassword = containerUnknownpassword;
    this.containerWhoisusing = containerWhoisusing;
    this.containerWifisecurity = containerWifisecurity;
    this.groupData = groupData;
    this.imgLocation = imgLocation;
    this.imgLock = imgLock;
    this.imgShare = imgShare;
    this.imgSignal = imgSignal;
    this.imgSpeedmeter = imgSpeedmeter;
    this.imgStatus = imgStatus;
    this.imgWhoisusing = imgWhoisusing;
    this.imgWifisecurity = imgWifisecurity;
    this.imgWifisignal = imgWifisignal;
    this.nativeAdContainer = nativeAdContainer;
    this.shareWifi = shareWifi;
    this.speedArrow = speedArrow;
    this.tabToSpeed = tabToSpeed;
    this.txtAllowpermission = txtAllowpermission;
    this.txtChecksignalstrength = txtChecksignalstrength;
    this.txtCurrShare = txtCurrShare;
    this.txtCurrentlocation = txtCurrentlocation;
    this.txtLastconnected = txtLastconnected;
    this.txtLocation = txtLocation;
    this.txtNopasswordavailable = txtNopasswordavailable;
    this.txtSecuritytest = txtSecuritytest;
    this.txtShare = txtShare;
    this.txtSignalstatus = txtSignalstatus;
    this.txtSignalstrength = txtSignalstrength;
    this.txtSpeed = txtSpeed;
    this.txtStatus = txtStatus;
    this.txtTapunknownpassword = txtTapunknownpassword;
    this.txtUnknownpassword = txtUnknownpassword;
    this.txtWhoisusing = txtWhoisusing;
    this.txtWifiname = txtWifiname;
    this.txtWifisecurity = txtWifisecurity;
    this.txtWifisecuritystatus = txtWifisecuritystatus;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout. The object returned is the same
   * one bind cast and stored.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach request. With no parent, the inflater cannot build LayoutParams
   * for the root from a container.
   */
  @NonNull
  public static FragmentWifiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create LayoutParams for the root from it, but
    // attachToRoot is always false. With true, inflate would return the parent instead of the
    // layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_wifi_details, parent, false);
    if (attachToParent) {
      // The attach happens by hand, only when asked for. The root is appended as the parent's last
      // child, carrying the LayoutParams made during inflation.
      parent.addView(root);
    }
    // Both inflate variants end here, so a freshly inflated tree gets the same lookups and checks
    // as a tree passed to bind directly.
    return bind(root);
  }

  /**
   * Runs one lookup per field in a fixed sequence and returns a binding only if every one
   * succeeds. Otherwise the only way out is the exception after the labeled block, so it never
   * returns null or a partly filled binding.
   */
  @NonNull
  public static FragmentWifiDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id just searched for.
      // For example, if btn_disconnect is present but btn_speedtest is not, the block is left with
      // id equal to R.id.btn_speedtest, and that resource is the one named in the message.
      id = R.id.btn_disconnect;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when no descendant has the id. Its generic result is cast to the declared type at this
      // assignment, so a view of the wrong class throws ClassCastException here.
      RelativeLayout btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.btn_speedtest;
      RelativeLayout btnSpeedtest = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedtest == null) {
        break missingId;
      }

      id = R.id.btn_whoisusing;
      TextView btnWhoisusing = ViewBindings.findChildViewById(rootView, id);
      if (btnWhoisusing == null) {
        break missingId;
      }

      id = R.id.container_hotspot_status;
      LinearLayout containerHotspotStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerHotspotStatus == null) {
        break missingId;
      }

      id = R.id.container_location;
      RelativeLayout containerLocation = ViewBindings.findChildViewById(rootView, id);
      if (containerLocation == null) {
        break missingId;
      }

      id = R.id.container_options;
      ScrollView containerOptions = ViewBindings.findChildViewById(rootView, id);
      if (containerOptions == null) {
        break missingId;
      }

      id = R.id.container_signalstrength;
      ConstraintLayout containerSignalstrength = ViewBindings.findChildViewById(rootView, id);
      if (containerSignalstrength == null) {
        break missingId;
      }

      id = R.id.container_speed;
      RelativeLayout containerSpeed = ViewBindings.findChildViewById(rootView, id);
      if (containerSpeed == null) {
        break missingId;
      }

      id = R.id.container_unknownpassword;
      RelativeLayout containerUnknownpassword = ViewBindings.findChildViewById(rootView, id);
      if (containerUnknownpassword == null) {
        break missingId;
      }

      id = R.id.container_whoisusing;
      RelativeLayout containerWhoisusing = ViewBindings.findChildViewById(rootView, id);
      if (containerWhoisusing == null) {
        break missingId;
      }

      id = R.id.container_wifisecurity;
      RelativeLayout containerWifisecurity = ViewBindings.findChildViewById(rootView, id);
      if (containerWifisecurity == null) {
        break missingId;
      }

      // The Group must be present in the tree like any other view, or bind fails here even though
      // the Group draws nothing.
      id = R.id.group_data;
      Group groupData = ViewBindings.findChildViewById(rootView, id);
      if (groupData == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_signal;
      ImageView imgSignal = ViewBindings.findChildViewById(rootView, id);
      if (imgSignal == null) {
        break missingId;
      }

      id = R.id.img_speedmeter;
      ImageView imgSpeedmeter = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeedmeter == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.img_whoisusing;
      ImageView imgWhoisusing = ViewBindings.findChildViewById(rootView, id);
      if (imgWhoisusing == null) {
        break missingId;
      }

      id = R.id.img_wifisecurity;
      ImageView imgWifisecurity = ViewBindings.findChildViewById(rootView, id);
      if (imgWifisecurity == null) {
        break missingId;
      }

      id = R.id.img_wifisignal;
      ImageView imgWifisignal = ViewBindings.findChildViewById(rootView, id);
      if (imgWifisignal == null) {
        break missingId;
      }

      // The field is named after this id exactly as written, so renaming the id in the layout
      // changes the field name that callers use.
      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.share_wifi;
      RelativeLayout shareWifi = ViewBindings.findChildViewById(rootView, id);
      if (shareWifi == null) {
        break missingId;
      }

      id = R.id.speed_arrow;
      ImageView speedArrow = ViewBindings.findChildViewById(rootView, id);
      if (speedArrow == null) {
        break missingId;
      }

      id = R.id.tab_to_speed;
      TextView tabToSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tabToSpeed == null) {
        break missingId;
      }

      id = R.id.txt_allowpermission;
      TextView txtAllowpermission = ViewBindings.findChildViewById(rootView, id);
      if (txtAllowpermission == null) {
        break missingId;
      }

      id = R.id.txt_checksignalstrength;
      TextView txtChecksignalstrength = ViewBindings.findChildViewById(rootView, id);
      if (txtChecksignalstrength == null) {
        break missingId;
      }

      id = R.id.txt_curr_share;
      TextView txtCurrShare = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrShare == null) {
        break missingId;
      }

      id = R.id.txt_currentlocation;
      TextView txtCurrentlocation = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentlocation == null) {
        break missingId;
      }

      id = R.id.txt_lastconnected;
      TextView txtLastconnected = ViewBindings.findChildViewById(rootView, id);
      if (txtLastconnected == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_nopasswordavailable;
      TextView txtNopasswordavailable = ViewBindings.findChildViewById(rootView, id);
      if (txtNopasswordavailable == null) {
        break missingId;
      }

      id = R.id.txt_securitytest;
      TextView txtSecuritytest = ViewBindings.findChildViewById(rootView, id);
      if (txtSecuritytest == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txt_signalstatus;
      TextView txtSignalstatus = ViewBindings.findChildViewById(rootView, id);
      if (txtSignalstatus == null) {
        break missingId;
      }

      id = R.id.txt_signalstrength;
      TextView txtSignalstrength = ViewBindings.findChildViewById(rootView, id);
      if (txtSignalstrength == null) {
        break missingId;
      }

      id = R.id.txt_speed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_tapunknownpassword;
      TextView txtTapunknownpassword = ViewBindings.findChildViewById(rootView, id);
      if (txtTapunknownpassword == null) {
        break missingId;
      }

      id = R.id.txt_unknownpassword;
      TextView txtUnknownpassword = ViewBindings.findChildViewById(rootView, id);
      if (txtUnknownpassword == null) {
        break missingId;
      }

      id = R.id.txt_whoisusing;
      TextView txtWhoisusing = ViewBindings.findChildViewById(rootView, id);
      if (txtWhoisusing == null) {
        break missingId;
      }

      id = R.id.txt_wifiname;
      TextView txtWifiname = ViewBindings.findChildViewById(rootView, id);
      if (txtWifiname == null) {
        break missingId;
      }

      id = R.id.txt_wifisecurity;
      TextView txtWifisecurity = ViewBindings.findChildViewById(rootView, id);
      if (txtWifisecurity == null) {
        break missingId;
      }

      id = R.id.txt_wifisecuritystatus;
      TextView txtWifisecuritystatus = ViewBindings.findChildViewById(rootView, id);
      if (txtWifisecuritystatus == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out. The cast is not guarded by any check
      // above, so a layout whose root is not a ConstraintLayout throws ClassCastException here.
      return new FragmentWifiDetailsBinding((ConstraintLayout) rootView, btnDisconnect,
          btnSpeedtest, btnWhoisusing, containerHotspotStatus, containerLocation, containerOptions,
          containerSignalstrength, containerSpeed, containerUnknownpassword, containerWhoisusing,
          containerWifisecurity, groupData, imgLocation, imgLock, imgShare, imgSignal,
          imgSpeedmeter, imgStatus, imgWhoisusing, imgWifisecurity, imgWifisignal,
          nativeAdContainer, shareWifi, speedArrow, tabToSpeed, txtAllowpermission,
          txtChecksignalstrength, txtCurrShare, txtCurrentlocation, txtLastconnected, txtLocation,
          txtNopasswordavailable, txtSecuritytest, txtShare, txtSignalstatus, txtSignalstrength,
          txtSpeed, txtStatus, txtTapunknownpassword, txtUnknownpassword, txtWhoisusing,
          txtWifiname, txtWifisecurity, txtWifisecuritystatus);
    }
    // getResourceName turns the numeric id into its full resource name, which says far more in a
    // crash log than the raw integer would.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name attached. Nothing in this class
    // catches it, so the failure reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
