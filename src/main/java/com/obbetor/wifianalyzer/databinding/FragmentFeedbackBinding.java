/*
 * Holds typed references to the fragment_feedback views, all placed beneath a ScrollView root: a
 * send TextView, seven Chips, a ChipGroup, an EditText and two labels. Either inflate overload
 * builds the view tree and passes it to bind. bind finds each ID in a fixed order and constructs
 * the binding only when all twelve views are found. Otherwise it throws, naming the first missing
 * ID. getRoot returns the scrolling root for the caller to display.
 */
package com.obbetor.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obbetor.wifianalyzer.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * A ScrollView because bind casts the given root view to that type; getRoot returns this same
   * reference.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final Chip chipAds;

  @NonNull
  public final Chip chipAnr;

  @NonNull
  public final Chip chipCrash;

  @NonNull
  public final Chip chipFunctiondisabled;

  /**
   * Looked up by its own ID; the Chip fields are separate references, each found independently
   * rather than taken from this group.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipHowtouse;

  @NonNull
  public final Chip chipOther;

  @NonNull
  public final Chip chipPremiumnotworking;

  /**
   * The free-text input; this class reads nothing from it and only exposes the reference.
   */
  @NonNull
  public final EditText edtDetails;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtProblem;

  /**
   * Called only from bind after all twelve lookups have succeeded, so every field is non-null; it
   * assigns references and nothing else.
   */
  private FragmentFeedbackBinding(@NonNull ScrollView rootView, @NonNull TextView btnSend,
      @NonNull Chip chipAds, @NonNull Chip chipAnr, @NonNull Chip chipCrash,
      @NonNull Chip chipFunctiondisabled, @NonNull ChipGroup chipGroup,
      @NonNull Chip chipHowtouse, @NonNull Chip chipOther, @NonNull Chip chipPremiumnotworking,
      @NonNull EditText edtDetails, @NonNull TextView txtDetails, @NonNull TextView txtProblem) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.chipAds = chipAds;
    this.chipAnr = chipAnr;
    this.chipCrash = chipCrash;
    this.chipFunctiondisabled = chipFunctiondisabled;
    this.chipGroup = chipGroup;
    this.chipHowtouse = chipHowtouse;
    this.chipOther = chipOther;
    this.chipPremiumnotworking = chipPremiumnotworking;
    this.edtDetails = edtDetails;
    this.txtDetails = txtDetails;
    this.txtProblem = txtProblem;
  }

  /**
   * Narrowed to ScrollView so callers can use scrolling methods on the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the root its layout params from parent
    // and returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked first; if btn_send and txt_problem are both absent, the break happens here and
      // only btn_send is reported.
      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.chip_ads;
      Chip chipAds = ViewBindings.findChildViewById(rootView, id);
      if (chipAds == null) {
        break missingId;
      }

      id = R.id.chip_anr;
      Chip chipAnr = ViewBindings.findChildViewById(rootView, id);
      if (chipAnr == null) {
        break missingId;
      }

      id = R.id.chip_crash;
      Chip chipCrash = ViewBindings.findChildViewById(rootView, id);
      if (chipCrash == null) {
        break missingId;
      }

      id = R.id.chip_functiondisabled;
      Chip chipFunctiondisabled = ViewBindings.findChildViewById(rootView, id);
      if (chipFunctiondisabled == null) {
        break missingId;
      }

      // The group is checked between chip_functiondisabled and chip_howtouse, following the field
      // order; which missing ID gets reported depends on this sequence.
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_howtouse;
      Chip chipHowtouse = ViewBindings.findChildViewById(rootView, id);
      if (chipHowtouse == null) {
        break missingId;
      }

      id = R.id.chip_other;
      Chip chipOther = ViewBindings.findChildViewById(rootView, id);
      if (chipOther == null) {
        break missingId;
      }

      id = R.id.chip_premiumnotworking;
      Chip chipPremiumnotworking = ViewBindings.findChildViewById(rootView, id);
      if (chipPremiumnotworking == null) {
        break missingId;
      }

      id = R.id.edt_details;
      EditText edtDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtDetails == null) {
        break missingId;
      }

      id = R.id.txt_details;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txt_problem;
      TextView txtProblem = ViewBindings.findChildViewById(rootView, id);
      if (txtProblem == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView; any other root type throws
      // ClassCastException even after all lookups have passed.
      return new FragmentFeedbackBinding((ScrollView) rootView, btnSend, chipAds, chipAnr,
          chipCrash, chipFunctiondisabled, chipGroup, chipHowtouse, chipOther, chipPremiumnotworking,
          edtDetails, txtDetails, txtProblem);
    }
    // Reached only through a break; getResourceName turns the failing numeric ID into its readable
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
