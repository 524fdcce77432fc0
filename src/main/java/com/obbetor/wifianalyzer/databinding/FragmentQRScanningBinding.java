/*
 * Binds fragment_q_r_scanning: a back arrow, a DecoratedBarcodeView and a message TextView under a
 * ConstraintLayout root. inflate creates the tree and hands its root to bind. bind resolves the
 * three ids in order and either builds the instance or throws, naming the first one absent.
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
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.obbetor.wifianalyzer.R;

/**
 * Holds one reference to each view in fragment_q_r_scanning that has an id. Every field is required: an
 * instance exists only when bind found all of them, so none of the public fields is ever null.
 */
public final class FragmentQRScanningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final TextView messageView;

  private FragmentQRScanningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow,
      @NonNull DecoratedBarcodeView barcodeScanner,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.barcodeScanner = barcodeScanner;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with a null parent the inflater attaches nothing and gives the root no
   * layout params from a parent.
   */
  @NonNull
  public static FragmentQRScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQRScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself is returned. With attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_q_r_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQRScanningBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      // The generic lookup result is cast to the variable's type. A view with id barcode_scanner
      // that is not a DecoratedBarcodeView therefore fails here with ClassCastException.
      id = R.id.barcode_scanner;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new FragmentQRScanningBinding((ConstraintLayout) rootView, backArrow, barcodeScanner, messageView);
    }
    // id is the first absent view in the order backArrow, barcode_scanner, message_view. For a
    // missing message_view, the message ends in ":id/message_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
