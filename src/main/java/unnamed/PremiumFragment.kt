package unnamed

import android.app.Dialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.R
import com.google.android.material.snackbar.Snackbar

/**
 * Base fragment for the premium/paywall screens: ad anchoring, status-bar colouring,
 * the trial offer dialog, starting a purchase and the navigation that follows the splash screen.
 */
abstract class PremiumFragment : PermissionBottomSheetFragment(), Refreshable {

    /**
     * Always 1 here; passed as the purchase mode to launchPurchase.
     */
    var mode = 1

    lateinit var sharedPref: SharedPrefs

    private var backPressedCallback: BackPressCallback? = null

    private var pendingRunnable: Runnable? = null

    private var anchorView: View? = null

    /** Moves the pending ad callback to [anchorView]. */
    fun attachAnchor(anchorView: View) {
        // The callback is removed from the old anchor first, so at most one scheduled callback is
        // pending.
        pendingRunnable?.let { this.anchorView?.removeCallbacks(it) }
        pendingRunnable = null

        this.anchorView = anchorView

        pendingRunnable = AdScheduler.schedule(
            anchorView,
            null,
            sharedPref.isFromSplash(),
        )
    }

    /**
     * Paints the status bar [color] for this screen and re-applies the insets of [anchor].
     * The light/dark icon tint follows the luminance of [color].
     */
    fun applyStatusBarColor(color: Int, anchor: View) {
        val activity = activity ?: return
        showStatusBars(activity)
        activity.window.statusBarColor = color
        // Luminance at or below 0.5 passes true, above 0.5 passes false.
        setLightStatusBarIcons(activity, !(ColorUtils.calculateLuminance(color) > 0.5))

        ViewCompat.setOnApplyWindowInsetsListener(anchor, WindowInsetsHandler())
        // Requesting insets straight away runs the new listener without waiting for the next inset
        // change.
        anchor.requestApplyInsets()
    }

    /** Navigation destination id of this screen. */
    abstract val screenId: Int

    /** Layout the snackbars of this screen are shown on. */
    protected abstract val premiumRootLayout: ConstraintLayout

    /**
     * Non-premium users see an ad first; premium users leave this screen
     * if it is the current destination.
     */
    fun showPremiumGate() {
        val activity = activity ?: return
        if (!BillingUtils.hasPurchases) {
            InterstitialAdManager.showInterstitialAd(
                activity,
                "premium",
                DialogResultHandler(this, 1),
                10,
            )
            // Returns here, so the back stack is never popped for non-premium users.
            return
        }
        val current = NavHostFragment.findNavController(this).currentBackStackEntry
        // Pops only when this screen is on top, so no other destination is removed.
        if (current != null && current.destination.id == screenId) {
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    /**
     * Counts and logs the home screen openings, then opens Home; when [skipInterstitial] is set
     * and the remote flag allows it, an ad is shown first.
     */
    fun openHome(skipInterstitial: Boolean) {
        val activity = activity ?: return
        val prefs = sharedPref.prefs
        val counter = prefs.getInt("HomeScreenCount", 0)
        // 1-based visit number of this open.
        val current = counter + 1
        // Stored before the ad branch, so a visit counts even when an ad is shown first.
        prefs.edit().putInt("HomeScreenCount", counter + 1).apply()
        // Stored 0 gives "first" and stored 9 gives "tenth"; from stored 10 on, no event is logged
        // but the count keeps rising.
        if (counter < 10) {
            val label = when (current) {
                1 -> "first"
                2 -> "second"
                3 -> "third"
                4 -> "fourth"
                5 -> "fifth"
                6 -> "sixth"
                7 -> "seventh"
                8 -> "eighth"
                9 -> "ninth"
                10 -> "tenth"
                else -> current.toString()
            }
            AnalyticsLogger.logEvent(this, "home_screen_${label}_time_oncreate")
        }
        if (skipInterstitial && ScreenRemoteConfig.showInterstitial) {
            InterstitialAdManager.showInterstitialAd(
                activity,
                "premium",
                DialogResultHandler(this, 2),
                10,
            )
            // Navigation is then left to the result handler.
            return
        }
        // Skipped when MainActivity.instance is null; navigation still happens.
        MainActivity.instance?.binding?.bottomBar?.visibility = View.VISIBLE
        NavHostFragment.findNavController(this).navigate(
            R.id.homeFragment,
            null,
            null,
        )
    }

    /** Whether a weekly trial price is available. */
    fun hasLoginToken(): Boolean {
        val act = activity ?: return false
        val q = BillingUtils.getWeeklyTrialPrice(act)
        return !q.isNullOrEmpty()
    }

    /** Continues after the splash screen according to the remote splash ad type. */
    fun continueFromSplash() {
        val activity = activity ?: return
        when (ScreenRemoteConfig.splashAdType) {
            2 -> InterstitialAdManager.INSTANCE.showInterstitialAdInternal(
                activity,
                ScreenRemoteConfig.interstitialAdId,
                "splash_screen",
                true,
                DialogResultHandler(this, 0),
            )
            // Any value other than 2 or 3 goes to Home with the interstitial allowed.
            3 -> onboardingLanguage()
            else -> openHome(true)
        }
    }

    /** Post-splash destination: the onboarding language screen or Home. */
    fun onboardingLanguage() {
        // A missing "afterSplashScreen" key counts as true; false always means Home, whatever the
        // remote flag says.
        val destination = if (!sharedPref.prefs.getBoolean("afterSplashScreen", true)) {
            StartDestination.HOME
        } else if (ScreenRemoteConfig.showLanguageScreen) {
            StartDestination.LANGUAGE
        } else {
            StartDestination.HOME
        }
        when (destination) {
            StartDestination.LANGUAGE -> {
                NavHostFragment.findNavController(this).navigate(
                    R.id.onBoardingLanguageFragment,
                    bundleOf("firstTime" to "yes"),
                    NavOptions.Builder().setPopUpTo(R.id.nav_graph, false).build(),
                )
            }

            else -> {
                openHome(
                    false,
                )
            }
        }
    }

    /** Close (X) action of the paywall. */
    fun hasLoginState() {
        // Values outside 0..3 are clamped, so negatives act as 0; from the splash, 0 makes the
        // close action do nothing and log nothing.
        if (sharedPref.isFromSplash() && MathUtils.clamp(ScreenRemoteConfig.premiumCloseMode, 0, 3) == 0) {
            return
        }
        AnalyticsLogger.logEvent(this, "premium_crossed_click")
        if (sharedPref.isFromSplash()) {
            showTrialDialog()
        } else {
            showPremiumGate()
        }
    }

    /** Registers this screen for billing callbacks and for back presses. */
    fun initPremiumScreen() {
        BillingUtils.billingHelper = this
        AnalyticsLogger.logEvent(this, "premium_displayed")
        val activity = activity
        if (activity is MainActivity) {
            // sharedPref is set only when hosted by MainActivity; reading it before that throws.
            sharedPref = SharedPrefs(activity)
        }
        backPressedCallback = BackPressCallback(this, 1)
        // Tied to the view lifecycle, so the callback also goes when the view is destroyed.
        this.activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback!!)
    }

    /** Starts the purchase when a network is available, else shows a snackbar. */
    fun startPurchase() {
        val activity = activity ?: return
        // "connectivity" is the name of the system connectivity service.
        val manager = activity.getSystemService("connectivity") as ConnectivityManager
        val activeNetwork = manager.activeNetwork
        if (activeNetwork != null) {
            val capabilities = manager.getNetworkCapabilities(activeNetwork)
            // Only Wi-Fi, cellular or Ethernet transports count; any other network falls through
            // to the snackbar.
            if (capabilities != null && (
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    )
            ) {
                BillingUtils.launchPurchaseFlow(activity, mode)
                return
            }
        }
        // Returns silently when the resources or the string are null.
        val res = activity.resources ?: return
        val message = res.getString(R.string.no_internet_connection) ?: return
        Snackbar
            .make(premiumRootLayout, message, Snackbar.LENGTH_SHORT)
            .show()
    }

    /** 3 when [premiumPurchased] is set and a weekly trial price exists, else 1. */
    fun resolveState(premiumPurchased: Boolean): Int {
        // A null activity always gives 1.
        val act = activity
        if (act != null) {
            val trialPrice = BillingUtils.getWeeklyTrialPrice(act)
            if (premiumPurchased && !trialPrice.isNullOrEmpty()) {
                return 3
            }
        }
        return 1
    }

    /**
     * Shows the free-trial dialog once per process on the first app run when a trial is offered;
     * otherwise continues after the splash screen.
     */
    fun showTrialDialog() {
        val act = activity ?: return
        val trialPrice = BillingUtils.getWeeklyTrialPrice(act)
        // A missing "first_time_in_app" key counts as true.
        if (!trialPrice.isNullOrEmpty() &&
            sharedPref.prefs.getBoolean("first_time_in_app", true) &&
            !premiumDialogShown &&
            ScreenRemoteConfig.showMissTrialDialog
        ) {
            AnalyticsLogger.logEvent(this, "premium_miss_trial_displayed")
            val ctx = context
            if (ctx != null) {
                val dialog = Dialog(ctx)
                val dialogBinding = DialogPremiumTrialFreeBinding.inflate(layoutInflater)
                dialog.setContentView(dialogBinding.rootLayout)
                // Back presses and outside taps do not close the dialog.
                dialog.setCancelable(false)
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                val margin = resources.getDimensionPixelSize(R.dimen.n_margin)
                // For example, a 1080 px screen with a 16 px margin gives a width of 1048 px.
                val width = resources.displayMetrics.widthPixels - (margin * 2)
                dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialogBinding.priceText.text =
                    BillingUtils.getWeeklyPrice(requireActivity()) + getString(R.string.week_after_free_3_days_trial)
                dialogBinding.closeIcon.setOnClickListener(
                    ClickHandler3(0, this, dialog),
                )

                dialogBinding.btnFreeTrial.setOnClickListener(
                    ClickListener(2, this),
                )
                dialog.show()
            }
            // Set even when the context is null and no dialog appears, so it is not tried again in
            // this process.
            premiumDialogShown = true
            return
        }
        continueFromSplash()
    }

    /** Shows the "account not logged in" snackbar. */
    override fun refresh() {
        val act = activity ?: return
        val res = act.resources ?: return
        val message = res.getString(R.string.account_not_login) ?: return
        Snackbar
            .make(premiumRootLayout, message, Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun onDestroyView() {
        // The pending callback is removed so it cannot run after the view is gone.
        val runnable = pendingRunnable
        anchorView?.run {
            if (runnable != null) {
                removeCallbacks(runnable)
            }
        }
        pendingRunnable = null
        anchorView = null

        // Restore the theme's status-bar colour.
        activity?.let { act ->
            val color =
                act.getColor(
                    if (getThemeName(act) == "dark") {
                        R.color.status_bar_color_night
                    } else {
                        R.color.status_bar_color_day
                    },
                )
            act.window.statusBarColor = color
            applySystemBarsTheme(act)
        }

        // Removed before super.onDestroyView so back presses no longer reach this screen.
        backPressedCallback?.remove()
        backPressedCallback = null
        super.onDestroyView()
    }

    companion object {
        /** The trial dialog is shown at most once per process. */
        var premiumDialogShown = false
    }
}
