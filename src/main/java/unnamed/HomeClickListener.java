/*
 * One click listener type serves several home-screen controls and picks its behavior from the
 * action code fixed at construction. Codes 0 and 1 lead to the password generator and the network
 * list, and the network list may sit behind an interstitial ad. Codes 2 and 3 serve the two
 * buttons of the camera-denied sheet, and every other code runs the QR-scan flow. That flow opens
 * the scanner, asks for camera permission, or, once the stored camera_value exceeds 2, builds a
 * bottom sheet whose buttons are new instances with codes 2 and 3. All shared state lives in the
 * fragment: its dialog slot, preferences and result launchers.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.obbetor.wifianalyzer.ui.main.HomeFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obbetor.wifianalyzer.R;

/**
 * Nothing on the listener changes after construction, so one instance can be attached to a view
 * and reused for every click.
 */
public final class HomeClickListener implements View.OnClickListener {
    /**
     * 0 opens the password generator, 1 the network list, 2 app settings, 3 closes the sheet, and
     * any other value starts the QR scan.
     */
    public final int action;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int i) {
        this.action = i;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConstraintLayout constraintLayout;
        int i = this.action;
        final HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                // The event is logged before navigating, so the click is recorded on this path
                // whether or not navigation follows.
                AnalyticsLogger.logAnalyticsEvent(homeFragment, "wifi_password_generator_click");
                NavHostFragment.findNavController(homeFragment).navigate(R.id.generatePasswordFragment, null, null);
                return;
            case 1:
                // Navigation to the network list happens here only when the remote flag is off.
                // With it on, the click goes to the interstitial with a FragmentActionCallback
                // built from code 5, and the click does nothing if the fragment has no activity.
                if (ScreenRemoteConfig.showInterstitial) {
                    FragmentActivity activity = homeFragment.getActivity();
                    if (activity != null) {
                        InterstitialAdManager.showInterstitialAd(activity, "home", new FragmentActionCallback(homeFragment, 5), 10);
                        return;
                    }
                    return;
                }
                NavHostFragment.findNavController(homeFragment).navigate(R.id.WIFINetworksFragment, null, null);
                return;
            case 2:
                // The deny sheet held by the fragment is closed before leaving for the system
                // app-details screen.
                Dialog settingsDialog = homeFragment.getDialog();
                if (settingsDialog != null) {
                    settingsDialog.dismiss();
                }
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context activity2 = homeFragment.getActivity();
                // The data URI has the form package:<name>, which aims the details screen at this
                // app; without an activity the string becomes package:null.
                intent.setData(Uri.parse("package:" + (activity2 != null ? activity2.getPackageName() : null)));
                // Launched through the fragment's multiple-permissions launcher, so the result is
                // delivered to that launcher's callback rather than handled here.
                homeFragment.getMultiplePermissionsLauncher().launch(intent, null);
                return;
            case 3:
                // Code 3 only closes the sheet and requests nothing; when no dialog is held the
                // click has no effect.
                Dialog laterDialog = homeFragment.getDialog();
                if (laterDialog != null) {
                    laterDialog.dismiss();
                    return;
                }
                return;
            default:
                AnalyticsLogger.logAnalyticsEvent(homeFragment, "wifi_scan_qr_to_btn_click");
                // Without the permission the permission flow starts; with it the scanner opens
                // straight away.
                if (ContextCompat.checkSelfPermission(homeFragment.requireActivity(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    AppPreferences sharedPref = homeFragment.getSharedPref();
                    SharedPreferences sharedPreferences = sharedPref.prefs;
                    // camera_value falls back to 1 when nothing is stored. Only 3 and above take
                    // the sheet path, so a stored 1 or 2 asks for the permission again.
                    boolean deniedBefore = sharedPreferences.getInt("camera_value", 1) > 2;
                    if (deniedBefore) {
                        FragmentActivity activity3 = homeFragment.getActivity();
                        if (activity3 != null) {
                            // The new sheet replaces whatever dialog the fragment held, and it is
                            // this dialog that codes 2 and 3 later dismiss.
                            homeFragment.setDialog(new BottomSheetDialog(activity3));
                            View inflate = homeFragment.getLayoutInflater().inflate(R.layout.deny_camera_permission_dialog, null, false);
                            // missingId is set before each lookup, so a failed lookup leaves it
                            // naming exactly the absent view. If tvExplain is missing, for
                            // example, the exception reports tvExplain and none of the earlier
                            // ids.
                            int missingId = R.id.dialog_icon;
                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.dialog_icon)) != null) {
                                missingId = R.id.grantPermission;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.grantPermission);
                                if (textView != null) {
                                    missingId = R.id.mayBeLater;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.mayBeLater);
                                    if (textView2 != null) {
                                        missingId = R.id.scrollView;
                                        if (((NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.scrollView)) != null) {
                                            missingId = R.id.top_icon;
                                            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.top_icon)) != null) {
                                                missingId = R.id.tvDetail;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvDetail)) != null) {
                                                    missingId = R.id.tvExplain;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvExplain);
                                                    if (textView3 != null) {
                                                        missingId = R.id.tvUpdate;
                                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvUpdate)) != null) {
                                                            missingId = R.id.tvWhyWeNeed;
                                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvWhyWeNeed)) != null) {
                                                                // Every required child was found, and the inflated
                                                                // root is itself the ConstraintLayout used as the
                                                                // sheet content.
                                                                constraintLayout = (ConstraintLayout) inflate;
                                                                BottomSheetDialog contentDialog = homeFragment.getDialog();
                                                                if (contentDialog != null) {
                                                                    // The content is attached before the sheet is shown,
                                                                    // and the behavior and flags are adjusted afterwards
                                                                    // on the same dialog.
                                                                    contentDialog.setContentView(constraintLayout);
                                                                }
                                                                Dialog shownDialog = homeFragment.getDialog();
                                                                if (shownDialog != null) {
                                                                    shownDialog.show();
                                                                }
                                                                BottomSheetDialog expandedDialog = homeFragment.getDialog();
                                                                // The behavior is created on first use, so it has to
                                                                // exist before its state is set.
                                                                // The sheet opens fully rather than peeking.
                                                                expandedDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                                                                BottomSheetDialog cancelDialog = homeFragment.getDialog();
                                                                if (cancelDialog != null) {
                                                                    // Back presses and outside touches no longer close
                                                                    // the sheet, and with dragging disabled below it
                                                                    // cannot be swiped away, leaving its two buttons as
                                                                    // the way to close it.
                                                                    cancelDialog.setCancelable(false);
                                                                }
                                                                BottomSheetDialog fixedDialog = homeFragment.getDialog();
                                                                if (fixedDialog != null) {
                                                                    BottomSheetBehavior behavior = fixedDialog.getBehavior();
                                                                    if (behavior != null) {
                                                                        behavior.setDraggable(false);
                                                                    }
                                                                }
                                                                Dialog transparentDialog = homeFragment.getDialog();
                                                                if (transparentDialog != null) {
                                                                    Window window = transparentDialog.getWindow();
                                                                    if (window != null) {
                                                                        // A ColorDrawable with color 0 is fully transparent,
                                                                        // so only the inflated layout's own background is
                                                                        // visible.
                                                                        window.setBackgroundDrawable(new ColorDrawable(0));
                                                                    }
                                                                }
                                                                // tvExplain gets two parts joined into one spannable
                                                                // text: the short statement in the secondary color,
                                                                // then the longer explanation in new_text_color.
                                                                // Each span covers its whole part, from 0 to its
                                                                // length.
                                                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                                                SpannableString spannableString = new SpannableString(homeFragment.getString(R.string.we_do_not_collect_your_data));
                                                                spannableString.setSpan(new ForegroundColorSpan(homeFragment.getResources().getColor(R.color.secondary)), 0, spannableString.length(), 0);
                                                                spannableStringBuilder.append(spannableString);
                                                                SpannableString spannableString2 = new SpannableString(homeFragment.getString(R.string.we_don_t_collect_or_store_your_data_we_only_use_it_scan_wifi_qr_and_give_you_better_performances));
                                                                spannableString2.setSpan(new ForegroundColorSpan(homeFragment.getResources().getColor(R.color.new_text_color)), 0, spannableString2.length(), 0);
                                                                spannableStringBuilder.append(spannableString2);
                                                                textView3.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                                                                // grantPermission gets code 2, which opens app
                                                                // settings, and mayBeLater gets code 3, which only
                                                                // dismisses.
                                                                textView.setOnClickListener(new HomeClickListener(homeFragment, 2));
                                                                textView2.setOnClickListener(new HomeClickListener(homeFragment, 3));
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached only when a required child view is absent, with missingId
                            // holding the first one that failed.
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                        }
                    } else {
                        // Below the threshold the system camera prompt is launched, and its
                        // outcome goes to the fragment's camera-permission launcher callback.
                        AnalyticsLogger.logAnalyticsEvent(homeFragment, "camera_permission_dialogue_displayed");
                        homeFragment.getCameraPermissionLauncher().launch("android.permission.CAMERA", null);
                        return;
                    }
                } else {
                    NavBackStackEntry entry = NavHostFragment.findNavController(homeFragment).getCurrentBackStackEntry();
                    // The scanner opens only while home is the current destination, so a tap that
                    // arrives after the app has already moved to another screen is ignored.
                    if (entry == null || entry.getDestination().getId() != R.id.homeFragment) {
                        return;
                    }
                    Log.d("cameraCheck", "onViewCreated: QR scanning 1");
                    NavHostFragment.findNavController(homeFragment).navigate(R.id.QRScanningFragment, null, null);
                    return;
                }
                // Reached when the sheet path finds no activity, in which case nothing is shown.
                return;
        }
    }
}
