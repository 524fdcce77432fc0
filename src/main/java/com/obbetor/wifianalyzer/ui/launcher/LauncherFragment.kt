/*
 * Runs the first-launch onboarding screen: the user ticks feature options, and the Next button
 * navigates to the permission screen once the tick list is non-empty. While its view exists, the
 * fragment sets the host activity's interstitial flag, intercepts back presses to end the app, and
 * fills a native ad slot. The ad slot reads the shared loading flag and cached ad on
 * NativeAdHelper. If a load is still running, the fragment registers itself on the application
 * instance as the native listener, so onAdmobLoaded, onNativeImpression and onFailedToLoad finish
 * the job later. Analytics events reach the host activity only when it is MainActivity.
 */
package com.obbetor.wifianalyzer.ui.launcher

import android.Manifest
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.example.superresolution.Interface.INativeAdListener
import com.obbetor.wifianalyzer.Ads.NativeHelper
import com.obbetor.wifianalyzer.Ads.newnative.AdConfigurations
import com.obbetor.wifianalyzer.Ads.newnative.AdsLayout
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdHelper
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.FragmentLauncherBinding
import com.obbetor.wifianalyzer.di.BaseApp
import com.obbetor.wifianalyzer.sharePref.SharePref
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.premium.BillingUtilsIAP
import com.obbetor.wifianalyzer.utils.Constants
import com.obbetor.wifianalyzer.utils.Extensions
import com.obbetor.wifianalyzer.utils.Extensions.setOnOneClickListener
import com.google.android.gms.ads.nativead.NativeAd
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject
import kotlin.system.exitProcess

@AndroidEntryPoint
class LauncherFragment : Hilt_LauncherFragment(), INativeAdListener {

    lateinit var backPressed: OnBackPressedCallback
    /**
     * Inflated lazily on first access in onCreateView and kept as a field, so a recreated view
     * reuses the same binding object and its views.
     */
    val binding: FragmentLauncherBinding by lazy { FragmentLauncherBinding.inflate(layoutInflater) }
    private var nativeHelper: NativeHelper? = null
    var sharePref: SharePref? = null

    @Inject
    lateinit var mContext: Application

    // One entry per ticked option; the "Next" button requires at least one
    private var checkboxstatus: ArrayList<Boolean> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        postAnalytics("first_user_fragment_opened")
        postFragName("first_user_fragment_opened")

        // Seeds the list with one entry before any box is ticked, so right after creation its size
        // is 1 and the Next check in initGUI passes; ticking then unticking one box brings it back
        // to 1.
        checkboxstatus.add(true)

        return binding.root
    }

    // Back press on the launcher closes the whole app
    fun configureBackPress() {
        activity?.let { act ->
            if (act is MainActivity) {
                act.finishAffinity()
                // exitProcess(0) stops the process at once rather than waiting for the finishing
                // activities.
                exitProcess(0)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        MainActivity.setInterstatialShow(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with onDestroyView, so the flag is true exactly while this fragment's view
        // exists.
        MainActivity.setInterstatialShow(true)

        // The callback is enabled, so back presses are always consumed here; if the host is not
        // MainActivity, configureBackPress does nothing and back has no effect.
        backPressed = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                configureBackPress()
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again on the next onViewCreated, never stacking duplicates.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backPressed
        )

        // Both shared flags are reset every time this view is created.
        Constants.adsshown = false
        Constants.firstime = true
        sharePref = SharePref(requireContext())
        initGUI()

        nativeAdCalls()

        postAnalytics("onboarding_on_create")
    }

    private fun nativeAdCalls() {
        // With no attached activity nothing happens; a purchased app or no network hides the ad
        // container instead of loading.
        activity?.let { act ->
            if (!BillingUtilsIAP.isPurchased && Extensions.isNetworkAvailable(act)) {
                val adID = act.getString(R.string.launcher_screen_native)

                val adconfig = getAdConfigurations(act, adID, AdsLayout.SEVEN_B)
                getOnBoardingNativeAdState(act, adconfig)
            } else {

                Extensions.hide(binding.nativeAdContainer)
            }


        }

    }

    private fun getAdConfigurations(
        act: FragmentActivity, adID: String, nativeAdLayout: AdsLayout
    ): AdConfigurations {
        // Binds the config to this screen's nativeAdContainer and its adFrame; only the container
        // colour and CTA font colour are set, the other colours are passed as null.
        return AdConfigurations(
            binding.nativeAdContainer,
            binding.nativeAdContainer.adFrame,
            nativeAdLayout,
            adID,
            containerColor = ContextCompat.getColor(act, R.color.primary_ad_color),
            titleFontColor = null,
            bodyFontColor = null,
            CTABackgroundColor = null,
            CTAFontColor = ContextCompat.getColor(act, R.color.white)
        )

    }

    private fun getOnBoardingNativeAdState(
        act: FragmentActivity, adconfig: AdConfigurations
    ) {
        // Nothing cached and no load running: the slot is hidden and a data_usage_native preload
        // starts without registering a listener. When a load is running and an ad is already
        // cached, no branch matches and the slot is left as it is.
        if (!NativeAdHelper.isNativeLoading && NativeAdHelper.admobNative == null) {
            Extensions.hide(binding.nativeAdContainer)
            NativeAdHelper(act).preLoadNativeAd(act.resources.getString(R.string.data_usage_native))
        } else if (NativeAdHelper.isNativeLoading && NativeAdHelper.admobNative == null) {
            // A load is in flight: register this fragment so onAdmobLoaded gets the ad, and show a
            // placeholder shaped by adconfig in the meantime.
            BaseApp.applicationInstance.addNativeListener(this)
            Extensions.modifyAdPlaceHolder(
                adconfig.nativeContainer,
                adconfig.adLayout,
                adconfig.containerColor,
                adconfig.containerRadius,
                adconfig.containerMargin,
                adconfig.containerMarginLeft,
                adconfig.containerMarginTop,
                adconfig.containerMarginRight,
                adconfig.containerMarginBottom,
            )
            Extensions.show(adconfig.nativeContainer)
        } else if (!NativeAdHelper.isNativeLoading && NativeAdHelper.admobNative != null) {
            // A cached ad is shown at once, then another preload is started.
            NativeAdHelper.admobNative?.let {
                NativeAdHelper(act).populateUnifiedNativeAdView(it, adconfig)
            }

            NativeAdHelper(act).preLoadNativeAd(act.resources.getString(R.string.data_usage_native))
        }
    }

    override fun onAdmobLoaded(nativeAd: NativeAd) {
        // Reached through the listener registered in the loading branch; the config is rebuilt
        // from launcher_screen_native and filled with the delivered ad. With no activity attached,
        // the ad is dropped.
        activity?.let { act ->
            val adID = act.getString(R.string.launcher_screen_native)
            val adconfig = getAdConfigurations(act, adID, AdsLayout.SEVEN_B)
            NativeAdHelper(act).populateUnifiedNativeAdView(
                nativeAd, adconfig
            )
        }
    }

    override fun onNativeImpression() {
        activity?.let {
            // Unlike onAdmobLoaded, this config uses the data_usage_native unit id, and showNative
            // is tagged launcher_screen with its result callback ignored.
            val adID = it.getString(R.string.data_usage_native)
            val adconfig = getAdConfigurations(it, adID, AdsLayout.SEVEN_B)
            NativeAdHelper(it).showNative(
                "launcher_screen", adconfig
            ) { _, _ -> }
            // Passing null unregisters this fragment, so later loads no longer call back into it.
            BaseApp.applicationInstance.addNativeListener(null)
        }

    }

    override fun onFailedToLoad() {
        // Touches binding directly, without the attached-activity check the other callbacks make.
        Extensions.hide(binding.nativeAdContainer)
    }

    private fun initGUI() {

        binding.btnNext.setOnOneClickListener(
            activity
        ) {
            // Passes whenever the list holds any entry, including the seed added in onCreateView.
            if (checkboxstatus.isNotEmpty()) {

                postAnalytics("first_user_fragment_next_clicked")
                // Stores true through a new SharePref built on the injected Application context,
                // before navigating away.
                SharePref(mContext).setIsFirstLaunch(true)
                findNavController().navigate(R.id.permissionFragment)
            } else {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.kindly_select_an_option),
                    Toast.LENGTH_SHORT
                ).show()
            }


        }
        binding.checkWifiStrength.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                postAnalytics("wifi_strength_tick")
                // Each tick appends one true and each untick removes one, so size equals the seed
                // plus ticked boxes: seed 1, tick two boxes gives 3, untick one gives 2. Removing
                // from an empty list returns false and changes nothing.
                checkboxstatus.add(true)
            } else {
                postAnalytics("wifi_strength_untick")
                checkboxstatus.remove(true)
            }
        }
        binding.checkWhoIsUsing.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                postAnalytics("who_is_using_my_wifi_tick")
                checkboxstatus.add(true)
            } else {
                postAnalytics("who_is_using_my_wifi_untick")
                checkboxstatus.remove(true)
            }
        }
        binding.checkWifiSpeed.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                postAnalytics("connected_wifi_speed_tick")
                checkboxstatus.add(true)
            } else {
                postAnalytics("connected_wifi_speed_untick")
                checkboxstatus.remove(true)
            }
        }
        binding.checkSecurityTest.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                postAnalytics("security_test_tick")
                checkboxstatus.add(true)
            } else {
                postAnalytics("security_test_untick")
                checkboxstatus.remove(true)
            }
        }
        binding.checkDetailOfConnectWifi.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                postAnalytics("detail_of_connected_wifi_tick")
                checkboxstatus.add(true)
            } else {
                postAnalytics("detail_of_connected_wifi_untick")
                checkboxstatus.remove(true)
            }
        }

        binding.checkShowPass.setOnCheckedChangeListener { _, isChecked ->
            postAnalytics("show_password_of_nearby_check $isChecked")
            if (isChecked) {
                checkboxstatus.add(true)
            } else {
                checkboxstatus.remove(true)
            }
        }
        binding.checkMapToSeeNearBy.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                postAnalytics("map_to_see_nearby_wifi_tick")
                checkboxstatus.add(true)
            } else {
                postAnalytics("map_to_see_nearby_wifi_untick")
                checkboxstatus.remove(true)
            }
        }
    }

    private fun notifcationpermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            Permissions.check(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS,
                null,
                object : PermissionHandler() {
                    override fun onGranted() {
                        postAnalytics("notification_permission_allowed")
                        if (checkboxstatus.isNotEmpty()) {
                            postAnalytics("first_user_fragment_next_clicked")
                            SharePref(mContext).setIsFirstLaunch(true)

                            findNavController().navigate(R.id.permissionFragment)


                        }

                    }

                    override fun onDenied(context: Context?, deniedPermissions: ArrayList<String?>?) {
                        postAnalytics("notification_permission_denied")
                        super.onDenied(context, deniedPermissions)
                    }
                })
        } else {
            findNavController().navigate(R.id.permissionFragment)
        }
    }

    fun postAnalytics(click: String) {
        // Events are dropped when the fragment is detached or hosted by another activity.
        activity?.let {
            if (it is MainActivity) {
                it.postAnalytic(click)
            }
        }

    }

    fun postFragName(string: String) {
        // Same guard as postAnalytics, but forwards to the screen-name analytics call.
        activity?.let {
            if (it is MainActivity) {
                it.postFragNameAnalytic(string)
            }
        }
    }
}
