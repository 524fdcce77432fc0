/*
 * Wraps the item_recent_profiles layout, exposing its root ConstraintLayout and three TextViews as
 * typed final fields. Both inflate overloads call bind, the only place an instance is built, so
 * each of the three fields is non-null once a binding exists.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.R;

public final class ItemRecentProfilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvName;

  private ItemRecentProfilesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvIp,
      @NonNull TextView tvMac, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvIp = tvIp;
    this.tvMac = tvMac;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root rather than the parent. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_recent_profiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentProfilesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked in order tv_ip, tv_mac, tv_name; if tv_mac and tv_name are both missing, only
      // tv_mac is named.
      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemRecentProfilesBinding((ConstraintLayout) rootView, tvIp, tvMac, tvName);
    }
    // Turns the id left by the break into a resource name such as one ending in id/tv_name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
