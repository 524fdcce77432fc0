/*
 * Binds the views of the fragment_speedtest layout, including ConstraintLayout helpers such as
 * barriers, groups and a guideline, to typed fields. An instance comes from the inflate methods,
 * which build the tree and pass its root to bind, or from bind called on a tree inflated
 * elsewhere. bind looks up each id in a fixed order and either passes every view to the private
 * constructor or throws, naming the first id it could not find. All fields are final and set once,
 * so an instance keeps pointing at the same view objects for as long as it lives.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.R;
import com.github.anastr.speedviewlib.SpeedView;

/**
 * Every public field is non-null by construction because it is assigned only from a lookup that
 * succeeded; the cost is that removing or retyping any one id in the layout makes bind fail for
 * the whole screen, not just for that view.
 */
public final class FragmentSpeedtestBinding implements ViewBinding {
  /**
   * Not found by id: it is the view passed to bind, cast to ConstraintLayout, and getRoot returns
   * it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that tracks the edge of the views it references and draws
   * nothing; it still has to exist under its id or bind throws.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrierContainerSuccess;

  @NonNull
  public final TextView btnRetry;

  /**
   * The download, upload, ping, jitter and loss containers are RelativeLayouts while rlDownload
   * and rlUpload are LinearLayouts; each field type must match the layout tag for bind to succeed.
   */
  @NonNull
  public final RelativeLayout containerDownload;

  @NonNull
  public final RelativeLayout containerError;

  @NonNull
  public final FrameLayout containerGauge;

  @NonNull
  public final RelativeLayout containerJitter;

  @NonNull
  public final RelativeLayout containerLoss;

  @NonNull
  public final RelativeLayout containerPing;

  @NonNull
  public final LinearLayout containerSuccess;

  @NonNull
  public final RelativeLayout containerUpload;

  /**
   * A ConstraintLayout Group applies its own visibility to each view it references, so toggling
   * this one field switches that whole set; the same holds for groupStarted and pingViewGroup.
   */
  @NonNull
  public final Group groupFinished;

  @NonNull
  public final Group groupStarted;

  /**
   * Guideline is an invisible positioning helper; keeping a reference allows its position to be
   * adjusted from code.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgArrowDownload;

  @NonNull
  public final ImageView imgArrowUpload;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ImageView imgJitter;

  @NonNull
  public final ImageView imgLoss;

  @NonNull
  public final ImageView imgPing;

  /**
   * Bound as LottieAnimationView, so the tag in the layout must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView imgTestSuccess;

  @NonNull
  public final NativeAdView nativeAdContainer;

  @NonNull
  public final Group pingViewGroup;

  @NonNull
  public final LinearLayout rlDownload;

  @NonNull
  public final LinearLayout rlUpload;

  /**
   * Declared as SpeedView from speedviewlib; a layout tag of another class under this id makes
   * bind throw ClassCastException at the assignment rather than the missing-view exception.
   */
  @NonNull
  public final SpeedView speedView;

  @NonNull
  public final TextView testAgainBtn;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtHotspotName;

  @NonNull
  public final TextView txtJitter;

  @NonNull
  public final TextView txtLoss;

  @NonNull
  public final TextView txtOops;

  @NonNull
  public final TextView txtPing;

  /**
   * Plain TextView; bind checks only that it exists and is a TextView, not its text or visibility.
   */
  @NonNull
  public final TextView txtSpeeddownload;

  @NonNull
  public final TextView txtSpeedtype;

  @NonNull
  public final TextView txtSpeedupload;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup and only its
   * presence is checked.
   */
  @NonNull
  public final View view4;

  /**
   * Private and reached only from bind, which calls it once all lookups have returned views; it
   * stores each argument as given.
   */
  private FragmentSpeedtestBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier1,
      @NonNull Barrier barrierContainerSuccess, @NonNull TextView btnRetry,
      @NonNull RelativeLayout containerDownload, @NonNull RelativeLayout containerError,
      @NonNull FrameLayout containerGauge, @NonNull RelativeLayout containerJitter,
      @NonNull RelativeLayout containerLoss, @NonNull RelativeLayout containerPing,
      @NonNull LinearLayout containerSuccess, @NonNull RelativeLayout containerUpload,
      @NonNull Group groupFinished, @NonNull Group groupStarted, @NonNull Guideline guideline,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imgArrowDownload, @NonNull ImageView imgArrowUpload,
      @NonNull ImageView imgError, @NonNull ImageView imgJitter, @NonNull ImageView imgLoss,
      @NonNull ImageView imgPing, @NonNull LottieAnimationView imgTestSuccess,
      @NonNull NativeAdView nativeAdContainer, @NonNull Group pingViewGroup,
      @NonNull LinearLayout rlDownload, @NonNull LinearLayout rlUpload,
      @NonNull SpeedView speedView, @NonNull TextView testAgainBtn, @NonNull TextView txtDetails,
      @NonNull TextView txtHotspotName, @NonNull TextView txtJitter, @NonNull TextView txtLoss,
      @NonNull TextView txtOops, @NonNull TextView txtPing, @NonNull TextView txtSpeeddownload,
      @NonNull TextView txtSpeedtype, @NonNull TextView txtSpeedupload, @NonNull View view4) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrierContainerSuccess = barrierContainerSuccess;
    this.btnRetry = btnRetry;
    this.containerDownload = containerDownload;
    this.containerError = containerError;
    this.containerGauge = containerGauge;
    this.containerJitter = containerJitter;
    this.containerLoss = containerLoss;
    this.containerPing = containerPing;
    this.containerSuccess = containerSuccess;
    this.containerUpload = containerUpload;
    this.groupFinished = groupFinished;
    this.groupStarted = groupStarted;
    this.guideline = guideline;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imgArrowDownload = imgArrowDownload;
    this.imgArrowUpload = imgArrowUpload;
    this.imgError = imgError;
    this.imgJitter = imgJitter;
    this.imgLoss = imgLoss;
    this.imgPing = imgPing;
    this.imgTestSuccess = imgTestSuccess;
    this.nativeAdContainer = nativeAdContainer;
    this.pingViewGroup = pingViewGroup;
    this.rlDownload = rlDownload;
    this.rlUpload = rlUpload;
    this.speedView = speedView;
    this.testAgainBtn = testAgainBtn;
    this.txtDetails = txtDetails;
    this.txtHotspotName = txtHotspotName;
    this.txtJitter = txtJitter;
    this.txtLoss = txtLoss;
    this.txtOops = txtOops;
    this.txtPing = txtPing;
    this.txtSpeeddownload = txtSpeeddownload;
    this.txtSpeedtype = txtSpeedtype;
    this.txtSpeedupload = txtSpeedupload;
    this.view4 = view4;
  }

  /**
   * Returns the object bind was given, narrowed from ViewBinding's View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root produce no LayoutParams for a
   * container.
   */
  @NonNull
  public static FragmentSpeedtestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentSpeedtestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false: with true, LayoutInflater would return the parent rather than
    // this layout's root, which bind requires; the parent is still passed so LayoutParams are
    // built for it before the manual addView.
    View root = inflater.inflate(R.layout.fragment_speedtest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException when a found
   * view or the root has a different class than its field.
   */
  @NonNull
  public static FragmentSpeedtestBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      // The search order below fixes which id is reported when several are missing; for example,
      // if both btn_retry and txt_oops were absent, the message would name btn_retry because it is
      // checked first.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier_container_success;
      Barrier barrierContainerSuccess = ViewBindings.findChildViewById(rootView, id);
      if (barrierContainerSuccess == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.container_download;
      RelativeLayout containerDownload = ViewBindings.findChildViewById(rootView, id);
      if (containerDownload == null) {
        break missingId;
      }

      id = R.id.container_error;
      RelativeLayout containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.container_gauge;
      FrameLayout containerGauge = ViewBindings.findChildViewById(rootView, id);
      if (containerGauge == null) {
        break missingId;
      }

      id = R.id.container_jitter;
      RelativeLayout containerJitter = ViewBindings.findChildViewById(rootView, id);
      if (containerJitter == null) {
        break missingId;
      }

      id = R.id.container_loss;
      RelativeLayout containerLoss = ViewBindings.findChildViewById(rootView, id);
      if (containerLoss == null) {
        break missingId;
      }

      id = R.id.container_ping;
      RelativeLayout containerPing = ViewBindings.findChildViewById(rootView, id);
      if (containerPing == null) {
        break missingId;
      }

      id = R.id.container_success;
      LinearLayout containerSuccess = ViewBindings.findChildViewById(rootView, id);
      if (containerSuccess == null) {
        break missingId;
      }

      id = R.id.container_upload;
      RelativeLayout containerUpload = ViewBindings.findChildViewById(rootView, id);
      if (containerUpload == null) {
        break missingId;
      }

      // Group, Barrier and Guideline are View subclasses that sit in the tree like drawn views, so
      // a missing helper fails bind in the same way as a missing TextView.
      id = R.id.group_finished;
      Group groupFinished = ViewBindings.findChildViewById(rootView, id);
      if (groupFinished == null) {
        break missingId;
      }

      id = R.id.group_started;
      Group groupStarted = ViewBindings.findChildViewById(rootView, id);
      if (groupStarted == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.img_arrow_download;
      ImageView imgArrowDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDownload == null) {
        break missingId;
      }

      id = R.id.img_arrow_upload;
      ImageView imgArrowUpload = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowUpload == null) {
        break missingId;
      }

      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.img_jitter;
      ImageView imgJitter = ViewBindings.findChildViewById(rootView, id);
      if (imgJitter == null) {
        break missingId;
      }

      id = R.id.img_loss;
      ImageView imgLoss = ViewBindings.findChildViewById(rootView, id);
      if (imgLoss == null) {
        break missingId;
      }

      id = R.id.img_ping;
      ImageView imgPing = ViewBindings.findChildViewById(rootView, id);
      if (imgPing == null) {
        break missingId;
      }

      id = R.id.img_test_success;
      LottieAnimationView imgTestSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgTestSuccess == null) {
        break missingId;
      }

      // Same id name as the ad container in the signal-strength binding; each binding searches
      // only under its own root, so the shared id does not make the two layouts clash.
      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.ping_view_group;
      Group pingViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (pingViewGroup == null) {
        break missingId;
      }

      id = R.id.rl_download;
      LinearLayout rlDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.rl_upload;
      LinearLayout rlUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlUpload == null) {
        break missingId;
      }

      id = R.id.speedView;
      SpeedView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.test_again_btn;
      TextView testAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (testAgainBtn == null) {
        break missingId;
      }

      id = R.id.txt_details;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txt_hotspot_name;
      TextView txtHotspotName = ViewBindings.findChildViewById(rootView, id);
      if (txtHotspotName == null) {
        break missingId;
      }

      id = R.id.txt_jitter;
      TextView txtJitter = ViewBindings.findChildViewById(rootView, id);
      if (txtJitter == null) {
        break missingId;
      }

      id = R.id.txt_loss;
      TextView txtLoss = ViewBindings.findChildViewById(rootView, id);
      if (txtLoss == null) {
        break missingId;
      }

      id = R.id.txt_oops;
      TextView txtOops = ViewBindings.findChildViewById(rootView, id);
      if (txtOops == null) {
        break missingId;
      }

      id = R.id.txt_ping;
      TextView txtPing = ViewBindings.findChildViewById(rootView, id);
      if (txtPing == null) {
        break missingId;
      }

      id = R.id.txt_speeddownload;
      TextView txtSpeeddownload = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeeddownload == null) {
        break missingId;
      }

      id = R.id.txt_speedtype;
      TextView txtSpeedtype = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedtype == null) {
        break missingId;
      }

      id = R.id.txt_speedupload;
      TextView txtSpeedupload = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedupload == null) {
        break missingId;
      }

      // Last check in the chain; getting past it means every parameter of the constructor has a
      // view.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeded, so a root of another class
      // surfaces here as ClassCastException.
      return new FragmentSpeedtestBinding((ConstraintLayout) rootView, barrier1,
          barrierContainerSuccess, btnRetry, containerDownload, containerError, containerGauge,
          containerJitter, containerLoss, containerPing, containerSuccess, containerUpload,
          groupFinished, groupStarted, guideline, imageView3, imageView4, imgArrowDownload,
          imgArrowUpload, imgError, imgJitter, imgLoss, imgPing, imgTestSuccess, nativeAdContainer,
          pingViewGroup, rlDownload, rlUpload, speedView, testAgainBtn, txtDetails, txtHotspotName,
          txtJitter, txtLoss, txtOops, txtPing, txtSpeeddownload, txtSpeedtype, txtSpeedupload,
          view4);
    }
    // Reached only by a break; getResourceName turns the numeric id into the full resource name,
    // such as one ending in id/view4 when that view is absent, and itself throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type used; its message carries the resource name built
    // above so a crash log identifies the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
