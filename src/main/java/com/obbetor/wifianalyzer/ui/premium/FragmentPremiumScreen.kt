/*
 * Builds the premium subscription screen and decides where the user goes after leaving it.
 * onCreateView checks every required child view and bundles the used ones into a binding.
 * onViewCreated fills prices, the savings percentage, trial texts and the button label from
 * ProductPriceRepository and BillingUtils, wires click and back handlers, and puts MainActivity
 * into edge-to-edge mode, which onDestroyView reverses. Whether the screen was opened from splash
 * selects the plan code and whether close/continue pop back or call proceedFromSplash, which picks
 * an interstitial ad, the language screen or home.
 */
package com.obbetor.wifianalyzer.ui.premium

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.R
import com.google.android.material.snackbar.Snackbar
import com.obbetor.wifianalyzer.databinding.FragmentPremiumScreenBinding
import unnamed.AdScheduler
import unnamed.AnalyticsLogger
import unnamed.AppPreferences
import unnamed.AppRuntime
import unnamed.BackPressCallback
import unnamed.BillingUtils
import unnamed.ClickHandler3
import unnamed.DebouncedClickListener
import unnamed.DialogPremiumTrialFreeBinding
import unnamed.ErrorReporter
import unnamed.InterstitialAdManager
import unnamed.MathUtils
import unnamed.PremiumClickListener
import unnamed.PremiumDismissHandler
import unnamed.ProductPriceRepository
import unnamed.Refreshable
import unnamed.ScreenRemoteConfig
import unnamed.StartDestination
import unnamed.SwitchTask
import unnamed.ViewLookup
import unnamed.WindowInsetsHandler
import unnamed.applySystemBarsTheme
import unnamed.getThemeName
import unnamed.setLightStatusBarIcons
import unnamed.showStatusBars
import kotlin.math.roundToLong

/**
 * Besides being a Fragment, it implements Refreshable, whose refresh() here only shows a login
 * snackbar; it is also stored as BillingUtils.billingHelper each time its view is created.
 */
class FragmentPremiumScreen : Fragment(), Refreshable {
    /**
     * Assigned only in onCreateView when the host activity is a MainActivity; every later read is
     * unguarded, so another host would make the first access throw
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPref: AppPreferences
    /**
     * Non-null only between a successful onCreateView and onDestroyView; the many binding!! calls
     * throw if a required view was missing and onCreateView returned null.
     */
    var binding: FragmentPremiumScreenBinding? = null
    /**
     * Holds the Runnable returned by AdScheduler.schedule for the close icon, so it can be taken
     * off that view's message queue before rescheduling and in onDestroyView.
     */
    var animationRunnable: Runnable? = null
    /**
     * Created and registered in onViewCreated with the activity as lifecycle owner, so it outlives
     * this view unless onDestroyView removes it.
     */
    var backCallback: BackPressCallback? = null
    /**
     * Recomputed in onViewCreated: 1 when the clamped plan code is 8 or no weekly trial price
     * exists, otherwise 3.
     */
    var trialState = 1



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The returned controller is not used; the call throws IllegalStateException when the
        // fragment is not hosted by a NavHostFragment, so such hosting fails here before any other
        // work.
        findNavController()
        // Overwrites a shared static reference with this instance on every view creation.
        BillingUtils.billingHelper = this
        AnalyticsLogger.logEvent(this, "premium_displayed")

        activity?.let { act ->
            if (act is MainActivity) {
                sharedPref = AppPreferences(act)
            }
        }
        val view = inflater.inflate(R.layout.fragment_premium_screen, container, false)
        // Every required child view is looked up; the id of the first missing one is reported.
        var missingId = R.id.Weeklytxt
        // The labelled run block lets return@bindViews skip the rest of the lookups and fall
        // through to the error report, while a complete lookup returns from onCreateView inside
        // the block.
        run bindViews@{
            ViewLookup.findChildViewById<TextView>(R.id.Weeklytxt, view) ?: return@bindViews
            missingId = R.id.adsFreeVersion
            ViewLookup.findChildViewById<TextView>(R.id.adsFreeVersion, view) ?: return@bindViews
            missingId = R.id.buyPremium
            val buyPremium = ViewLookup.findChildViewById<TextView>(R.id.buyPremium, view) ?: return@bindViews
            missingId = R.id.cancelAnyTime
            ViewLookup.findChildViewById<TextView>(R.id.cancelAnyTime, view) ?: return@bindViews
            missingId = R.id.constraintLayoutMonthly
            val constraintLayoutMonthly =
                ViewLookup.findChildViewById<ConstraintLayout>(R.id.constraintLayoutMonthly, view) ?: return@bindViews
            missingId = R.id.constraintLayoutWeekly
            val constraintLayoutWeekly =
                ViewLookup.findChildViewById<ConstraintLayout>(R.id.constraintLayoutWeekly, view) ?: return@bindViews
            missingId = R.id.continueWithAd
            val continueWithAd = ViewLookup.findChildViewById<TextView>(R.id.continueWithAd, view) ?: return@bindViews
            missingId = R.id.heading
            ViewLookup.findChildViewById<TextView>(R.id.heading, view) ?: return@bindViews
            missingId = R.id.headingLayout
            ViewLookup.findChildViewById<ConstraintLayout>(R.id.headingLayout, view) ?: return@bindViews
            missingId = R.id.imageViewPremiumBg
            val imageViewPremiumBg =
                ViewLookup.findChildViewById<ImageView>(R.id.imageViewPremiumBg, view) ?: return@bindViews
            missingId = R.id.iv_cross
            val ivCross = ViewLookup.findChildViewById<ImageView>(R.id.iv_cross, view) ?: return@bindViews
            missingId = R.id.leftSide
            ViewLookup.findChildViewById<ImageView>(R.id.leftSide, view) ?: return@bindViews
            missingId = R.id.lottieAnimationView
            ViewLookup.findChildViewById<LottieAnimationView>(R.id.lottieAnimationView, view) ?: return@bindViews
            missingId = R.id.map
            ViewLookup.findChildViewById<ImageView>(R.id.map, view) ?: return@bindViews
            missingId = R.id.millionPassword
            ViewLookup.findChildViewById<TextView>(R.id.millionPassword, view) ?: return@bindViews
            missingId = R.id.monthlySelected
            val monthlySelected = ViewLookup.findChildViewById<ImageView>(R.id.monthlySelected, view) ?: return@bindViews
            missingId = R.id.noPayment
            val noPayment = ViewLookup.findChildViewById<TextView>(R.id.noPayment, view) ?: return@bindViews
            missingId = R.id.noPaymentMonthly
            val noPaymentMonthly = ViewLookup.findChildViewById<TextView>(R.id.noPaymentMonthly, view) ?: return@bindViews
            missingId = R.id.priceWeekly
            val priceWeekly = ViewLookup.findChildViewById<TextView>(R.id.priceWeekly, view) ?: return@bindViews
            missingId = R.id.priceYearly
            val priceYearly = ViewLookup.findChildViewById<TextView>(R.id.priceYearly, view) ?: return@bindViews
            missingId = R.id.privacyandterms
            val privacyandterms = ViewLookup.findChildViewById<TextView>(R.id.privacyandterms, view) ?: return@bindViews
            missingId = R.id.rightSide
            ViewLookup.findChildViewById<ImageView>(R.id.rightSide, view) ?: return@bindViews
            missingId = R.id.scrollView
            ViewLookup.findChildViewById<ScrollView>(R.id.scrollView, view) ?: return@bindViews
            missingId = R.id.seamLessExp
            ViewLookup.findChildViewById<TextView>(R.id.seamLessExp, view) ?: return@bindViews
            missingId = R.id.tvCancel
            ViewLookup.findChildViewById<TextView>(R.id.tvCancel, view) ?: return@bindViews
            missingId = R.id.tvDetailWeekly
            val tvDetailWeekly = ViewLookup.findChildViewById<TextView>(R.id.tvDetailWeekly, view) ?: return@bindViews
            missingId = R.id.tvDetailWeeklyDone
            val tvDetailWeeklyDone =
                ViewLookup.findChildViewById<TextView>(R.id.tvDetailWeeklyDone, view) ?: return@bindViews
            missingId = R.id.tvDetailYearly
            val tvDetailYearly = ViewLookup.findChildViewById<TextView>(R.id.tvDetailYearly, view) ?: return@bindViews
            missingId = R.id.tvDetails
            ViewLookup.findChildViewById<TextView>(R.id.tvDetails, view) ?: return@bindViews
            missingId = R.id.txtYearly
            ViewLookup.findChildViewById<TextView>(R.id.txtYearly, view) ?: return@bindViews
            missingId = R.id.userfriendly
            ViewLookup.findChildViewById<TextView>(R.id.userfriendly, view) ?: return@bindViews
            missingId = R.id.weeklySelected
            val weeklySelected = ViewLookup.findChildViewById<ImageView>(R.id.weeklySelected, view) ?: return@bindViews
            missingId = R.id.wifisignals
            ViewLookup.findChildViewById<TextView>(R.id.wifisignals, view) ?: return@bindViews

            // The cast requires the layout root to be a ConstraintLayout; views above that were
            // only checked for presence are not kept.
            val rootLayout = view as ConstraintLayout
            binding = FragmentPremiumScreenBinding(
                rootLayout,
                buyPremium,
                constraintLayoutMonthly,
                constraintLayoutWeekly,
                continueWithAd,
                imageViewPremiumBg,
                ivCross,
                monthlySelected,
                noPayment,
                noPaymentMonthly,
                priceWeekly,
                priceYearly,
                privacyandterms,
                tvDetailWeekly,
                tvDetailWeeklyDone,
                tvDetailYearly,
                weeklySelected
            )
            return rootLayout
        }
        // Reached only after a failed lookup; getResourceName yields the fully qualified resource
        // name, and returning null leaves binding unset.
        ErrorReporter.reportError("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }


    override fun onDestroyView() {
        // Takes the pending close-button runnable off the view's queue so it cannot run against a
        // view that is being destroyed.
        val closeIcon = binding?.closeIcon
        closeIcon?.let { closeButtonView ->
            animationRunnable?.let { runnable ->
                closeButtonView.removeCallbacks(runnable)
            }
        }
        animationRunnable = null
        activity?.let {
            (it as? MainActivity)?.let { mainActivity ->
                if (mainActivity.isEdgeToEdge) {
                    mainActivity.isEdgeToEdge = false
                    mainActivity.findViewById<View>(R.id.mainActivity)?.let { mainView ->
                        ViewCompat.requestApplyInsets(mainView)
                    }
                }
            }
            // Restores the normal status bar colour, picking the night colour only when
            // getThemeName returns "dark".
            val color = it.getColor(
                if (getThemeName(it) == "dark") R.color.status_bar_color_night else R.color.status_bar_color_day
            )
            it.window.statusBarColor = color
            applySystemBarsTheme(it)
            showStatusBars(it)
        }
        // binding is cleared after super.onDestroyView, and the back callback is removed because
        // it was registered against the activity, not the view.
        super.onDestroyView()
        binding = null
        backCallback?.remove()
        backCallback = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { current ->
            current.createDeviceProtectedStorageContext()
                .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)

            // priceMicro holds millionths of the currency unit; the Long division truncates, so
            // 29_990_000 micros gives 29.
            val yearlyPrice = ProductPriceRepository.getPriceInfo("yearly", null)
            val yearlyValue: Long? = if (yearlyPrice != null) yearlyPrice.priceMicro / 1000000 else null
            Log.d("BillingTag", "BillingPrice getYearlyProductPrice ${yearlyValue} and before divide actual value is ${yearlyValue}")
            val percentageValue =
                if (yearlyValue != null) {
                    ((100 * yearlyValue) / yearlyValue).toFloat()
                } else {
                    null
                }

            Log.d("BillingTag", "BillingPrice percentageValue is ${percentageValue.toString()}")

            val priceString =
                yearlyValue?.toFloat()?.let {
                    // A currency code switches on a "Rs " prefix; formatPrice receives the
                    // truncated whole-unit value as a Float.
                    if (yearlyPrice?.currencyCode != null) {
                        "Rs " + BillingUtils.formatPrice(it)
                    } else {
                        BillingUtils.formatPrice(it)
                    }
                }


            // The same weekly price string feeds priceWeekly and billedWeeklyText below.
            val weeklyPricePerWeek = BillingUtils.getWeeklyPrice(current)

            current.createDeviceProtectedStorageContext()
                .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
            val yearlyPriceNew = ProductPriceRepository.getPriceInfo("yearly", null)
            val   yearlyPriceString = yearlyPriceNew?.price?.toString()

            Log.d(
                "Price check",
                "premiumPriceFetch:   weeklyPrice::::${weeklyPricePerWeek},   yearlyPricePerWeek :::::${priceString},  yearlyPriceString:::::::${yearlyPriceString} "
            )


            // Format and set the prices
            binding!!.priceYearly.text =
                "${priceString.toString()}${activity?.resources?.getString(R.string.per_year_new)}"

            binding!!.priceWeekly.text =
                "${weeklyPricePerWeek.toString()}${activity?.resources?.getString(R.string.per_week)}"

            // These two texts are fixed strings; their visibility is adjusted later when no trial
            // is offered.
            binding!!.billedYearlyText.text =
                activity?.resources?.getString(R.string.billed_every_year_auto_renewal)

            binding!!.trialText.text =
                activity?.resources?.getString(R.string._3_days_free_trial_auto_renewal)

            binding!!.billedWeeklyText.text =
                "${weeklyPricePerWeek.toString()} ${activity?.resources?.getString(R.string.billed_every_week_auto_renewal)}"
        }
        // fromSplash is read once here and captured by the listeners, so a later change to that
        // preference does not affect them.
        activity?.let { safeActivity ->
            val fromSplash = sharedPref.isFromSplash()
            // From splash the user is routed onward by proceedFromSplash; otherwise the press goes
            // through the back dispatcher, reaching backCallback.
            binding!!.closeIcon.setOnClickListener(View.OnClickListener l@{
                if (fromSplash) {
                    proceedFromSplash()
                    return@l
                }
                safeActivity.onBackPressedDispatcher.onBackPressed()
            })


            if (activity != null) {
                // A view keeps a single click listener, so the continueWithAd listener set further
                // down replaces this one with the same behaviour.
                binding!!.continueWithAd.setOnClickListener(DebouncedClickListener(600L) {
                    if (fromSplash) {
                        proceedFromSplash()
                    } else {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                })
            }

            // Savings example: yearly 29_990_000 micros gives 29, divided by 52.14 gives about
            // 0.556 per week; weekly 2_990_000 gives 2.99; (2.99 - 0.556) * 100 / 2.99 is about
            // 81.4, shown rounded as 81.
            activity?.let { mAct ->
                val savedTextView = binding!!.savedText
                val savedAmount = mAct.resources.getString(R.string.saved)
                mAct.createDeviceProtectedStorageContext()
                    .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
                val yearlyPrice = ProductPriceRepository.getPriceInfo("yearly", null)
                val yearlyValue: Long? = if (yearlyPrice != null) yearlyPrice.priceMicro / 1000000 else null
                // 52.14 is the number of weeks in a 365-day year (365 / 7); the truncated yearly
                // whole-unit value is spread over it.
                val weeklyPriceYearly = if (yearlyValue != null) yearlyValue / 52.14 else null
                mAct.createDeviceProtectedStorageContext()
                    .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
                val weeklyPrice = ProductPriceRepository.getPriceInfo("weekly", null)
                // The weekly price keeps its fraction by dividing by a Double, unlike the yearly
                // value above.
                val diffPerWeek = if (weeklyPrice != null) weeklyPrice.priceMicro / 1_000_000.0 else null
                // The result stays null unless both the weekly and yearly prices are cached.
                val actualSavedPercentage: Double? = if (
                    diffPerWeek != null && weeklyPriceYearly != null
                ) {
                    (diffPerWeek - weeklyPriceYearly) * 100.0 / diffPerWeek
                } else {
                    null
                }

                Log.d("BillingTag", "BillingPrice updatedWeeklyPrice $diffPerWeek and  actual value is $yearlyValue")
                Log.d("BillingTag", "BillingPrice percentage $actualSavedPercentage")

                // roundToLong rounds to the nearest whole percent, e.g. 81.4 becomes 81.
                val roundedActualSavedPercentage = actualSavedPercentage?.let {
                    it.roundToLong()
                }

                val statesOfAmericaText = mAct.resources.getString(R.string.per_week_2)
                savedTextView.text = "$savedAmount $roundedActualSavedPercentage% $statesOfAmericaText"
            }




            // The weekly plan starts selected; the two layouts get PremiumClickListener with codes
            // 1 and 2, and the privacy link later gets 0.
            binding!!.weeklyLayout.isSelected = true
            binding!!.monthlyLayout.isSelected = false

            binding!!.weeklyLayout.setOnClickListener(
                PremiumClickListener(
                    this,
                    1
                )
            )

            binding!!.monthlyLayout.setOnClickListener(
                PremiumClickListener(
                    this,
                    2
                )
            )


            // This listener, wrapped in the same 600L DebouncedClickListener, is the one that
            // stays on continueWithAd.
            binding!!.continueWithAd.setOnClickListener(DebouncedClickListener(600L) {
                if (fromSplash) proceedFromSplash() else safeActivity.onBackPressedDispatcher.onBackPressed()
            })

            // The purchase button starts the selected plan's purchase.
            binding!!.buyPremium.setOnClickListener(DebouncedClickListener(600L, SwitchTask(12, this)::invoke))
        }


        //offer conditions
        val currentActivity = activity
        if (currentActivity != null) {
            // From splash the alternate plan code is used, otherwise the default; clamping to 0..8
            // maps e.g. 12 to 8 and -3 to 0.
            val offerType = if (sharedPref.isFromSplash()) AppRuntime.alternatePlanCode else AppRuntime.defaultPlanCode
            val boundedOfferType = MathUtils.clamp(offerType, 0, 8)
            val weeklyTrialPrice = BillingUtils.getWeeklyTrialPrice(currentActivity)
            Log.d("checkOfferFree", "initClicks: offer is::::::: $weeklyTrialPrice")

            // When no trial is offered (code 8 or an empty weekly trial price) the trial and
            // no-payment texts are hidden and the plain weekly billing text is shown instead.
            if (boundedOfferType == 8 || weeklyTrialPrice.isNullOrEmpty() ) {
                binding!!.trialText.visibility = View.GONE
                binding!!.noPaymentText.visibility = View.GONE
                binding!!.billedWeeklyText.visibility = View.VISIBLE
            }
        }









        // Enters edge-to-edge: transparent status bar with light icons, MainActivity flagged and
        // its insets re-dispatched, and WindowInsetsHandler applied to this root; onDestroyView
        // undoes the bar and flag changes.
        activity?.let { act ->
            applySystemBarsTheme(act)
            act.window.statusBarColor = Color.TRANSPARENT
            setLightStatusBarIcons(act, true)
            (act as? MainActivity)?.let { mainActivity ->
                if (!mainActivity.isEdgeToEdge) {
                    mainActivity.isEdgeToEdge = true
                    mainActivity.findViewById<View>(R.id.mainActivity)?.let { mainView ->
                        ViewCompat.requestApplyInsets(mainView)
                    }
                }
            }
            ViewCompat.setOnApplyWindowInsetsListener(binding!!.rootLayout, WindowInsetsHandler())
            binding!!.rootLayout.requestApplyInsets()
        }

        if (activity != null) {
            // The argument 5 selects a BackPressCallback case; the callback exists only when an
            // activity is attached.
            backCallback = BackPressCallback(this, 5)
        }
        activity?.let {
            // addCallback with the activity as owner keeps the callback registered for the
            // activity's lifetime, which is why onDestroyView removes it explicitly.
            it.onBackPressedDispatcher.addCallback(it, backCallback!!)
        }

        activity?.let { current ->
            val offerType = if (sharedPref.isFromSplash()) AppRuntime.alternatePlanCode else AppRuntime.defaultPlanCode
            val boundedOfferType = MathUtils.clamp(offerType, 0, 8)

            val offerFree = boundedOfferType == 8
            // Example: plan code 8 gives 1 regardless of price; code 3 with a non-empty weekly
            // trial price gives 3; code 3 with none gives 1.
            trialState = if (offerFree) {
                1
            } else {
                val weeklyTrialPrice = BillingUtils.getWeeklyTrialPrice(current)
                if (weeklyTrialPrice.isNullOrEmpty()) 1 else 3
            }
        }

        // The purchase button text depends on whether a trial offer is available.
        activity?.let { current ->
            val offerType = if (sharedPref.isFromSplash()) AppRuntime.alternatePlanCode else AppRuntime.defaultPlanCode
            val boundedOfferType = MathUtils.clamp(offerType, 0, 8)
            val offerFree = boundedOfferType == 8

            // The label reads continue when no trial is offered and start free trial when a weekly
            // trial price exists.
            if (offerFree) {
                binding!!.buyPremium.text = current.getString(R.string.continue_1)
            } else {
                val weeklyTrialPrice = BillingUtils.getWeeklyTrialPrice(current)
                if (weeklyTrialPrice.isNullOrEmpty()) {
                    binding!!.buyPremium.text = current.getString(R.string.continue_1)
                } else {
                    binding!!.buyPremium.text = current.getString(R.string.start_free_trial)
                }
            }
        }

        // Marks the weekly check mark as selected to match the preselected weekly layout.
        binding!!.weeklySelected.isSelected = true
        // OR-ing keeps the existing paint flags and adds only the underline.
        binding!!.privacyandterms.paintFlags =
            binding!!.privacyandterms.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding!!.privacyandterms.setOnClickListener(
            PremiumClickListener(
                this,
                0
            )
        )



        // Setup animation for the close button
        val closeIcon = binding!!.closeIcon
        // Removing the previous runnable first prevents two scheduled animations from running on
        // the close icon.
        animationRunnable?.let { runnable -> closeIcon.removeCallbacks(runnable) }
        val fromSplash = sharedPref.isFromSplash()
        // AdScheduler.schedule receives the close icon, the continue button and the splash flag,
        // and returns the Runnable it scheduled.
        animationRunnable = AdScheduler.schedule(
            binding!!.closeIcon,
            binding!!.continueWithAd, fromSplash
        )


        // Plan code 8 is rechecked at the end so the no-trial texts, trialState 1 and the continue
        // label hold after all earlier setup.
        val offerType = if (sharedPref.isFromSplash()) AppRuntime.alternatePlanCode else AppRuntime.defaultPlanCode
        val boundedOfferType = MathUtils.clamp(offerType, 0, 8)
        if (boundedOfferType == 8) {
            binding!!.trialText.visibility = View.GONE
            binding!!.noPaymentText.visibility = View.GONE
            binding!!.billedWeeklyText.visibility = View.VISIBLE

            trialState = 1

            activity?.let { current ->
                binding!!.buyPremium.text = current.getString(R.string.continue_1)
            }
        }
    }



    /**
     * Shows an account-not-logged-in snackbar on the root layout; requires binding to be set.
     */
    override fun refresh() {
        activity?.let {
            val message = it.resources.getString(R.string.account_not_login)
            Snackbar.make(binding!!.rootLayout, message, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Counts every navigation home in HomeScreenCount and logs an analytics event for the first
     * ten; from splash with the remote flag on, an interstitial is shown instead of navigating
     * directly.
     */
    fun navigateHome(isFromSplashScreen: Boolean) {
        val activity = activity ?: return
        val counter = sharedPref.prefs.getInt("HomeScreenCount", 0)

        // The count is written before any navigation; core-ktx edit applies asynchronously by
        // default.
        sharedPref.prefs.edit {
            putInt("HomeScreenCount", counter + 1)
        }

        // Example: a stored count of 0 logs home_screen_first_time_oncreate, 9 logs the tenth
        // event, and 10 or more logs nothing.
        if (counter < 10) {
            val index = counter + 1
            val suffix = when (index) {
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
                else -> "$index"
            }
            AnalyticsLogger.logEvent(this, "home_screen_${suffix}_time_oncreate")
        }

        if (isFromSplashScreen && ScreenRemoteConfig.showInterstitial) {
            // PremiumDismissHandler(this, 2) is passed as the ad callback, with "premium" as the
            // placement name and 10 as the last argument.
            InterstitialAdManager.showInterstitialAd(
                activity,
                "premium",
                PremiumDismissHandler(this, 2),
                10
            )
        } else {
            // The bottom navigation, reached through the static MainActivity instance, is made
            // visible before moving to the home fragment.
            MainActivity.instance?.binding?.bottomNavigation?.visibility = View.VISIBLE
            findNavController().navigate(R.id.homeFragment)
        }
    }

    /**
     * Routes the user onward after the splash flow: splash ad type 2 shows an interstitial with
     * PremiumDismissHandler case 0, type 3 goes to the language or home screen, and any other
     * value calls navigateHome(true).
     */
    fun proceedFromSplash() {
        val activity = activity ?: return
        when (ScreenRemoteConfig.splashAdType) {
            2 -> InterstitialAdManager.INSTANCE.showInterstitialAdInternal(
                activity,
                ScreenRemoteConfig.interstitialAdId,
                "splash_screen",
                true,
                PremiumDismissHandler(this, 0)
            )
            3 -> navigateToLanguageOrHome()
            else -> navigateHome(true)
        }
    }

    fun navigateToLanguageOrHome() {
        // Defaults to true when the preference was never written.
        val afterSplashScreen = sharedPref.prefs.getBoolean("afterSplashScreen", true)
        // Example: afterSplashScreen false always gives HOME; true with showLanguageScreen gives
        // LANGUAGE; true without it gives HOME.
        val destination = when {
            !afterSplashScreen -> StartDestination.HOME
            ScreenRemoteConfig.showLanguageScreen -> StartDestination.LANGUAGE
            else -> StartDestination.HOME
        }
        when (destination) {
            StartDestination.LANGUAGE -> {
                val navController = findNavController()
                val args = bundleOf("firstTime" to "yes")
                // Popping up to the graph id without inclusion clears every destination above the
                // graph's root before the language screen opens.
                val navOptions = NavOptions.Builder().setPopUpTo(R.id.nav_graph, false).build()
                navController.navigate(R.id.onBoardingLanguageFragment, args, navOptions)
            }
            else -> navigateHome(false)
        }
    }


    /**
     * Offers a one-time free-trial dialog; if any condition fails it goes straight to
     * proceedFromSplash instead.
     */
    @SuppressLint("SetTextI18n")
    fun showTrialDialog() {
        val activity = activity ?: return
        val offerValue = BillingUtils.getWeeklyTrialPrice(activity)
        val isEnabled = offerValue != null && offerValue.isNotEmpty()
        // The dialog is skipped when no weekly trial price exists, first_time_in_app is false, it
        // was already shown in this process, or the remote config disables it.
        if (
            !isEnabled ||
            !sharedPref.prefs.getBoolean("first_time_in_app", true) ||
            trialDialogShown
            || !ScreenRemoteConfig.showMissTrialDialog
        ) {
            proceedFromSplash()
            return
        }

        // Logged only after all conditions pass, just before the dialog is built.
        AnalyticsLogger.logEvent(this, "premium_miss_trial_displayed")

        // Initialize the Dialog
        val dialog = context?.let { Dialog(it) }
        // The dialog layout is inflated with the fragment's layoutInflater and set as the content
        // of a non-cancelable dialog with a transparent background.
        val dialogBinding = DialogPremiumTrialFreeBinding.inflate(layoutInflater)
        dialog?.setContentView(dialogBinding.rootLayout)
        dialog?.setCancelable(false)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Set the dialog layout parameters
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Calculate and apply margin for the dialog width
        val nMargin: Int = resources.getDimensionPixelSize(R.dimen.n_margin)
        val screenWidth = resources.displayMetrics.widthPixels
        // Despite the name, this value is the dialog width: e.g. a 1080 px screen with a 48 px
        // n_margin gives 984 px; this setLayout overrides the earlier MATCH_PARENT width.
        val horizontalMargin = screenWidth - (nMargin * 2)
        dialog?.window?.setLayout(horizontalMargin, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Set the price text in the dialog
        dialogBinding.priceText.text =
            BillingUtils.getWeeklyPrice(requireActivity()) + getString(R.string.week_after_free_3_days_trial)

        // Close icon click listener
        dialogBinding.closeIcon.setOnClickListener {
            // Closing the dialog still moves the user on, exactly as if the dialog had been
            // skipped.
            dialog?.dismiss()
            proceedFromSplash()
        }

        // Button click listener
        dialogBinding.btnFreeTrial.setOnClickListener(ClickHandler3(3, this, dialogBinding))

        // Show the dialog
        dialog?.show()

        // Mark the trial dialog as shown
        trialDialogShown = true
    }


    companion object {
        /**
         * Kept in the companion, so the flag survives fragment recreation and limits the dialog to
         * once per process.
         */
        var trialDialogShown = false
    }

}
