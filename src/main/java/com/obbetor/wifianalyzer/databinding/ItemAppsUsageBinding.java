/*
 * Binds the item_apps_usage row layout, exposing an app icon, an app name, a ProgressBar and a
 * usage TextView under a ConstraintLayout root. The inflate overloads build the view tree and pass
 * it to bind. bind resolves the four children in a fixed order and throws naming the first one it
 * cannot find, so a returned instance holds non-null references for every field.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.R;

/**
 * Immutable holder: every field is final and set once in the private constructor.
 */
public final class ItemAppsUsageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  /**
   * ProgressBar inside the row; callers set its progress, as this class never touches it after
   * binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvUsage;

  private ItemAppsUsageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull ProgressBar progressBar, @NonNull TextView tvUsage) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.progressBar = progressBar;
    this.tvUsage = tvUsage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppsUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppsUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params and never lets LayoutInflater attach; the
    // addView call below does that, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_apps_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppsUsageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order app_icon, app_name, progress_bar, tv_usage decides what is reported: with
      // both progress_bar and tv_usage absent, only progress_bar appears in the exception, because
      // the block is left at the first miss.
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_usage;
      TextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ItemAppsUsageBinding((ConstraintLayout) rootView, appIcon, appName, progressBar,
          tvUsage);
    }
    // Reached only through a break, so id is the first child id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
