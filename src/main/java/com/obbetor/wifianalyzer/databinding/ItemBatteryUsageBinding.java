/*
 * Binds the item_battery_usage row layout, exposing an app icon, an app name, a percentage
 * TextView and a total-time TextView under a ConstraintLayout root. Inflating goes through
 * inflate, and then bind checks each child by id in declaration order. The first id that cannot be
 * found ends binding with a NullPointerException carrying its resource name; otherwise every field
 * is non-null.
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

public final class ItemBatteryUsageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  /**
   * Separate from tvTotalTime; both are plain TextViews that callers fill with text, with no
   * formatting done here.
   */
  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvTotalTime;

  private ItemBatteryUsageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull TextView tvPercentage, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.tvPercentage = tvPercentage;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatteryUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the returned root detached from any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatteryUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of LayoutInflater and done manually below; passing attachToParent
    // true with a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.item_battery_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatteryUsageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: a layout lacking tv_percentage passes app_icon and app_name, leaves id set to
      // R.id.tv_percentage, and never looks up tv_total_time.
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

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new ItemBatteryUsageBinding((ConstraintLayout) rootView, appIcon, appName, tvPercentage,
          tvTotalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
