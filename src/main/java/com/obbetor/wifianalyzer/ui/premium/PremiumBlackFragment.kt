/*
 * Builds a premium offer screen from the fragment_premium_black layout, binding its views by hand
 * instead of through a generated binding. onCreateView checks each required view in order; if one
 * is missing, it reports that view's resource name and returns no view. onViewCreated then starts
 * the base-class premium logic and uses the plan code and login token to decide whether a first
 * free trial is offered. That decision sets mode, the price text and the button label, and the
 * close and continue clicks are then wired. binding is usable only between onCreateView and
 * onDestroyView.
 */
package com.obbetor.wifianalyzer.ui.premium

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obbetor.wifianalyzer.R
import unnamed.AppRuntime
import unnamed.BillingUtils
import unnamed.ClickActionListener
import unnamed.DebouncedClickListener
import unnamed.DialogPremiumTrialFreeBinding
import unnamed.DispatchingLambda
import unnamed.HiltFragmentBase2
import unnamed.MathUtils
import unnamed.PremiumFragment
import unnamed.ResourceErrorReporter
import unnamed.ViewFinder

class PremiumBlackFragment : HiltFragmentBase2() {

    /**
     * Set only when every required view was found; cleared in onDestroyView.
     */
    private var _binding: DialogPremiumTrialFreeBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView succeeds or after onDestroyView.
     */
    private val binding get() = _binding!!

    override val screenId get() = R.id.premiumBlackFragment
    override val premiumRootLayout get() = binding.rootLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_premium_black, container, false)

        // Bind the required views; the first missing one is reported by its resource name
        var missingId = R.id.bottomSection
        // missingId is updated before each lookup, so when return@run leaves the block it names
        // the view that failed; for example, if ivCross is absent, missingId holds R.id.ivCross.
        // Views checked without being kept are only verified to exist.
        run {
            if ((ViewFinder.findChildViewById(R.id.bottomSection, view) as LinearLayout?) == null) return@run
            missingId = R.id.btnContinue
            val btnContinue = ViewFinder.findChildViewById(R.id.btnContinue, view) as TextView? ?: return@run
            missingId = R.id.featuresContainer
            if ((ViewFinder.findChildViewById(R.id.featuresContainer, view) as LinearLayout?) == null) return@run
            missingId = R.id.ivCross
            val ivCross = ViewFinder.findChildViewById(R.id.ivCross, view) as ImageView? ?: return@run
            missingId = R.id.tvFooter
            if ((ViewFinder.findChildViewById(R.id.tvFooter, view) as TextView?) == null) return@run
            missingId = R.id.tvPrice
            val tvPrice = ViewFinder.findChildViewById(R.id.tvPrice, view) as TextView? ?: return@run
            missingId = R.id.tvSecureWifi
            if ((ViewFinder.findChildViewById(R.id.tvSecureWifi, view) as TextView?) == null) return@run
            missingId = R.id.tvUnlockTitle
            if ((ViewFinder.findChildViewById(R.id.tvUnlockTitle, view) as TextView?) == null) return@run
            missingId = R.id.tvWithoutLimits
            if ((ViewFinder.findChildViewById(R.id.tvWithoutLimits, view) as TextView?) == null) return@run

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val root = view as ConstraintLayout
            _binding = DialogPremiumTrialFreeBinding(root, btnContinue, ivCross, tvPrice)
            // Returns out of onCreateView itself, so the error report below runs only when a
            // lookup failed.
            return root
        }
        ResourceErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // With a null view the fragment manager does not call onViewCreated, so binding is never
        // read there.
        return null
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1. Initialize Premium Logic from base
        initPremiumScreen()

        // 2. UI Styling
        applyStatusBarColor(Color.parseColor("#0D102A"), binding.rootLayout)

        // 3. Logic for State and Pricing
        val productId = if (sharedPref.isFromSplash()) AppRuntime.alternatePlanCode else AppRuntime.defaultPlanCode
        // The code is clamped to 0..8 before the comparison, so an out-of-range value like 12
        // becomes 8 and -3 becomes 0; only 6 counts as the trial plan.
        val isTrialActiveId = MathUtils.clamp(productId, 0, 8) == 6

        // A trial is offered only when the plan code is 6 and a login token exists.
        val isFirstTrialAvailable = isTrialActiveId && hasLoginToken()

        // 4. Update Mode
        mode = resolveState(isFirstTrialAvailable)

        // 5. Update UI Text
        val weeklyPrice = activity?.let { BillingUtils.getWeeklyPrice(it) } ?: ""

        binding.priceText.text = if (isFirstTrialAvailable) {
            getString(R.string.black_price_with_trial, weeklyPrice)
        } else {
            getString(R.string.black_price_weekly, weeklyPrice)
        }

        binding.btnFreeTrial.text = if (isFirstTrialAvailable) {
            getString(R.string.continue_for_free)
        } else {
            getString(R.string.continue_1)
        }

        // 6. Click Listeners
        attachAnchor(binding.closeIcon)

        binding.closeIcon.setOnClickListener(ClickActionListener(4, this))

        // The continue button is wired only while attached; each click passed on by the debounced
        // listener builds and invokes a new DispatchingLambda(6, this).
        if (activity != null) {
            binding.btnFreeTrial.setOnClickListener(
                DebouncedClickListener(
                    600L,
                    { DispatchingLambda(6, this)() })
            )
        }
    }
}
