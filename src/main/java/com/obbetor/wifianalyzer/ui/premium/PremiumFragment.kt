/*
 * Shows the premium purchase screen: it fills in a lifetime price line and wires buttons for
 * buying, closing, or continuing after an interstitial ad. The injected BillingUtilsIAP starts the
 * purchase, and its isPremium LiveData removes this screen once it reports true. Each resume
 * re-checks location permission through the injected Application. If neither fine nor coarse
 * location is granted, it clears the back stack through mainFragment and opens permissionFragment.
 * MainActivity.interstatialShow is set true in onViewCreated and false in onDestroyView, so it
 * stays true while this view exists.
 */
package com.obbetor.wifianalyzer.ui.premium

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.obbetor.wifianalyzer.InterstitialHelperNew
import com.obbetor.wifianalyzer.sharePref.SharePref
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.utils.Extensions.setOnOneClickListener
import com.google.android.gms.ads.appopen.AppOpenAd
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PremiumFragment : Hilt_PremiumFragment() {
    /**
     * Inflated on first access and kept for the life of the fragment instance, so every
     * onCreateView call returns the same root.
     */
    private val binding by lazy {
        com.obbetor.wifianalyzer.databinding.FragmentPremiumBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in onCreateView; the close handler checks isInitialized before using it.
     */
    lateinit var mNavController: NavController
    private var appOpenAd: AppOpenAd? = null

    @Inject
    lateinit var mContext: Application
    /**
     * Stays null unless the host activity is a MainActivity.
     */
    private var sharedPref: SharePref? = null

    @Inject
    lateinit var billingUtilsIAP: BillingUtilsIAP

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mNavController = findNavController()
        postAnalytics("premium_screen_on_create")
        postFragName("premium_fragment")
        (activity as? MainActivity)?.let {
            sharedPref = SharePref(it)
        }

        binding.btnContinue.setBackgroundResource(com.obbetor.wifianalyzer.R.drawable.ic_btn_premium)
        return binding.root
    }

    fun postAnalytics(click: String) {
        (activity as? MainActivity)?.postAnalytic(click)
    }

    fun postFragName(string: String) {
        (activity as? MainActivity)?.postFragNameAnalytic(string)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MainActivity.interstatialShow = true
        // Navigates up only while the current destination is still premiumFragment, so a tap that
        // lands after navigation has already moved away does nothing.
        binding.imgClose.setOnOneClickListener(activity) {
            val navController = findNavController()
            // Ensure the NavController is on the correct destination before navigating back
            if (navController.currentDestination?.id == com.obbetor.wifianalyzer.R.id.premiumFragment) {
                if (this::mNavController.isInitialized) {
                    mNavController.navigateUp()
                }
            }

        }
        // Built as HTML so the app name is shown in a separate color; when amountLifeTime is
        // empty, a single space is shown instead.
        binding.txtPurchasestart.text = HtmlCompat.fromHtml(
            if (BillingUtilsIAP.amountLifeTime != "") {
                (getString(com.obbetor.wifianalyzer.R.string.onetimepurchase) + " <font color='#FFC800'>" + getString(com.obbetor.wifianalyzer.R.string.wifi_analyzer) + "</font> " + getString(
                    com.obbetor.wifianalyzer.R.string.forr
                ) + " " + BillingUtilsIAP.amountLifeTime)
            } else {
                " "
            }, HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        activity?.let {
            binding.btnContinue.setOnOneClickListener(it) {
                postAnalytics("premium_continue_clicked")
                billingUtilsIAP.purchase(it)
            }
            binding.continueWithAds.setOnOneClickListener(it) {
                // The back press runs for every state string except "on_dismissed", so that state
                // leaves the user on this screen.
                InterstitialHelperNew.showAndLoadInterstitial(it) { state ->
                    if (state != "on_dismissed") {
                        postAnalytics("premium_conitnue_with_ads_clicked")
                        it.onBackPressed()
                    }
                }
            }
        }


        // Tied to viewLifecycleOwner, so emissions stop once the view is destroyed; only a true
        // value triggers navigation.
        billingUtilsIAP.isPremium.observe(viewLifecycleOwner) {
            if (it) {
                updateUser()
            }
        }
    }

    private fun updateUser() {
        val navController = findNavController()
        // Ensure you're on the correct destination before navigating
        if (navController.currentDestination?.id == com.obbetor.wifianalyzer.R.id.premiumFragment) {
            navController.popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Check the permission again when coming back after it was denied
        if (!checkLocationPermission()) {
            val navController = findNavController()
            // Ensure you're on the correct destination before navigating
            if (navController.currentDestination?.id == com.obbetor.wifianalyzer.R.id.premiumFragment) {
                // The true flag pops mainFragment itself as well before permissionFragment is
                // pushed.
                navController.popBackStack(com.obbetor.wifianalyzer.R.id.mainFragment, true)
                navController.navigate(com.obbetor.wifianalyzer.R.id.permissionFragment)
            }
        }
    }

    private fun checkLocationPermission(): Boolean {
        val fineLocationGranted = ContextCompat.checkSelfPermission(
            mContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val coarseLocationGranted = ContextCompat.checkSelfPermission(
            mContext,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Either permission is enough to stay on this screen.
        return fineLocationGranted || coarseLocationGranted
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here as the counterpart of the true set in onViewCreated.
        MainActivity.interstatialShow = false
    }


}
