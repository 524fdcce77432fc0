/*
 * Dispatches one back-press handler to one of many navigation screens: the mode fixed at
 * construction picks a switch branch, and that branch casts target to the screen type it expects.
 * Most fragment branches first check that the fragment still has an activity and is still the
 * current back stack destination. They then pop the stack, navigate to the exit screen or home, or
 * show an interstitial ad whose callback is given the fragment. The NavController-only constructor
 * fixes mode 10, which just pops. A mode paired with the wrong kind of target fails with a
 * ClassCastException when the back press arrives.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.core.os.BundleKt;

import kotlin.Pair;

import com.obbetor.wifianalyzer.Whois.presentation.ui.WhoIsUsingWifiFragment;
import com.obbetor.wifianalyzer.datausage.presentation.fragments.DataUsageFragment;
import com.obbetor.wifianalyzer.generatePassword.GeneratePasswordFragment;
import com.obbetor.wifianalyzer.pingtest.PingResultFragment;
import com.obbetor.wifianalyzer.pingtest.PingTestFragment;
import com.obbetor.wifianalyzer.presentation.whois.DevicesconnectedFragment;
import com.obbetor.wifianalyzer.securitytest.presentation.fragments.SecuritytestFragment;
import com.obbetor.wifianalyzer.ui.showPassword.ShowPassWordFragment;
import com.obbetor.wifianalyzer.signalStrength.ui.SignalsStrengthFragment;
import com.obbetor.wifianalyzer.speedtest.ui.SpeedtestFragment;
import com.obbetor.wifianalyzer.ui.appsusage.AppsUsageFragment;
import com.obbetor.wifianalyzer.ui.languageFragment;
import com.obbetor.wifianalyzer.ui.main.ExitScreen;
import com.obbetor.wifianalyzer.ui.main.HomeFragment;
import com.obbetor.wifianalyzer.ui.main.MainFragment;
import com.obbetor.wifianalyzer.ui.main.WifiListsFragment;
import com.obbetor.wifianalyzer.ui.map.MapFragment;
import com.obbetor.wifianalyzer.ui.networks.WIFINetworksFragment;
import com.obbetor.wifianalyzer.ui.permission.PermissionFragment;
import com.obbetor.wifianalyzer.ui.premium.FragmentPremiumScreen;
import com.obbetor.wifianalyzer.ui.scan_wifi.QRScanningFragment;
import com.obbetor.wifianalyzer.ui.setting.SettingFragment;
import com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailFragment;
import com.obbetor.wifianalyzer.R;

public final class BackPressCallback extends BackPressHandler {
    // Selects which screen the back press is handled for; target holds that screen.
    public final int mode;
    /**
     * A Fragment or a NavController, depending on the constructor; both fields are final, so the
     * pairing never changes after construction.
     */
    public final Object target;

    /**
     * Fixes mode 10, so each back press pops this controller with no destination check; passes
     * false to the base constructor, where the fragment constructor passes true.
     */
    public BackPressCallback(NavController navController) {
        super(false);
        this.mode = 10;
        this.target = navController;
    }

    @Override
    public final void handleBackPress() {


        switch (mode) {
            case 0: {
                // Apps-usage screen: while it is current, the press shows an interstitial with a
                // callback holding the fragment, and this branch does no navigation itself.
                AppsUsageFragment fragment = (AppsUsageFragment) target;
                FragmentActivity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached, so a late press is
                // ignored instead of handing null to the ad manager.
                if (activity != null) {

                    NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                    // The destination check means a press that arrives after navigation has
                    // already moved on does not act on the wrong screen; the other fragment
                    // branches use the same guard.
                    if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.frg_apps_usage) {
                        InterstitialAdManager.showInterstitialAd(activity, null, new AppsUsageAdCallback(fragment, 1), 14);
                    }
                }
                break;
            }
            case 1: {
                // Logged before any check, so the event is recorded even when the press then does
                // nothing.
                AnalyticsLogger.logAnalyticsEvent(this, "premium_backpress_click");
                PremiumFragment fragment = (PremiumFragment) target;
                NavController navController = NavControllerLookup.findNavController(fragment);
                NavBackStackEntry navBackStackEntry = navController.getCurrentBackStackEntry();

                // The destination id comes from the fragment's getScreenId rather than a fixed
                // resource id. When the user came from splash, the branch goes on only if
                // randomInt returns non-zero; if it returns 0, the press is dropped entirely.
                if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == fragment.getScreenId()
                        && (!fragment.getSharedPref().isFromSplash() || MathUtils.randomInt(ScreenRemoteConfig.random, 0, 3) != 0)) {
                    // isFromSplash() is read again here rather than reused from the condition
                    // above.
                    if (fragment.getSharedPref().isFromSplash()) {
                        fragment.showTrialDialog();
                    } else {
                        fragment.showPremiumGate();
                    }
                }

                break;
            }
            case 2: {
                // Data-usage screen: same flow as mode 0, but the ad call passes the tag
                // "datausage" and a different final argument.
                DataUsageFragment fragment = (DataUsageFragment) target;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {


                    NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                    if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.frg_data_usage) {
                        InterstitialAdManager.showInterstitialAd(activity, "datausage", new DataUsageAdCallback(fragment, 1), 10);
                    }
                }
                break;
            }

            case 3: {
                // Devices-connected screen: pops one entry when it is the current destination;
                // unlike most branches, there is no activity check.
                DevicesconnectedFragment fragment = (DevicesconnectedFragment) target;
                NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.devicesconnectedFragment) {
                    NavControllerLookup.findNavController(fragment).popBackStack();

                }
                break;
            }
            case 4: {

                // Exit screen: same pop-if-current handling as mode 3, also without an activity
                // check.
                ExitScreen fragment = (ExitScreen) target;
                NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.exitScreen) {
                    NavControllerLookup.findNavController(fragment).popBackStack();

                }

                break;
            }
            case 5: {
                AnalyticsLogger.logAnalyticsEvent(this, "premium_backpress_click");
                FragmentPremiumScreen fragment = (FragmentPremiumScreen) target;
                // isFromSplash is read once and reused both for the gate and for the choice below.
                boolean isTrialAvailable = fragment.getSharedPref().isFromSplash();
                NavController navController1 = NavControllerLookup.findNavController(fragment);
                NavBackStackEntry currentEntry = navController1.getCurrentBackStackEntry();
                // As in mode 1, a user from splash has the press dropped when randomInt returns 0.
                if (currentEntry != null && currentEntry.getDestination().getId() == R.id.fragmentPremiumScreen && (!isTrialAvailable || MathUtils.randomInt(ScreenRemoteConfig.random, 0, 3) != 0)) {
                    if (isTrialAvailable) {
                        fragment.showTrialDialog();
                    } else {
                        // Without an activity nothing happens; when the press is not from splash,
                        // a user without purchases gets the "premium" interstitial, while one with
                        // purchases pops straight back once the premium screen is confirmed
                        // current again.
                        FragmentActivity requireActivity = fragment.getActivity();
                        if (requireActivity != null) {
                            if(!BillingUtils.hasPurchases) {
                                InterstitialAdManager.showInterstitialAd(requireActivity, "premium", new PremiumDismissHandler(fragment, 5), 10);
                            } else {
                                NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                                if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.fragmentPremiumScreen) {
                                    NavControllerLookup.findNavController(fragment).popBackStack();

                                }

                            }
                        }
                    }
                }

                break;
            }

            case 6: {
                // Password generator: pops one entry when current and attached.
                GeneratePasswordFragment fragment = (GeneratePasswordFragment) target;
                if (fragment.getActivity() != null) {

                    NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                    if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.generatePasswordFragment) {
                        NavControllerLookup.findNavController(fragment).popBackStack();

                    }
                }
                break;
            }
            case 7: {
                // Home screen: instead of popping, the press navigates to the exit screen, but
                // only while home is current.
                HomeFragment fragment = (HomeFragment) target;
                if (fragment.getActivity() != null) {

                    NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                    if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.homeFragment) {

                        NavControllerLookup.findNavController(fragment).navigate(R.id.exitScreen, null, null);

                    }
                }
                break;
            }
            case 8: {
                // Passed as the exit screen's arguments, with "onBackPress" under "key"; it is
                // built before the activity check, so it is created even when unused.
                Bundle bundle = BundleKt.bundleOf(new Pair<>("key", "onBackPress"));

                MainFragment fragment = (MainFragment) target;
                // No destination check here, so any press while attached navigates to the exit
                // screen.
                if (fragment.getActivity() != null) {
                    NavControllerLookup.findNavController(fragment).navigate(R.id.exitScreen, bundle, null);

                }
                break;
            }
            case 9: {
                // Map screen: pops when current, after logging the current entry.
                MapFragment fragment = (MapFragment) target;
                if (fragment.getActivity() != null) {

                    NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                    if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.mapFragment) {
                        DebugLog.logDebug(this, "currentDestination " + NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry());

                        NavControllerLookup.findNavController(fragment).popBackStack();

                    }
                }
                break;
            }
            case 10: {
                // Only target of the NavController constructor; pops one entry on every press with
                // no checks.
                NavController fragment = (NavController) target;
                fragment.popBackStack();
                break;
            }
            case 11: {
                // Permission screen: navigates to home on every press while attached, with no
                // destination check.
                PermissionFragment fragment = (PermissionFragment) target;
                if (fragment.getActivity() != null) {
                    NavControllerLookup.findNavController(fragment).navigate(R.id.homeFragment, null, null);

                }
                break;
            }

            case 12: {
                // Ping-result screen: shows an interstitial tagged "pingresult" while it is
                // current.
                PingResultFragment fragment = (PingResultFragment) target;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {


                    NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                    if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.frg_ping_test_result) {
                        InterstitialAdManager.showInterstitialAd(activity, "pingresult", new PingResultAdCallback(fragment, 0), 10);
                    }
                }
                break;
            }


            case 13: {
                // Ping-test screen: same ad flow with a null tag, like modes 0, 15 and 19.
                PingTestFragment fragment = (PingTestFragment)target;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {


                    NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                    if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.frg_ping_test) {
                        InterstitialAdManager.showInterstitialAd(activity, null, new PingFragmentCallback(fragment, 1), 14);
                    }
                }
                break;
            }
            case 14: {

                // QR scanner: pops every entry above home and keeps home itself (inclusive false),
                // rather than popping a single entry.
                QRScanningFragment fragment = (QRScanningFragment) target;
                if (fragment.getActivity() != null) {

                    NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                    if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.QRScanningFragment) {
                        NavControllerLookup.findNavController(fragment).popBackStack(R.id.homeFragment, false);

                    }
                }
                break;
            }

            case 15: {
                // Security-test screen: interstitial with a null tag while it is current.
                SecuritytestFragment fragment = (SecuritytestFragment)target;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {


                    NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                    if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.securitytestFragment) {
                        InterstitialAdManager.showInterstitialAd(activity, null, new SecurityTestAdCallback(fragment, 2), 14);
                    }
                }
                break;
            }


            case 16: {
                // Settings screen: pops when the current destination is settingFragment3.
                SettingFragment fragment = (SettingFragment)target;
                if (fragment.getActivity() != null) {
                    NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                    if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.settingFragment3) {
                        NavControllerLookup.findNavController(fragment).popBackStack();

                    }
                }
                break;
            }

            case 17: {
                // Show-password screen: pops one entry when current.
                ShowPassWordFragment fragment = (ShowPassWordFragment) target;
                if (fragment.getActivity() != null) {

                    NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                    if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.showPasswordFragment) {
                        NavControllerLookup.findNavController(fragment).popBackStack();

                    }
                }
                break;
            }

            case 18: {
                // Signal-strength screen: interstitial tagged "signalstrength" while it is
                // current.
                SignalsStrengthFragment fragment = (SignalsStrengthFragment)target;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {



                    NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                    if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.signalsStrengthFragment) {
                        InterstitialAdManager.showInterstitialAd(activity, "signalstrength", new SignalsFragmentCallback(fragment, 1), 10);
                    }
                }
                break;
            }


            case 19: {
                // Speed-test screen: interstitial with a null tag while it is current.
                SpeedtestFragment fragment = (SpeedtestFragment)target;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {



                    NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                    if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.speedtestFragment) {
                        InterstitialAdManager.showInterstitialAd(activity, null, new SpeedtestCallback(fragment, 1), 14);
                    }
                }
                break;
            }

            case 20: {

                // Networks list: pops one entry when current.
                WIFINetworksFragment fragment = (WIFINetworksFragment) target;
                if (fragment.getActivity() != null) {

                    NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                    if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.WIFINetworksFragment) {
                        NavControllerLookup.findNavController(fragment).popBackStack();

                    }
                }
                break;
            }


            case 21: {
                // Who-is-using screen: interstitial tagged "who_is_using_wifi" while it is
                // current.
                WhoIsUsingWifiFragment fragment = (WhoIsUsingWifiFragment)target;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {



                    NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                    if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.whoIsUsingFragment) {
                        InterstitialAdManager.showInterstitialAd(activity, "who_is_using_wifi", new WhoIsUsingClickHandler(fragment, 5), 10);
                    }
                }
                break;
            }


            case 22: {
                // Wi-Fi details screen: pops one entry when current.
                WifiDetailFragment fragment = (WifiDetailFragment) target;
                if (fragment.getActivity() != null) {

                    NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                    if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.wifiDetailsFragment) {
                        NavControllerLookup.findNavController(fragment).popBackStack();

                    }
                }
                break;
            }
            case 23: {
                // A detail fragment with the same simple name from the scan package, so it is
                // named in full; like mode 14, it pops back to home and keeps home.
                com.obbetor.wifianalyzer.ui.scan_wifi.WifiDetailFragment fragment = (com.obbetor.wifianalyzer.ui.scan_wifi.WifiDetailFragment) target;
                if (fragment.getActivity() != null) {

                    NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                    if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.wifiDetail) {
                        NavControllerLookup.findNavController(fragment).popBackStack(R.id.homeFragment, false);

                    }
                }
                break;
            }


            case 24: {
                // Wi-Fi lists screen: like mode 7, it navigates to the exit screen while it is
                // current.
                WifiListsFragment fragment = (WifiListsFragment) target;
                if (fragment.getActivity() != null) {

                    NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                    if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.wifiListsFragment) {

                        NavControllerLookup.findNavController(fragment).navigate(R.id.exitScreen, null, null);

                    }
                }
                break;
            }

            default: {
                // Reached for any mode outside 0 to 24; pops when the language screen is current.
                languageFragment fragment = (languageFragment) target;
                if (fragment.getActivity() != null) {
                    NavBackStackEntry navBackStackEntry = NavControllerLookup.findNavController(fragment).getCurrentBackStackEntry();
                    if (navBackStackEntry != null && navBackStackEntry.getDestination().getId() == R.id.languageFragment) {
                        NavControllerLookup.findNavController(fragment).popBackStack();

                    }
                }
                break;
            }
        }


    }

    /**
     * The caller must pass the mode whose branch casts target to this fragment's type.
     */
    public BackPressCallback(Fragment fragment, int mode) {
        super(true);
        this.mode = mode;
        this.target = fragment;
    }
}
