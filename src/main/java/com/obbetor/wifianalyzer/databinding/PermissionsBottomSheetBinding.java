/*
 * Gives the permission bottom sheet typed, final access to its views. The constructor stores each
 * one once, and getRoot returns the root ConstraintLayout for the ViewBinding contract.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.permissions_bottom_sheet that PermissionBottomSheetFragment uses: the
 * ConstraintLayout root, the icon, the two buttons, the heading and the three sub texts.
 */
public final class PermissionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named by its layout id as it stands; the class comment describes it as the sheet's icon.
   */
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView tvAllowPermission;

  @NonNull
  public final TextView tvDeny;

  @NonNull
  public final TextView tvPermissionHeading;

  @NonNull
  public final TextView tvSub1;

  @NonNull
  public final TextView tvSub2;

  @NonNull
  public final TextView tvSub3;

  public PermissionsBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView10,
      @NonNull TextView tvAllowPermission, @NonNull TextView tvDeny, @NonNull TextView tvPermissionHeading,
      @NonNull TextView tvSub1, @NonNull TextView tvSub2, @NonNull TextView tvSub3) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.tvAllowPermission = tvAllowPermission;
    this.tvDeny = tvDeny;
    this.tvPermissionHeading = tvPermissionHeading;
    this.tvSub1 = tvSub1;
    this.tvSub2 = tvSub2;
    this.tvSub3 = tvSub3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
