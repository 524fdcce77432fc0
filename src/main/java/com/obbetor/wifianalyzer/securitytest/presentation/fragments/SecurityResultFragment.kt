/*
 * Shows the outcome of a Wi-Fi security test: a safe or unsafe icon, the status text passed in
 * through navigation arguments, and one row per check that is revealed with a tick or cross
 * animation. onCreateView refreshes the view model and, for users without purchases on a Wi-Fi,
 * cellular or Ethernet network, requests a native ad through NativeAdManager. onResume either
 * sends the user to the permission screen or registers this fragment as the app-wide ad callback,
 * which onNativeAdShown and onDestroyView clear again. onViewCreated saves the status through
 * MySettings and starts the row reveal and the view model flow collectors.
 */
package com.obbetor.wifianalyzer.securitytest.presentation.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obbetor.wifianalyzer.di.BaseApp
import com.obbetor.wifianalyzer.helpers.MySettings
import com.obbetor.wifianalyzer.securitytest.data.repo.SecurityTestRepoImp
import com.obbetor.wifianalyzer.securitytest.presentation.viewmodel.SecurityViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.FragmentSecurityResultBinding
import com.airbnb.lottie.LottieAnimationView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdConfigurations
import unnamed.AdLayoutStyle
import unnamed.BillingUtils
import unnamed.NativeAdCallback
import unnamed.NativeAdManager
import unnamed.ScreenRemoteConfig
import unnamed.logAnalyticsEvent
import unnamed.setToolbarTitle

/**
 * The fragment is the app-wide NativeAdCallback while it is resumed with location permission, so
 * ads loaded elsewhere in the app are delivered to onNativeAdLoaded here.
 */
@AndroidEntryPoint
class SecurityResultFragment : Hilt_SecurityResultFragment(), NativeAdCallback {
    /**
     * Used only to persist the "Safe" or "Un Safe" status in onViewCreated.
     */
    @Inject
    lateinit var mSettings: MySettings

    /**
     * Assigned in onCreateView, which runs before onViewCreated and onResume, the places that read
     * it.
     */
    private lateinit var mContext: Context
    /**
     * Non-null only between onCreateView and onDestroyView, so ad callbacks that can arrive later
     * have to check it first.
     */
    private var binding: FragmentSecurityResultBinding? = null
    private val viewModel by viewModels<SecurityViewModel>()
    private var navController: NavController? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSecurityResultBinding.inflate(inflater, container, false)
        // Called before the ad and flow setup so the view model starts reloading as soon as the
        // screen is built.
        viewModel.refreshData()
        mContext = requireContext()
        navController = findNavController()
        logAnalyticsEvent("security_scan_result_opened")


        // No ad is requested for users with purchases or when the fragment is not attached to an
        // activity; the container then keeps its layout visibility.
        activity?.let { context ->
            if (!BillingUtils.hasPurchases) {

                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // A null active network means there is no default network, so the ad container is
                // hidden instead.
                val network: Network? = connectivityManager.activeNetwork

                if (network != null) {
                    val capabilities =
                        connectivityManager.getNetworkCapabilities(network)

                    // Check for Wi-Fi, Cellular, or Ethernet
                    val isWiFi = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                    val isCellular = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                    val isEthernet = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true

                    // A remote config value of 0 turns the ad off; 2 selects layout FIVE_A, and
                    // any other non-zero value, such as 1, selects SEVEN_B.
                    if ((isWiFi || isCellular || isEthernet) && securityResultNativeAd != 0) {
                        Log.d("native_ad_log", "ifhomecalls")

                        val adConfig = AdConfigurations(
                            nativeContainer = binding!!.nativeAdContainer,
                            adMobContainer = binding!!.nativeAdContainer.adFrame,
                            adLayout = if (securityResultNativeAd == 2) AdLayoutStyle.FIVE_A else AdLayoutStyle.SEVEN_B,
                            adId = nativeAdType,
                            containerColor = context.getColor(R.color.primary_ad_color),
                            titleFontColor = context.getColor(R.color.text_color),
                            bodyFontColor = context.getColor(R.color.text_color),
                            CTABackgroundColor = Color.parseColor(nativeAdCtaColor)
                        )

                        // The completion callback ignores both of its arguments, so showing or
                        // hiding depends on the NativeAdCallback methods below.
                        NativeAdManager(context).showNativeAd(
                            "security_result_screen",
                            adConfig
                        ) { _, _ -> }

                    } else {
                        Log.d("native_ad_log", "elsehomecalls")

                        binding!!.nativeAdContainer.visibility = View.GONE

                    }
                } else {
                    Log.d("native_ad_log", "elsehomecalls")

                    binding!!.nativeAdContainer.visibility = View.GONE
                }
            }
        }
        Log.d("SecurityResultFragment", "onCreateView: SecurityResultFragment call 1")
        return binding!!.root
    }


    /**
     * Rebuilds the same configuration as onCreateView and fills the container with the delivered
     * ad, unless the view is gone or the ad type is 0.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        if (binding == null) return
        if (securityResultNativeAd == 0) {
            binding!!.nativeAdContainer.visibility = View.GONE
            return
        }

        // Stops when the fragment is detached, because colour lookups need an activity.
        val context = this@SecurityResultFragment.activity ?: return
        val adsView = binding!!.nativeAdContainer
        val adContainer = binding!!.nativeAdContainer.adFrame
        val adLayoutStyle = if (securityResultNativeAd == 2) AdLayoutStyle.FIVE_A else AdLayoutStyle.SEVEN_B
        val adType = nativeAdType
        val buttonColor = context.getColor(R.color.primary_ad_color)
        val headlineColor = context.getColor(R.color.text_color)
        val bodyColor = context.getColor(R.color.text_color)
        val newColour = Color.parseColor(nativeAdCtaColor)

        val config = AdConfigurations(
            nativeContainer = adsView,
            adMobContainer = adContainer,
            adLayout = adLayoutStyle,
            adId = adType,
            containerColor = buttonColor,
            titleFontColor = headlineColor,
            bodyFontColor = bodyColor,
            CTABackgroundColor = newColour
        )

        NativeAdManager(context).populateAdView(
            "security_result",
            ad,
            config
        )
    }

    /**
     * Hides the space reserved for the ad when it fails to load.
     */
    override fun onNativeAdFailed() {
        binding!!.nativeAdContainer.visibility = View.GONE
    }

    override fun onNativeAdShown() {
        // Unregisters this fragment once an ad has been shown, so later ads are not delivered
        // here.
        BaseApp.instance.nativeAdCallback = null
    }

    override fun onResume() {
        super.onResume()
        // Redirecting happens only when both fine and coarse location permissions are missing;
        // either one is enough to stay.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without location permission the result screen is replaced by the permission screen
            if (findNavController().currentBackStackEntry?.destination?.id == R.id.securityResultFragment) {
                // Pops the back stack down to and including mainFragment, then opens the
                // permission screen. The return below skips the ad callback registration.
                findNavController().popBackStack(R.id.mainFragment, true)
                findNavController().navigate(R.id.permissionFragment)
            }
            return
        }
        // Registered on every resume, so returning to this screen makes it the ad callback again.
        BaseApp.instance.nativeAdCallback = this
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The identity check keeps a callback registered by another screen from being cleared.
        if (BaseApp.instance.nativeAdCallback === this) BaseApp.instance.nativeAdCallback = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(binding!!.backToolbar, R.string.securitytest)

        // The isSecure flag picks the icon and saved status, and status supplies the displayed
        // text.
        val args: SecurityResultFragmentArgs by navArgs()
        if (args.isSecure) {
            // This scope is not tied to the fragment lifecycle, so the save keeps running on the
            // IO dispatcher even if the view is destroyed first.
            CoroutineScope(Dispatchers.IO).launch {
                mSettings.saveStatus("Safe")
            }
            binding!!.imgStatus.setImageDrawable(mContext.getDrawable(R.drawable.ic_security_status_tick))
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                mSettings.saveStatus("Un Safe")
            }
            binding!!.imgStatus.setImageDrawable(mContext.getDrawable(R.drawable.ic_security_status_cross))
        }
        binding!!.txtStatus.text = args.status

        lifecycleScope.launchWhenStarted {
            viewModel.isLoading.collect { }
        }
        // The reveal runs in its own coroutine, alongside the flow collectors started next to it.
        lifecycleScope.launch {
            revealResultsSequentially()
        }
        lifecycleScope.launch {
            viewModel.getSecurityInfoFlow().collect { }
        }
        lifecycleScope.launch {
            viewModel.progressFlow.collect { }
        }

    }

    /** Gives a result row the tick of a passed check or the cross of a failed one. */
    private fun showCheck(icon: LottieAnimationView, check: String) {
        // A check passes only when the flow's current value contains the entry "<check>=true"; a
        // missing entry or any other value shows the cross animation.
        val passed = viewModel.getSecurityInfoFlow().value.contains("$check=true")
        icon.setAnimation(if (passed) R.raw.test_success else R.raw.test_cross)
        icon.playAnimation()
    }

    // The tools screens' native ad settings from remote config.
    private val securityResultNativeAd: Int get() = ScreenRemoteConfig.nativeAdType
    /**
     * getString needs the fragment to be attached to a context.
     */
    private val nativeAdType: String get() = getString(R.string.inner_native_banner)
    private val nativeAdCtaColor: String get() = ScreenRemoteConfig.nativeCtaColor

    /**
     * Clears the loading flag, then sequentially reveals each result row
     * together with its tick or cross, with a delay between rows.
     */
    private suspend fun revealResultsSequentially() {
        // Marks loading as finished before the first row appears.
        viewModel.isLoading.value = false

        delay(0)

        // Rows are revealed in this fixed order, each with its icon's animation.
        binding!!.llAbnormal.visibility = View.VISIBLE
        showCheck(binding!!.imgSuccessAbnormal, SecurityTestRepoImp.CHECK_ABNORMAL)
        delay(0)

        binding!!.llDnshijacking.visibility = View.VISIBLE
        showCheck(binding!!.imgSuccessDnshihacking, SecurityTestRepoImp.CHECK_DNS_HIJACKING)
        delay(0)

        binding!!.llEncryption.visibility = View.VISIBLE
        showCheck(binding!!.imgSuccessEncryption, SecurityTestRepoImp.CHECK_ENCRYPTION)
        delay(0)

        binding!!.llPhishingwifi.visibility = View.VISIBLE
        showCheck(binding!!.imgSuccessPhishingwifi, SecurityTestRepoImp.CHECK_PHISHING_WIFI)
        delay(0)

        binding!!.llSslpinning.visibility = View.VISIBLE
        showCheck(binding!!.imgSuccessSslpinning, SecurityTestRepoImp.CHECK_SSL_PINNING)

        delay(0)

        binding!!.llTamperedpages.visibility = View.VISIBLE
        showCheck(binding!!.imgSuccessTamperedpages, SecurityTestRepoImp.CHECK_TAMPERED_PAGES)
    }


}
