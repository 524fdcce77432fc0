/*
 * Builds a weekly subscription screen with an optional free-trial switch, binding its views by
 * hand and wrapping each included feature row in its own FeatureRowBinding. onCreateView checks
 * each required view in order; if one is missing, it reports that view's resource name and returns
 * no view. onViewCreated labels the feature rows and decides from the plan code whether the trial
 * switch is shown. It then seeds trialEnabled and renders once through updatePlanViews.
 * trialEnabled is the state shared between the switch listener and updatePlanViews: each toggle
 * stores the new value and re-runs updatePlanViews, which recomputes mode and rewrites the price,
 * subtitle, status, footer, button and legal texts for the current state.
 */
package com.obbetor.wifianalyzer.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.FeatureRowBinding
import com.obbetor.wifianalyzer.databinding.FragmentPremiumWeeklySliderBinding
import unnamed.AppRuntime
import unnamed.BillingUtils
import unnamed.ClickActionListener
import unnamed.DebouncedClickListener
import unnamed.DispatchingLambda
import unnamed.HiltWeeklySliderFragmentBase
import unnamed.MathUtils
import unnamed.PremiumFragment
import unnamed.ResourceErrorReporter
import unnamed.ViewFinder

class PremiumWeeklySliderFragment : HiltWeeklySliderFragmentBase() {

  /**
   * Set only when every required view was found; cleared in onDestroyView.
   */
  private var _binding: FragmentPremiumWeeklySliderBinding? = null
  /**
   * Throws NullPointerException if read outside the view's lifetime.
   */
  private val binding get() = _binding!!

  override val screenId get() = R.id.premiumWeeklySliderFragment
  override val premiumRootLayout get() = binding.root

  /**
   * The default is overwritten in onViewCreated before the first render.
   */
  var trialEnabled: Boolean = true
  /**
   * Returns without changes when detached. Otherwise it picks one of three layouts: trial on;
   * weekly plan with the trial off; any other plan, which hides the trial status column.
   */
  private fun updatePlanViews() {
    val activity = getActivity() ?: return
    // An empty string stands in when getWeeklyPrice returns null, so the format strings below
    // still get an argument.
    val weeklyPrice = BillingUtils.getWeeklyPrice(activity) ?: ""
    // Recomputed on every call so the base-class mode follows the switch.
    mode = resolveState(trialEnabled)

    val productId = if (sharedPref.isFromSplash()) AppRuntime.alternatePlanCode else AppRuntime.defaultPlanCode
    // Clamped to 0..8 first, so for example 9 becomes 8 and is not weekly; only code 1 takes the
    // middle branch.
    val isWeeklyFlow = MathUtils.clamp(productId, 0, 8) == 1

    binding.tvWeeklyPrice.text = getString(R.string.weekly_price_label, weeklyPrice)

    binding.tvSubtitle.text = if (trialEnabled) {
      getString(R.string.weekly_trial_subtitle, weeklyPrice)
    } else {
      getString(R.string.weekly_no_trial_subtitle, weeklyPrice)
    }

    if (trialEnabled) {
      // Free trial enabled
      binding.trialStatusColumn.visibility = View.VISIBLE
      binding.tvTrialStatus.setText(R.string.trial_enabled)
      binding.tvNoPayment.visibility = View.VISIBLE
      binding.tvNoPayment.setText(R.string._no_payment_now)
      binding.tvFooter.visibility = View.VISIBLE
      // In the trial state, the footer repeats the no-payment text shown in tvNoPayment.
      binding.tvFooter.setText(R.string._no_payment_now)
      binding.btnContinue.setText(R.string.continue_for_free)
      binding.tvLegal.text = getString(R.string.weekly_legal_with_trial, weeklyPrice)
    } else if (isWeeklyFlow) {
      // Trial toggle OFF
      binding.trialStatusColumn.visibility = View.VISIBLE
      binding.tvTrialStatus.setText(R.string.trial_disabled)
      binding.tvNoPayment.visibility = View.VISIBLE
      binding.tvNoPayment.setText(R.string.cancel_anytime)
      binding.tvFooter.visibility = View.VISIBLE
      binding.tvFooter.setText(R.string.weekly_footer_trial_off)
      binding.btnContinue.setText(R.string.continue_1)
      binding.tvLegal.setText(R.string.weekly_legal_no_trial)
    } else {
      // Fallback (non-weekly flow)
      binding.trialStatusColumn.visibility = View.GONE
      binding.tvFooter.visibility = View.VISIBLE
      binding.tvFooter.setText(R.string.weekly_footer_no_trial)
      binding.btnContinue.setText(R.string.continue_1)
      binding.tvLegal.setText(R.string.weekly_legal_no_trial)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val v = inflater.inflate(R.layout.fragment_premium_weekly_slider, container, false)

    // Bind the required views; the first missing one is reported by its resource name
    var missingId = R.id.bottomSection
    // missingId is updated before each lookup, so a failed lookup leaves it naming that view; for
    // example, a missing rowMaps reports R.id.rowMaps. Views checked without being kept are only
    // verified to exist.
    run {
      if ((ViewFinder.findChildViewById(R.id.bottomSection, v) as LinearLayout?) == null) return@run
      missingId = R.id.btnContinue
      val btnContinue = ViewFinder.findChildViewById(R.id.btnContinue, v) as TextView? ?: return@run
      missingId = R.id.ivCross
      val ivCross = ViewFinder.findChildViewById(R.id.ivCross, v) as ImageView? ?: return@run
      missingId = R.id.ivHero
      if ((ViewFinder.findChildViewById(R.id.ivHero, v) as ImageView?) == null) return@run
      missingId = R.id.planCard
      if ((ViewFinder.findChildViewById(R.id.planCard, v) as LinearLayout?) == null) return@run
      missingId = R.id.rowAds
      // Row lookups keep a plain View because each row is an included layout that
      // FeatureRowBinding.bind wraps to reach its label.
      val rowAdsView: View = ViewFinder.findChildViewById(R.id.rowAds, v) ?: return@run
      val rowAds = FeatureRowBinding.bind(rowAdsView)
      missingId = R.id.rowFriendly
      val rowFriendlyView: View = ViewFinder.findChildViewById(R.id.rowFriendly, v) ?: return@run
      val rowFriendly = FeatureRowBinding.bind(rowFriendlyView)
      missingId = R.id.rowMaps
      val rowMapsView: View = ViewFinder.findChildViewById(R.id.rowMaps, v) ?: return@run
      val rowMaps = FeatureRowBinding.bind(rowMapsView)
      missingId = R.id.rowPasswords
      val rowPasswordsView: View = ViewFinder.findChildViewById(R.id.rowPasswords, v) ?: return@run
      val rowPasswords = FeatureRowBinding.bind(rowPasswordsView)
      missingId = R.id.rowSeamless
      val rowSeamlessView: View = ViewFinder.findChildViewById(R.id.rowSeamless, v) ?: return@run
      val rowSeamless = FeatureRowBinding.bind(rowSeamlessView)
      missingId = R.id.scrollContent
      if ((ViewFinder.findChildViewById(R.id.scrollContent, v) as ScrollView?) == null) return@run
      missingId = R.id.switchTrial
      val switchTrial = ViewFinder.findChildViewById(R.id.switchTrial, v) as SwitchCompat? ?: return@run
      missingId = R.id.trialStatusColumn
      val trialStatusColumn = ViewFinder.findChildViewById(R.id.trialStatusColumn, v) as LinearLayout? ?: return@run
      missingId = R.id.trialToggleRow
      val trialToggleRow = ViewFinder.findChildViewById(R.id.trialToggleRow, v) as LinearLayout? ?: return@run
      missingId = R.id.tvEnableTrial
      if ((ViewFinder.findChildViewById(R.id.tvEnableTrial, v) as TextView?) == null) return@run
      missingId = R.id.tvFooter
      val tvFooter = ViewFinder.findChildViewById(R.id.tvFooter, v) as TextView? ?: return@run
      missingId = R.id.tvLegal
      val tvLegal = ViewFinder.findChildViewById(R.id.tvLegal, v) as TextView? ?: return@run
      missingId = R.id.tvNoPayment
      val tvNoPayment = ViewFinder.findChildViewById(R.id.tvNoPayment, v) as TextView? ?: return@run
      missingId = R.id.tvSubtitle
      val tvSubtitle = ViewFinder.findChildViewById(R.id.tvSubtitle, v) as TextView? ?: return@run
      missingId = R.id.tvTitle
      if ((ViewFinder.findChildViewById(R.id.tvTitle, v) as TextView?) == null) return@run
      missingId = R.id.tvTrialStatus
      val tvTrialStatus = ViewFinder.findChildViewById(R.id.tvTrialStatus, v) as TextView? ?: return@run
      missingId = R.id.tvWeeklyLabel
      if ((ViewFinder.findChildViewById(R.id.tvWeeklyLabel, v) as TextView?) == null) return@run
      missingId = R.id.tvWeeklyPrice
      val tvWeeklyPrice = ViewFinder.findChildViewById(R.id.tvWeeklyPrice, v) as TextView? ?: return@run
      missingId = R.id.tvWhatsIncluded
      if ((ViewFinder.findChildViewById(R.id.tvWhatsIncluded, v) as TextView?) == null) return@run

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      val root = v as ConstraintLayout
      _binding = FragmentPremiumWeeklySliderBinding(
        root, btnContinue, ivCross, rowAds, rowFriendly, rowMaps, rowPasswords, rowSeamless,
        switchTrial, trialStatusColumn, trialToggleRow, tvFooter, tvLegal, tvNoPayment,
        tvSubtitle, tvTrialStatus, tvWeeklyPrice
      )
      return root
    }
    // With a null view the fragment manager skips onViewCreated, so binding is never read there.
    ResourceErrorReporter.report("Missing required view with ID: " + v.resources.getResourceName(missingId))
    return null
  }

  override fun onDestroyView() {
    _binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initPremiumScreen()

    applyStatusBarColor(requireContext().getColor(R.color.background), binding.root)

    // Feature rows
    binding.rowAds.label.setText(R.string.ads_free_version)
    binding.rowPasswords.label.setText(R.string.millions_of_wifi_passwords_)
    binding.rowSeamless.label.setText(R.string.seamless_experience)
    binding.rowFriendly.label.setText(R.string.user_friendly_interface)
    binding.rowMaps.label.setText(R.string.wifi_signal_maps)

    // The trial toggle is only offered for the weekly plan code
    val productId = if (sharedPref.isFromSplash()) AppRuntime.alternatePlanCode else AppRuntime.defaultPlanCode
    // Only plan code 1, after clamping to 0..8, offers the trial switch.
    val isWeeklyFlowWithTrial = MathUtils.clamp(productId, 0, 8) == 1

    // Starts on only when a login token exists; for example, code 1 without a token shows the
    // switch turned off.
    trialEnabled = isWeeklyFlowWithTrial && hasLoginToken()

    binding.trialToggleRow.visibility = if (isWeeklyFlowWithTrial) View.VISIBLE else View.GONE
    // For other plans the switch row is hidden and the trial is forced off, so updatePlanViews
    // takes its fallback branch.
    if (!isWeeklyFlowWithTrial) {
      trialEnabled = false
    } else {
      // The checked state is set before the listener is attached, so seeding it does not fire
      // updatePlanViews; the explicit call below does the first render.
      binding.switchTrial.isChecked = trialEnabled
      binding.switchTrial.setOnCheckedChangeListener { _, isChecked ->
        trialEnabled = isChecked
        updatePlanViews()
      }
    }
    // Runs once after trialEnabled has its final starting value, so the texts match the switch.
    updatePlanViews()

    attachAnchor(binding.ivCross)
    binding.ivCross.setOnClickListener(ClickActionListener(5, this))

    // The continue button is wired only while attached; each click passed on by the debounced
    // listener builds and invokes a new DispatchingLambda(7, this).
    if (activity != null) {
      binding.btnContinue.setOnClickListener(
        DebouncedClickListener(
          600L,
          { DispatchingLambda(7, this)() })
      )
    }
  }
}
