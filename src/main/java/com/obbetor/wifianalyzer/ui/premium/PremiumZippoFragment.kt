/*
 * Premium purchase screen that labels its comparison rows and offers either a trial or a plain
 * weekly price. A plan code comes from AppRuntime: the alternate code when sharedPref reports a
 * start from the splash, the default code otherwise. The code is clamped to 0..8, and the trial is
 * on only when it equals 3 and hasLoginToken() is true. That flag feeds resolveState into mode and
 * picks the price line and button label. The close button calls hasLoginState and the continue
 * button calls startPurchase.
 */
package com.obbetor.wifianalyzer.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.FragmentPremiumZippoBinding
import unnamed.AppRuntime
import unnamed.BillingUtils
import unnamed.DebouncedClickListener
import unnamed.MathUtils
import unnamed.PremiumFragment

class PremiumZippoFragment : PremiumFragment() {

    override val screenId get() = R.id.premiumZippoFragment

    /**
     * Holds views only between onCreateView and onDestroyView, so the fragment does not keep a
     * destroyed view hierarchy alive.
     */
    private var binding: FragmentPremiumZippoBinding? = null

    /**
     * The non-null assertion throws if this is read before onCreateView or after onDestroyView.
     */
    override val premiumRootLayout: ConstraintLayout get() = binding!!.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewBinding = FragmentPremiumZippoBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPremiumScreen()
        binding!!.let { ui ->
            val context = requireContext()

            val rootLayout = ui.root

            applyStatusBarColor(
                context.getColor(R.color.background),
                rootLayout
            )

            // Set localized labels for Zippo compare rows
            ui.rowAds.label.setText(R.string.ads_free_version)
            ui.rowPasswords.label.setText(R.string.millions_of_wifi_passwords_)
            ui.rowSeamless.label.setText(R.string.seamless_experience)
            ui.rowFriendly.label.setText(R.string.user_friendly_interface)
            ui.rowMaps.label.setText(R.string.wifi_signal_maps)

            // Trial pricing only when the resolved mode is 3 and a login token is present
            val research =
                if (sharedPref.isFromSplash()) AppRuntime.alternatePlanCode else AppRuntime.defaultPlanCode
            // For example, a code of 12 clamps to 8 and gives no trial, while 3 with a login token
            // enables it and 3 without one does not.
            val trialEnabled =
                MathUtils.clamp(research, 0, 8) == 3
                    && hasLoginToken()
            // mode is resolved from the same flag that picks the texts below, so the stored mode
            // and the shown offer agree.
            mode = resolveState(trialEnabled)

            // Falls back to an empty string when the fragment has no activity or no weekly price
            // is returned, so both format strings still get an argument.
            val priceText = activity?.let { BillingUtils.getWeeklyPrice(it) ?: "" } ?: ""

            // ── Price line ────────────────────────────────────────────────────
            if (trialEnabled) {
                ui.tvPriceLine.text =
                    getString(R.string.zippo_price_with_trial, priceText)
                ui.btnContinue.setText(R.string.continue_for_free)
            } else {
                ui.tvPriceLine.text =
                    getString(R.string.zippo_price_weekly, priceText)
                ui.btnContinue.setText(R.string.continue_1)
            }

            attachAnchor(ui.ivCross)

            // ── Close ─────────────────────────────────────────────────────────
            ui.ivCross.setOnClickListener { hasLoginState() }

            // The listener is installed only if attached now; the check inside it repeats this at
            // tap time because the fragment can detach before the tap.
            if (activity != null) {
                ui.btnContinue.setOnClickListener(DebouncedClickListener(600L) {
                    activity ?: return@DebouncedClickListener
                    startPurchase()
                })
            }
        }
    }
}
