/*
 * Connects the activity_main view tree to typed fields. inflate builds the tree from
 * R.layout.activity_main and passes its root to bind, which looks up each required child by id in
 * a fixed order and either returns a binding holding all of them or throws on the first one
 * absent. The fields are final and set once in the private constructor, so a binding only exists
 * when every view was found.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obbetor.wifianalyzer.Ads.bannerAds.BannerAdView;
import com.obbetor.wifianalyzer.R;

/**
 * Holds the views of R.layout.activity_main that MainActivity and its listeners use: the CoordinatorLayout
 * root (R.id.mainActivity) and eight required children. The nav host is looked up by its id.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton actionButton;

  /**
   * adLayout and bannerAdView are two separate BannerAdView children, each with its own id.
   */
  @NonNull
  public final BannerAdView adLayout;

  @NonNull
  public final BannerAdView bannerAdView;

  @NonNull
  public final BottomAppBar bottomBar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout frmKpi;

  /**
   * Typed as a plain View, so any view class carrying R.id.navigationBar is accepted.
   */
  @NonNull
  public final View navigationBar;

  @NonNull
  public final Toolbar tb;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton actionButton,
      @NonNull BannerAdView adLayout,
      @NonNull BannerAdView bannerAdView,
      @NonNull BottomAppBar bottomBar,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull FrameLayout frmKpi,
      @NonNull View navigationBar,
      @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.adLayout = adLayout;
    this.bannerAdView = bannerAdView;
    this.bottomBar = bottomBar;
    this.bottomNavigation = bottomNavigation;
    this.frmKpi = frmKpi;
    this.navigationBar = navigationBar;
    this.tb = tb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so the call returns the new root rather than the
    // parent; attaching is done by hand below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so breaking out leaves the id of the first
    // missing view for the error message; later views are not checked.
    missingId: {
      id = R.id.action_button;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself.
      FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.adLayout;
      BannerAdView adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.bannerAdView;
      BannerAdView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      BottomAppBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.frmKpi;
      FrameLayout frmKpi = ViewBindings.findChildViewById(rootView, id);
      if (frmKpi == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a CoordinatorLayout.
      return new ActivityMainBinding((CoordinatorLayout) rootView, actionButton, adLayout, bannerAdView, bottomBar, bottomNavigation, frmKpi, navigationBar, tb);
    }
    // Turns the numeric id into its resource name, of the form package:id/bottomBar, so the
    // NullPointerException names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
