/*
 * One Function0 that performs one of four fragment actions, picked by kind when invoked. Kind 0
 * resets the result panels and calls analyzeNetwork when Wi-Fi is enabled and the active network
 * has Wi-Fi or cellular transport; otherwise it pops this screen. Kind 1 shows an interstitial ad
 * from the fragment's activity, and kind 2 clears isActive, launches background work and shows the
 * start controls again. Any other kind inflates the security-test layout and returns a
 * SecurityTestBinding built from its views. The first three return Unit.INSTANCE, so callers must
 * cast the result according to the kind they created.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView;
import com.obbetor.wifianalyzer.securitytest.presentation.fragments.SecuritytestFragment;
import com.obbetor.wifianalyzer.securitytest.presentation.viewmodel.SecurityViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.obbetor.wifianalyzer.R;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

/**
 * Holds no state beyond kind and fragment, so one instance can be invoked repeatedly; each branch
 * reads the fragment's view, binding and view model at call time.
 */
public final class SecurityTestCallback implements Function0 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 are fragment actions, and any other value builds
     * the binding.
     */
    public final int kind;
    public final SecuritytestFragment fragment;

    public SecurityTestCallback(SecuritytestFragment securitytestFragment, int n) {
        this.kind = n;
        this.fragment = securitytestFragment;
    }

    /**
     * Three branches return Unit.INSTANCE after side effects on the fragment; the fourth returns a
     * new binding and uses nothing of the fragment but its layout inflater and resources.
     */
    @Override
    public final Object invoke() {
        View view;
        int n = kind;
        SecuritytestFragment securitytestFragment = fragment;
        // Never assigned, so the binding branch returns null if ErrorReporter.fail returns instead
        // of throwing.
        SecurityTestBinding securityTestBinding = null;
        switch(n) {
            case 0:
            {
                // requireContext throws if the fragment is not attached, so this branch expects an
                // attached fragment.
                Context context = securitytestFragment.requireContext();
                // "wifi" and "connectivity" are the string values of Context.WIFI_SERVICE and
                // Context.CONNECTIVITY_SERVICE; the Wi-Fi service comes from the application
                // context, the connectivity service from the fragment's own context.
                WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService("wifi");
                // With Wi-Fi off, the nested checks are skipped and control drops to the
                // back-stack pop at the end of this case, so no analysis starts.
                if (wifiManager.isWifiEnabled()) {
                    Object object = context.getSystemService("connectivity");
                    ConnectivityManager connectivityManager = (ConnectivityManager)object;
                    // A null active network, as when no connection is up, also ends in the
                    // back-stack pop rather than an analysis.
                    Network network = connectivityManager.getActiveNetwork();
                    if (network != null) {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                        // Transport 1 is Wi-Fi and 0 is cellular in NetworkCapabilities, so a
                        // mobile-data network passes even though only the Wi-Fi enabled state was
                        // checked above; null capabilities fail.
                        if (networkCapabilities != null && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0))) {
                            view = securitytestFragment.getView();
                            // Without a view the binding is not touched, so the click is ignored
                            // and, unlike the other failure paths, this screen stays on the back
                            // stack.
                            if (view == null) {
                                return Unit.INSTANCE;
                            }
                            // Logged before any work, so the event is recorded even when wifiInfo
                            // is null and no analysis runs.
                            TypedHandler.logAnalyticsEvent(securitytestFragment, "security_scan_retry_clicked");
                            // The lambda with tag 13 is handed to CoroutineBuilders.runBlocking on
                            // EmptyCoroutineContext before the title and panels below are changed.
                            CoroutineBuilders.runBlocking(EmptyCoroutineContext.INSTANCE, new SecurityTestUiLambda(securitytestFragment, null, 13));
                            // The fragment's stored wifiInfo is used as it stands; a null value
                            // skips the title update and analysis, but the panels are still reset
                            // below.
                            WifiInfo wifiInfo = securitytestFragment.wifiInfo;
                            if (wifiInfo != null) {
                                TextView textView = securitytestFragment.getBinding().txtHotspotName;
                                String string = wifiInfo.getSSID();
                                textView.setText(kotlin.text.c.l(string, "\"", ""));
                                // isActive is set before analyzeNetwork is called; the stop branch
                                // clears it before launching its own work.
                                securitytestFragment.getViewModel().isActive = true;
                                securitytestFragment.getViewModel().analyzeNetwork(wifiInfo, "");
                            }
                            // Visibility 8 is View.GONE: all six result rows and the status text
                            // leave the layout, so output from an earlier run is not shown.
                            securitytestFragment.getBinding().llEncryption.setVisibility(8);
                            securitytestFragment.getBinding().llAbnormal.setVisibility(8);
                            securitytestFragment.getBinding().llDnshijacking.setVisibility(8);
                            securitytestFragment.getBinding().llTamperedpages.setVisibility(8);
                            securitytestFragment.getBinding().llSslpinning.setVisibility(8);
                            securitytestFragment.getBinding().llPhishingwifi.setVisibility(8);
                            securitytestFragment.getBinding().txtStatus.setVisibility(8);
                            Context context2 = securitytestFragment.getContext();
                            if (context2 != null) {
                                // Tints imageView2 with R.color.secondary, skipped only when the
                                // fragment has no context.
                                securitytestFragment.getBinding().imageView2.setColorFilter(context2.getColor(R.color.secondary));
                            }
                            // imgStatus is hidden with the rows, so no status icon from a previous
                            // result remains on screen.
                            securitytestFragment.getBinding().imgStatus.setVisibility(8);
                            // Visibility 0 is View.VISIBLE: the stop control appears while
                            // test-again is hidden.
                            securitytestFragment.getBinding().containerBtnStop.setVisibility(0);
                            securitytestFragment.getBinding().testAgainBtn.setVisibility(8);
                            return Unit.INSTANCE;
                        }
                    }
                }
                // Shared fallback for every failed check above: reads the current back-stack entry
                // from the fragment's nav controller.
                BackStackEntry backStackEntry = ComponentBuilder.findNavController(securitytestFragment).backStack.currentEntry();
                // Pops only when the top destination has this fragment's id, so an invocation
                // after navigation has moved away does not pop an unrelated screen; a null entry
                // also skips the pop.
                boolean bl = backStackEntry != null && backStackEntry.destination.id == R.id.securitytestFragment;
                if (bl) {
                    securitytestFragment.getNavController().popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 1:
            {
                // Needs a host activity; when the fragment is detached, getActivity is null and no
                // ad is requested.
                FragmentActivity fragmentActivity = securitytestFragment.getActivity();
                if (fragmentActivity != null) {
                    // The follow-up work lives in SecurityTestAdCallback, created with tag 0; this
                    // class only supplies the activity and the fragment.
                    InterstitialAdManager.showInterstitialAd(fragmentActivity, null, new SecurityTestAdCallback(securitytestFragment, 0), 14);
                }
                return Unit.INSTANCE;
            }
            // Unlike the retry branch, this one makes no connectivity or view-null checks before
            // using getBinding.
            case 2:
            {
                // Both log lines are written before any state changes, so they are recorded even
                // if a later step throws.
                DebugLog.log(securitytestFragment, "checkingcontainer = I am clicked");
                TypedHandler.logAnalyticsEvent(securitytestFragment, "security_scan_stop_clicked");
                // Cleared before the lambda with tag 10 and the background launch run, so code
                // reading isActive sees false from the start.
                securitytestFragment.getViewModel().isActive = false;
                CoroutineBuilders.runBlocking(EmptyCoroutineContext.INSTANCE, new SecurityTestUiLambda(securitytestFragment, null, 10));
                SecurityViewModel securityViewModel = securitytestFragment.getViewModel();
                // The SpeedUpdateCoroutine is started in the scope obtained for the view model,
                // not for the fragment, on DispatcherPool.background.
                CoroutineScopeHandle scope = CoroutineScopes.scopeOf(securityViewModel);
                BaseDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
                CoroutineLaunchers.launch(scope, DispatcherPool.background, new SpeedUpdateCoroutine(securityViewModel, null, 9), 2);
                // Shows the start parent and start button and hides test-again; containerBtnStop
                // keeps whatever visibility the retry branch gave it.
                securitytestFragment.getBinding().startBtnParent.setVisibility(0);
                securitytestFragment.getBinding().startTestBtn.setVisibility(0);
                securitytestFragment.getBinding().testAgainBtn.setVisibility(8);
                return Unit.INSTANCE;
            }
        }
        // Inflates the layout and binds its views, stopping at the first missing one
        SecuritytestFragment securitytestFragment2 = securitytestFragment;
        // Inflated with a null parent and attachToRoot false, so the root gets no layout
        // parameters from a container and must be attached by whoever uses the binding.
        View view2 = securitytestFragment2.getLayoutInflater().inflate(R.layout.fragment_securitytest, null, false);
        // n2 always holds the id being looked up, so when a lookup fails it names exactly that
        // view in the error below.
        int n2 = R.id.appBar;
        // Some views, like appBar here, container_bottom, container_top and the six rl_container
        // ones, are only checked for presence and never passed to the binding.
        if (((AppBarLayout)ViewFinder.findChildViewById(R.id.appBar, view2)) != null) {
            n2 = R.id.backArrow;
            // backArrow is the first view kept; it becomes the constructor's second argument,
            // right after the root.
            ImageView imageView = (ImageView)ViewFinder.findChildViewById(R.id.backArrow, view2);
            if (imageView != null) {
                n2 = R.id.container_bottom;
                if (((LinearLayout)ViewFinder.findChildViewById(R.id.container_bottom, view2)) != null) {
                    n2 = R.id.container_btn_stop;
                    TextView textView = (TextView)ViewFinder.findChildViewById(R.id.container_btn_stop, view2);
                    if (textView != null) {
                        n2 = R.id.container_top;
                        if (((LinearLayout)ViewFinder.findChildViewById(R.id.container_top, view2)) != null) {
                            n2 = R.id.imageView2;
                            ImageView imageView2 = (ImageView)ViewFinder.findChildViewById(R.id.imageView2, view2);
                            if (imageView2 != null) {
                                n2 = R.id.img_status;
                                ImageView imageView3 = (ImageView)ViewFinder.findChildViewById(R.id.img_status, view2);
                                if (imageView3 != null) {
                                    n2 = R.id.img_success_abnormal;
                                    // The six Lottie views are looked up in a fixed order
                                    // (abnormal, dnshihacking, encryption, phishingwifi,
                                    // sslpinning, tamperedpages), and the six ll rows below follow
                                    // the same order; the constructor takes them in that order, so
                                    // reordering a lookup means reordering its arguments too.
                                    LottieAnimationView lottieAnimationView = (LottieAnimationView)ViewFinder.findChildViewById(R.id.img_success_abnormal, view2);
                                    if (lottieAnimationView != null) {
                                        n2 = R.id.img_success_dnshihacking;
                                        LottieAnimationView lottieAnimationView2 = (LottieAnimationView)ViewFinder.findChildViewById(R.id.img_success_dnshihacking, view2);
                                        if (lottieAnimationView2 != null) {
                                            n2 = R.id.img_success_encryption;
                                            LottieAnimationView lottieAnimationView3 = (LottieAnimationView)ViewFinder.findChildViewById(R.id.img_success_encryption, view2);
                                            if (lottieAnimationView3 != null) {
                                                n2 = R.id.img_success_phishingwifi;
                                                LottieAnimationView lottieAnimationView4 = (LottieAnimationView)ViewFinder.findChildViewById(R.id.img_success_phishingwifi, view2);
                                                if (lottieAnimationView4 != null) {
                                                    n2 = R.id.img_success_sslpinning;
                                                    LottieAnimationView lottieAnimationView5 = (LottieAnimationView)ViewFinder.findChildViewById(R.id.img_success_sslpinning, view2);
                                                    if (lottieAnimationView5 != null) {
                                                        n2 = R.id.img_success_tamperedpages;
                                                        LottieAnimationView lottieAnimationView6 = (LottieAnimationView)ViewFinder.findChildViewById(R.id.img_success_tamperedpages, view2);
                                                        if (lottieAnimationView6 != null) {
                                                            // These LinearLayout rows match the six ll panels
                                                            // the retry branch hides through getBinding.
                                                            n2 = R.id.ll_abnormal;
                                                            LinearLayout linearLayout = (LinearLayout)ViewFinder.findChildViewById(R.id.ll_abnormal, view2);
                                                            if (linearLayout != null) {
                                                                n2 = R.id.ll_dnshijacking;
                                                                LinearLayout linearLayout2 = (LinearLayout)ViewFinder.findChildViewById(R.id.ll_dnshijacking, view2);
                                                                if (linearLayout2 != null) {
                                                                    n2 = R.id.ll_encryption;
                                                                    LinearLayout linearLayout3 = (LinearLayout)ViewFinder.findChildViewById(R.id.ll_encryption, view2);
                                                                    if (linearLayout3 != null) {
                                                                        n2 = R.id.ll_phishingwifi;
                                                                        LinearLayout linearLayout4 = (LinearLayout)ViewFinder.findChildViewById(R.id.ll_phishingwifi, view2);
                                                                        if (linearLayout4 != null) {
                                                                            n2 = R.id.ll_sslpinning;
                                                                            LinearLayout linearLayout5 = (LinearLayout)ViewFinder.findChildViewById(R.id.ll_sslpinning, view2);
                                                                            if (linearLayout5 != null) {
                                                                                n2 = R.id.ll_tamperedpages;
                                                                                LinearLayout linearLayout6 = (LinearLayout)ViewFinder.findChildViewById(R.id.ll_tamperedpages, view2);
                                                                                if (linearLayout6 != null) {
                                                                                    // Like every cast here, a widget of another class
                                                                                    // under this id throws ClassCastException instead of
                                                                                    // producing the missing-view error.
                                                                                    n2 = R.id.nativeAdContainer;
                                                                                    NativeAdView nativeAdView = (NativeAdView)ViewFinder.findChildViewById(R.id.nativeAdContainer, view2);
                                                                                    if (nativeAdView != null) {
                                                                                        n2 = R.id.progress_circular;
                                                                                        ProgressBar progressBar = (ProgressBar)ViewFinder.findChildViewById(R.id.progress_circular, view2);
                                                                                        if (progressBar != null) {
                                                                                            n2 = R.id.rl_container_abnormal;
                                                                                            // These six RelativeLayout containers must exist but
                                                                                            // are discarded; removing one from the layout still
                                                                                            // makes this branch fail with the missing-view
                                                                                            // error.
                                                                                            if (((RelativeLayout)ViewFinder.findChildViewById(R.id.rl_container_abnormal, view2)) != null) {
                                                                                                n2 = R.id.rl_container_dnshijacking;
                                                                                                if (((RelativeLayout)ViewFinder.findChildViewById(R.id.rl_container_dnshijacking, view2)) != null) {
                                                                                                    n2 = R.id.rl_container_encryption;
                                                                                                    if (((RelativeLayout)ViewFinder.findChildViewById(R.id.rl_container_encryption, view2)) != null) {
                                                                                                        n2 = R.id.rl_container_phishingwifi;
                                                                                                        if (((RelativeLayout)ViewFinder.findChildViewById(R.id.rl_container_phishingwifi, view2)) != null) {
                                                                                                            n2 = R.id.rl_container_sslpinning;
                                                                                                            if (((RelativeLayout)ViewFinder.findChildViewById(R.id.rl_container_sslpinning, view2)) != null) {
                                                                                                                n2 = R.id.rl_container_tamperedpages;
                                                                                                                if (((RelativeLayout)ViewFinder.findChildViewById(R.id.rl_container_tamperedpages, view2)) != null) {
                                                                                                                    n2 = R.id.start_btn_parent;
                                                                                                                    RelativeLayout relativeLayout = (RelativeLayout)ViewFinder.findChildViewById(R.id.start_btn_parent, view2);
                                                                                                                    if (relativeLayout != null) {
                                                                                                                        n2 = R.id.start_test_btn;
                                                                                                                        TextView textView2 = (TextView)ViewFinder.findChildViewById(R.id.start_test_btn, view2);
                                                                                                                        if (textView2 != null) {
                                                                                                                            n2 = R.id.test_again_btn;
                                                                                                                            TextView textView3 = (TextView)ViewFinder.findChildViewById(R.id.test_again_btn, view2);
                                                                                                                            if (textView3 != null) {
                                                                                                                                n2 = R.id.txt_hotspot_name;
                                                                                                                                TextView textView4 = (TextView)ViewFinder.findChildViewById(R.id.txt_hotspot_name, view2);
                                                                                                                                if (textView4 != null) {
                                                                                                                                    n2 = R.id.txt_scanstatus;
                                                                                                                                    TextView textView5 = (TextView)ViewFinder.findChildViewById(R.id.txt_scanstatus, view2);
                                                                                                                                    if (textView5 != null) {
                                                                                                                                        n2 = R.id.txt_status;
                                                                                                                                        TextView textView6 = (TextView)ViewFinder.findChildViewById(R.id.txt_status, view2);
                                                                                                                                        if (textView6 != null) {
                                                                                                                                            // Reached only when all 33 lookups succeed; the
                                                                                                                                            // inflated root is cast to ConstraintLayout and
                                                                                                                                            // passed first, followed by 24 child views in lookup
                                                                                                                                            // order.
                                                                                                                                            return new SecurityTestBinding((ConstraintLayout)view2, imageView, textView, imageView2, imageView3, lottieAnimationView, lottieAnimationView2, lottieAnimationView3, lottieAnimationView4, lottieAnimationView5, lottieAnimationView6, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, nativeAdView, progressBar, relativeLayout, textView2, textView3, textView4, textView5, textView6);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if txt_scanstatus is missing, n2 still holds R.id.txt_scanstatus, and the
        // message ends with that id's full resource name in package:type/entry form.
        String resourceName = view2.getResources().getResourceName(n2);
        ErrorReporter.fail("Missing required view with ID: ".concat(resourceName));
        return securityTestBinding;
    }
}
