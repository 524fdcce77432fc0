/*
 * Drives the splash screen shown inside MainActivity: it runs a resumable progress countdown,
 * prepares ads and analytics, and then routes the user onward with the navigation controller.
 * onViewCreated sets up state, gathers ad consent when a network is present, and then starts
 * initSplashTimer. initSplashTimer keeps its remaining time in SplashViewModel, so a pause and
 * resume continue the countdown rather than restart it. The countdown ends early once the
 * interstitial is loaded or has stopped loading; on first launch its finish calls goToNextActivity
 * at once, otherwise it turns the button into a Start button that the user must press.
 * goToNextActivity shows a ready interstitial to non-premium users, then picks the main,
 * permission or launcher destination from the first-launch flag and location permissions.
 */
package com.obbetor.wifianalyzer.ui

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obbetor.wifianalyzer.Ads.AppOpenManager
import com.obbetor.wifianalyzer.Ads.ConnectionManager
import com.obbetor.wifianalyzer.Ads.LoadingDialog
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdHelper
import com.obbetor.wifianalyzer.GoogleMobileAdsConsentManager
import com.obbetor.wifianalyzer.InterstitialHelperNew
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.ActivitySplashBinding
import com.obbetor.wifianalyzer.di.BaseApp
import com.obbetor.wifianalyzer.helpers.GlobalHelper
import com.obbetor.wifianalyzer.remote.RemoteConfig
import com.obbetor.wifianalyzer.sharePref.SharePref
import com.obbetor.wifianalyzer.ui.wifiDetails.splash_view_model.SplashViewModel
import com.obbetor.wifianalyzer.utils.Constants
import com.obbetor.wifianalyzer.utils.Extensions
import com.obbetor.wifianalyzer.utils.logD
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

/**
 * Runs as a fragment-style destination: every setup and navigation path first checks that the host
 * activity is a MainActivity and does nothing otherwise.
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    private val splashViewModel: SplashViewModel by viewModels()
    private lateinit var binding: ActivitySplashBinding
    private var viewAfterAd: View? = null
    /**
     * Becomes true once this screen has navigated onward; while false, tapping the resources text
     * opens the privacy policy, and while true showLoadingResources updates its text and onResume
     * stops resetting the label.
     */
    var isNotFirst = false
    private var appOpenManager: AppOpenManager? = null
    private var objectAnimator: ObjectAnimator? = null
    private var objectAnimator2: ObjectAnimator? = null
    private var timer: CountDownTimer? = null
    private var splashTimer: CountDownTimer? = null
    /**
     * Set only by the countdown's onFinish; once true, onResume neither resets the label nor
     * restarts the countdown.
     */
    private var isSplashTimerFinished = false
    /**
     * Filled in onViewCreated in stage order; showLoadingResources reads indexes 0 to 2 by
     * progress band, so the order here must match those bands.
     */
    private val resList = mutableListOf<String>()

    var sharedPref: SharePref? = null
    private lateinit var myFirebaseAnalytics: FirebaseAnalytics
    lateinit var backPressed: OnBackPressedCallback
    private var myLoadingButton: FrameLayout? = null
    var textView: TextView? = null

    var isTimeComplete = false
    /**
     * Set by goToNextActivity and checked by showLoadingResources so navigation is not started
     * twice; onResume clears it while the countdown is unfinished.
     */
    var isStartActCalled = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ActivitySplashBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MainActivity.interstatialShow = true
        RemoteConfig.remoteConfig2()
        activity?.let { act ->
            if (act is MainActivity) {

                // Back from the splash goes to configureBackPress, which ends the process;
                // registering with viewLifecycleOwner removes the callback when this view is
                // destroyed.
                backPressed = object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        configureBackPress()
                    }
                }
                act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressed)

                MainActivity.interstatialShow = true
                sharedPref = SharePref(act)
                MainActivity.loadData = false
                Constants.isOpenedReport = false
                com.obbetor.wifianalyzer.Ads.RemoteConfig.remoteConfig(act)

                // Runs in the background and may finish after the rest of setup.
                getUIDs()

                if (ConnectionManager(act).isInternetConnected) {
                    postAnalytic("Internet_available")
                } else {
                    postAnalytic("Internet_un_available")
                }
                isSplashPause = false
                resList.apply {
                    add(getString(R.string.loading_resources))
                    add(getString(R.string.analyzingwificonnections))
                    add(getString(R.string.computingresources))
                    add(getString(R.string.completed))
                }


                myLoadingButton = view.findViewById(R.id.myLoadingButton2)
                textView = view.findViewById(R.id.text_view_button)
                val resView: TextView = view.findViewById(R.id.resurcesView)
                viewAfterAd = view.findViewById(R.id.view_after_ad)
                resView.setOnClickListener {
                    if (isNotFirst.not()) {
                        openPrivacyPolicy()
                    }
                }
                myFirebaseAnalytics = FirebaseAnalytics.getInstance(act)
                postAnalytic("splash_screen_on_create")
                postFragNameAnalytic("splash_screen_on_create")

                // The button acts only when its label is the Start string, which onFinish sets for
                // returning users; while the label shows a percentage, taps do nothing. After the
                // interstitial callback it navigates only if this screen is still the current
                // destination, so a late callback does not navigate from elsewhere.
                myLoadingButton?.setOnClickListener {
                    activity?.let {
                        if (binding.textViewButton.text == it.getString(R.string.start)) {
                            logD(this@SplashActivity, "debugInterAd 1")
                            InterstitialHelperNew.showAndLoadInterstitial(act) {
                                logD(this@SplashActivity, "debugPermission 2")
                                if (findNavController().currentDestination?.id == R.id.splashActivity) {
                                    if (sharedPref?.firstLaunch!!) {
                                        findNavController().navigate(R.id.permissionFragment)
                                    } else {
                                        findNavController().navigate(R.id.launcher_fragment)
                                    }
                                }
                            }
                        }


                    }
                }

                // With a network, the countdown, ad preloads and AppOpenManager wait for the
                // consent flow to complete; without one they start at once with no consent step.
                if (Extensions.isNetworkAvailable(act)) {
                    val consentManager =
                        GoogleMobileAdsConsentManager.getInstance(act)
                    consentManager.gatherConsent(act) {
                        initSplashTimer()

                        // Returning users get the launcher native ad preloaded, and only when
                        // remote config enables it; first-launch users get the data usage native
                        // ad instead.
                        if (!sharedPref?.firstLaunch!!) {
                            if (com.obbetor.wifianalyzer.Ads.RemoteConfig.isShowLauncher) {
                                NativeAdHelper(act).preLoadNativeAd(
                                    act.getString(
                                        R.string.launcher_screen_native
                                    )
                                )
                            }
                        } else {
                            NativeAdHelper(act).preLoadNativeAd(act.getString(R.string.data_usage_native))
                        }

                        // The interstitial starts loading here; each countdown tick checks its
                        // state to end the countdown early.
                        InterstitialHelperNew.loadInterstitialAd(
                            act, act.resources.getString(R.string.splash_intertitial)
                        ) {}

                        appOpenManager = AppOpenManager(BaseApp.applicationInstance)

                    }
                } else {
                    initSplashTimer()
                    if (!sharedPref?.firstLaunch!!) {
                        if (com.obbetor.wifianalyzer.Ads.RemoteConfig.isShowLauncher) {
                            NativeAdHelper(act).preLoadNativeAd(act.getString(R.string.launcher_screen_native))
                        }
                    } else {
                        NativeAdHelper(act).preLoadNativeAd(act.getString(R.string.data_usage_native))
                    }

                    InterstitialHelperNew.loadInterstitialAd(act, resources.getString(R.string.splash_intertitial)) {}

                }


            }
        }
    }
    /**
     * Process-wide flag shared by every instance: false while this screen is resumed, true after
     * onPause.
     */
    companion object {
        var isSplashPause = false
    }
    /**
     * The countdown stops while paused; onResume continues it from the time left.
     */
    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause: ")
        splashTimer?.cancel()
        isSplashPause = true
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume: ")
        isSplashPause = false
        // Before the first navigation and while the countdown is unfinished, a resume resets the
        // label to 0% and allows navigation to be started again.
        if (!isNotFirst && !isSplashTimerFinished) {
            textView?.text = "0%"
            isStartActCalled = false
        }
        // splashTimer stays null until the first initSplashTimer call, so a resume before consent
        // completes does not start the countdown; afterwards the countdown restarts from the
        // remaining time kept in the view model.
        if (splashTimer != null && !isSplashTimerFinished) {
            initSplashTimer()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    var TAG = "splash_life_checker"
    override fun onDestroy() {
        Log.i(TAG, "onDestroy: ")
        // splashTimer is not cancelled here because onPause, which always runs before onDestroy,
        // has already cancelled it.
        timer?.cancel()
        objectAnimator?.cancel()
        objectAnimator2?.cancel()
        super.onDestroy()

    }

    /**
     * The advertising ID lookup blocks, so it runs on the IO dispatcher in lifecycleScope. The ID
     * is stored only when the lookup returns a non-null value, and any exception, including
     * requireActivity failing after detach, is caught and logged.
     */
    private fun getUIDs() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val idInfo = AdvertisingIdClient.getAdvertisingIdInfo(requireActivity())
                val advertisingId = idInfo.id

                advertisingId?.let {
                    sharedPref?.deviceID = it
                }
                Log.i("log_for_data_enc", "Adv ID: $advertisingId")
            } catch (e: Exception) {
                Log.i("log_for_data_enc", "Adv ID Excp: ${e.message}")
            }
        }
    }

    /**
     * Marks navigation as started, logs whether this is a first-time or returning user, and then
     * routes onward either after the interstitial or directly.
     */
    private fun goToNextActivity() {

        activity?.let { it ->
            if (it is MainActivity) {
                Constants.splashActivity = it

                isStartActCalled = true
                isTimeComplete = true

                if (isNotFirst) {
                    postAnalytic("normal_user_splash")
                } else {
                    postAnalytic("first_time_user_splash")
                }

                // The interstitial is shown only when already loaded and the user is not premium;
                // otherwise the same routing runs immediately without an ad.
                if (InterstitialHelperNew.mInterstitialAd != null && !SharePref(requireContext()).premium) {
                    logD(this@SplashActivity, "SplashInterDebug main Bracket ")
                    InterstitialHelperNew.showAndLoadInterstitial(it) { callBack ->
                        logD(
                            this@SplashActivity, "SplashInterDebug callBack = $callBack "
                        )
                        // The callback can arrive after the user has moved on, so navigation
                        // happens only from the splash destination.
                        if (findNavController().currentDestination?.id == R.id.splashActivity) {

                            // First launch goes to the main screen when both location permissions
                            // are granted and to the permission screen otherwise; later launches
                            // go to the launcher screen.
                            if (sharedPref?.firstLaunch!!) {
                                logD(
                                    this@SplashActivity, "SplashInterDebug  = isNotFirst"
                                )
                                isNotFirst = true
                                if (checkLocationPermission()) {
                                    findNavController().navigate(R.id.mainFragment)
                                } else {
                                    logD(this@SplashActivity, "debugPermission 1")
                                    findNavController().navigate(R.id.permissionFragment)
                                }

                            } else {

                                logD(
                                    this@SplashActivity,
                                    "SplashInterDebug  = isNotFirst Else launcher",
                                )

                                findNavController().navigate(R.id.launcher_fragment)
                                isNotFirst = true


                            }
                        }
                    }

                } else {
                    logD(this@SplashActivity, "SplashInterDebug main else")
                    if (sharedPref?.firstLaunch!!) {

                        logD(this@SplashActivity, "SplashInterDebug main else isNotFirst")
                        isNotFirst = true
                        if (checkLocationPermission()) {
                            findNavController().navigate(R.id.mainFragment)
                        } else {
                            logD(this@SplashActivity, "debugPermission 3")
                            findNavController().navigate(R.id.permissionFragment)
                        }
                    } else {

                        logD(
                            this@SplashActivity,
                            "SplashInterDebug main else is Not First Else launcher",
                        )
                        findNavController().navigate(R.id.launcher_fragment)
                        isNotFirst = true


                    }
                }


            }
        }

    }

    /**
     * Restores the bar and label from SplashViewModel before counting, so a restart after onPause
     * shows where it left off. The previous timer is cancelled first so two countdowns never run
     * together. When no time remains it skips the timer and calls goToNextActivity directly.
     */
    private fun initSplashTimer() {
        binding.progressBar.max = splashViewModel.maxProgress.toInt()
        binding.progressBar.progress = splashViewModel.currentProgress().toInt()

        binding.textViewButton.text = buildString {
            append(splashViewModel.progressPercentage().toInt())
            append("%")
        }
        splashTimer?.cancel()
        if (splashViewModel.remainingProgress.toInt() != 0) {
            // Counts down from the stored remaining milliseconds in steps of the view model's
            // interval.
            splashTimer = object : CountDownTimer(
                splashViewModel.remainingProgress,
                splashViewModel.timerCountInterval
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    // Both values are read before remainingProgress is updated below, so they
                    // reflect the time left at the previous tick.
                    val calculatedPercentage = splashViewModel.currentProgress().toInt()
                    val calculatedPercentage2 = splashViewModel.progressPercentage().toInt()

                    // Storing the time left on every tick is what lets a later initSplashTimer
                    // resume from this point.
                    splashViewModel.remainingProgress = millisUntilFinished

                    // Views are touched only while the screen is visible and attached; the
                    // countdown itself keeps running either way.
                    if (isVisible && !isDetached) {
                        binding.textViewButton.text = buildString {
                            append(calculatedPercentage2)
                            append("%")
                        }

                        binding.progressBar.progress = calculatedPercentage
                    }

                    logD(
                        this,
                        "remainingProgress = ${splashViewModel.remainingProgress} & ${millisUntilFinished}"
                    )
                    // Finish early once the interstitial is ready or no longer loading
                    if (InterstitialHelperNew.mInterstitialAd != null || !InterstitialHelperNew.isAdLoading) {
                        // onFinish is called by hand because cancelling a CountDownTimer does not
                        // call it; zeroing remainingProgress means any later initSplashTimer call
                        // goes straight to goToNextActivity.
                        splashViewModel.remainingProgress = 0L
                        binding.progressBar.progress = binding.progressBar.max
                        splashTimer?.onFinish()
                        splashTimer?.cancel()
                    }
                }


                // For returning users the label becomes the Start string and the button is
                // enabled, and navigation waits for a tap; on first launch the label shows 100%
                // and navigation starts at once.
                override fun onFinish() {
                    logD(this, "splashTimer onFinish")
                    isSplashTimerFinished = true

                    if (!sharedPref?.firstLaunch!!) {
                        textView?.text = requireActivity().resources.getString(R.string.start)
                        myLoadingButton?.isEnabled = true
                    } else {
                        textView?.text = "100%"
                    }
                    if (sharedPref?.firstLaunch!!) {
                        goToNextActivity()
                    }

                    splashTimer?.cancel()

                }
            }.start()
        } else {
            goToNextActivity()
        }

    }

    /**
     * Hides any loading dialog, ignoring any exception from that, then finishes every activity in
     * the task and exits the process with status 0, so back never returns to an earlier screen.
     */
    fun configureBackPress() {
        activity?.let { act ->
            if (act is MainActivity) {
                try {
                    LoadingDialog.hideLoadingDialog(requireActivity())
                } catch (e: Exception) {
                }
                act.finishAffinity()
                exitProcess(0)
            }
        }

    }


    /**
     * Updates the stage text only after the first navigation. Below 30 shows resList[0], 30 to 59
     * resList[1], and 60 to 96 resList[2]; above 99 shows the completed text and navigates unless
     * that has already started. For example 45 shows resList[1], while 97 to 99 leave the text
     * unchanged.
     */
    private fun showLoadingResources(progress: Int, res_view: TextView) {

        if (isNotFirst) {
            if (progress < 30) {
                res_view.text = resList[0]
            }

            if (progress >= 30 && progress < 60) {
                res_view.text = resList[1]
            }

            if (progress >= 60 && progress < 97) {
                res_view.text = resList[2]
            }

            if (progress > 99) {
                res_view.text = getString(R.string.completed)
                postAnalytic("splash_time_comp_move_next")
                if (!isStartActCalled) {
                    goToNextActivity()
                }
            }
        }
    }

    /**
     * The event name is both the bundle key and its value. A null event, or an analytics instance
     * not yet assigned in onViewCreated, means nothing is logged.
     */
    fun postAnalytic(event: String?) {
        val params = Bundle()
        params.putString(event, event)
        event?.let {
            if (::myFirebaseAnalytics.isInitialized) {
                myFirebaseAnalytics.logEvent(event, params)
            }
        }
    }

    /**
     * Logs a screen view under the given name; any exception, including access before the
     * analytics instance is assigned, is swallowed.
     */
    fun postFragNameAnalytic(name: String?) {
        try {
            val params = Bundle()
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
            myFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
        } catch (_: Exception) {
        }
    }

    /**
     * The URL is trimmed and decoded before parsing. The intent starts only if some app can handle
     * it, and any exception is ignored, so a failure here has no visible effect.
     */
    private fun openPrivacyPolicy() {
        try {
            val urlString = GlobalHelper.URL_PRIVACY_POLICY.trim()
            val i = Intent()
            i.action = Intent.ACTION_VIEW
            i.data = Uri.parse(Uri.decode(urlString))
            if (i.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(i)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * True only when both fine and coarse location are granted; if either is missing, first-launch
     * users are sent to the permission screen.
     */
    private fun checkLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

}
