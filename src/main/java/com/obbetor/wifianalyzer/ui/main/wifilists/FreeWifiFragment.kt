/*
 * Lists the nearby hotspots whose is_public flag is 1 and fills one native ad slot for the screen,
 * showing an empty view when nothing qualifies. onViewCreated calls initGui, which attaches the
 * lazily built adapter to freelist, refills that list from MainActivity's nearby list, then
 * requests the ad. Ad callbacks reach this fragment only while BaseApp holds it as the native
 * listener. BaseApp gets it in onResume and loses it in onPause or after an impression. Taps on
 * nearby items open other screens through global navigation actions, but only when the current
 * destination is mainFragment.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.superresolution.Interface.INativeAdListener
import com.obbetor.wifianalyzer.Ads.NativeHelper
import com.obbetor.wifianalyzer.Ads.newnative.AdConfigurations
import com.obbetor.wifianalyzer.Ads.newnative.AdsLayout
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdHelper
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.NavGraphDirections
import com.obbetor.wifianalyzer.adapters.AllListAdapter
import com.obbetor.wifianalyzer.databinding.FragmentFreeWifiBinding
import com.obbetor.wifianalyzer.di.BaseApp
import com.obbetor.wifianalyzer.models.HotspotInRangeModel
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.main.MainFragment
import com.obbetor.wifianalyzer.ui.main.MainViewModel
import com.obbetor.wifianalyzer.ui.premium.BillingUtilsIAP
import com.obbetor.wifianalyzer.ui.showPassword.ShowPassWordFragment
import com.obbetor.wifianalyzer.utils.Extensions.hide
import com.obbetor.wifianalyzer.utils.Extensions.isNetworkAvailable
import com.obbetor.wifianalyzer.utils.logNA
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FreeWifiFragment : Hilt_FreeWifiFragment(), INativeAdListener {


    @Inject
    lateinit var mContext: Application

    /**
     * Inflated once per fragment object, so every call to onCreateView returns the root of this
     * same binding.
     */
    val binding: FragmentFreeWifiBinding by lazy {
        FragmentFreeWifiBinding.inflate(layoutInflater)
    }

    val mViewModel: MainViewModel by viewModels()

    /**
     * Forwards the event only when the host is MainActivity; any other host drops it silently.
     */
    fun postAnalytics(click: String) {
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity).postAnalytic(click)
        }
    }

    /**
     * The adapter is built with this exact list instance, so initGui must clear and refill it in
     * place rather than assign a new list.
     */
    var freelist: MutableList<Any> = mutableListOf<Any>()

    private var nativeHelper: NativeHelper? = null
    /**
     * Does nothing while detached. With a purchase or no network the ad container is hidden.
     * Otherwise a SEVEN_B layout with the data_usage_native unit is requested under the
     * "free_wifi_screen" key, and the result callback is ignored.
     */
    private fun nativeAdCalls() {
        activity?.let { context ->
            if (BillingUtilsIAP.isPurchased || !context.isNetworkAvailable()) {
                logNA(this, "elsehomecalls")
                binding.nativeAdContainer.hide()
            } else {
                logNA(this, "ifhomecalls")
                val berAdConfigurations = AdConfigurations(
                    binding.nativeAdContainer,
                    binding.nativeAdContainer.adFrame,
                    AdsLayout.SEVEN_B, context.getString(R.string.data_usage_native),
                    containerColor = null,
                    CTABackgroundColor = ContextCompat.getColor(context, R.color.primary_ad_color),
                    titleFontColor = ContextCompat.getColor(context, R.color.white),
                    bodyFontColor = ContextCompat.getColor(context, R.color.white)
                )
                NativeAdHelper(context).showNative(
                    "free_wifi_screen", berAdConfigurations
                ) { _, _ -> }
            }
        }
    }

    /**
     * Renders an ad delivered through BaseApp into the same container. The activity check matters
     * because requireActivity and requireContext throw when the fragment is detached.
     */
    override fun onAdmobLoaded(nativeAd: NativeAd) {
        if (activity != null) {
            val berAdConfigurations = AdConfigurations(
                binding.nativeAdContainer,
                binding.nativeAdContainer.adFrame,
                AdsLayout.SEVEN_B, requireActivity().getString(R.string.data_usage_native),
                containerColor = null,
                    CTABackgroundColor = ContextCompat.getColor(requireContext(), R.color.primary),
                titleFontColor = ContextCompat.getColor(requireContext(), R.color.white),
                bodyFontColor = ContextCompat.getColor(requireContext(), R.color.white)
            )
            NativeAdHelper(requireActivity()).populateUnifiedNativeAdView(
                nativeAd, berAdConfigurations

            )
        }
    }

    /**
     * After an impression, requests the next ad for this slot and then clears BaseApp's listener.
     * Later callbacks therefore stop reaching this fragment until the next onResume registers it
     * again.
     */
    override fun onNativeImpression() {
        if (activity != null) {
            val nativeId = requireActivity().getString(R.string.data_usage_native)
            val adConfigurations = getAdConfigurations(requireActivity(), nativeId, AdsLayout.SEVEN_B)
            NativeAdHelper(requireActivity()).showNative(
                "free_wifi_screen", adConfigurations
            ) { _, _ -> }
            (BaseApp.getApplicationInstance()).addNativeListener(null)
        }
    }


    /**
     * Builds the same white-text configuration as nativeAdCalls for the shared container, with the
     * caller choosing the unit id and layout.
     */
    private fun getAdConfigurations(
        fragmentActivity: FragmentActivity, adId: String, nativeAdLayout: AdsLayout
    ): AdConfigurations {
        return AdConfigurations(binding.nativeAdContainer,
            binding.nativeAdContainer.adFrame,
            nativeAdLayout,
            adId,
            containerColor = null,
                    CTABackgroundColor = ContextCompat.getColor(
                fragmentActivity, R.color.primary_ad_color
            ),
            titleFontColor = ContextCompat.getColor(fragmentActivity, R.color.white),
            bodyFontColor = ContextCompat.getColor(fragmentActivity, R.color.white))

    }

    /**
     * A failed load hides the whole container so no empty ad frame stays on screen.
     */
    override fun onFailedToLoad() {
        binding.nativeAdContainer.hide()
    }


    val mNavController: NavController by lazy { findNavController() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGui()
    }


    /**
     * The menu must contain action_filter, because findItem returns null otherwise and setting
     * isVisible would throw.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.action_filter).isVisible = false
        activity?.invalidateOptionsMenu()
    }

    private fun initGui() {
        if (activity != null) {
            // This first read creates the lazy adapter. Because activity was just checked to be
            // non-null, the adapter is built rather than cached as null.
            binding.recyclerviewInrange.adapter = mAdapterHotspots
            binding.recyclerviewInrange.layoutManager = LinearLayoutManager(mContext)
            // Only public hotspots are listed as free wifi
            val list = MainActivity.getNearByList().filter { data -> data.is_public == 1 }

            // Example: if the nearby list has 5 hotspots and 2 have is_public == 1, freelist ends
            // with those 2 and emptyDataView is set to GONE.
            freelist.clear()
            freelist.addAll(list)
            nativeAdCalls()
            val isEmpty = freelist.isEmpty()
            if (isEmpty) binding.emptyDataView.visibility = View.VISIBLE else binding.emptyDataView.visibility = View.GONE
        }
    }

    /**
     * The adapter is null if it is first read while detached, and lazy keeps that null for the
     * fragment's lifetime. Only the two NearbyHotspot callbacks do anything; the in-range
     * callbacks and the placeholder hooks are empty.
     */
    private val mAdapterHotspots by lazy {
        activity?.let {
            AllListAdapter(freelist, it, object : AllListAdapter.OnWifiItemClickListener {
                override fun onShowPasswordClicked(item: HotspotInRangeModel) {
                }

                override fun onLocationClicked(item: HotspotInRangeModel) {
                }

                override fun onConnectClicked(item: HotspotInRangeModel, position: Int) {
                }

                override fun onShareWifiClicked(item: HotspotInRangeModel) {
                }

                override fun onLocationClickedNearBy(item: NearbyHotspot) {

                    val action = NavGraphDirections.actionGlobalFindhotspotFragment(item)
                    // Navigation only runs while mainFragment is the current destination. A second
                    // quick tap after the first navigate has changed the destination becomes a
                    // no-op instead of a second navigation.
                    if (findNavController().currentDestination?.id == R.id.mainFragment) {
                        mNavController.navigate(action)
                    }

                }

                override fun onShowPasswordClickedNearBy(item: NearbyHotspot, position: Int) {

                    val action = NavGraphDirections.actionGlobalWdinrangeFragment(
                        item.ssid, ShowPassWordFragment.WIFITYPE_NEARBY, item
                    )
                    if (findNavController().currentDestination?.id == R.id.mainFragment) {
                        mNavController.navigate(action)
                        // Reset only after navigating, so a tap that was ignored leaves the flag
                        // unchanged.
                        MainActivity.cameFromMap = false

                    }
                }

                override fun hidePlaceHolder() {}
                override fun showPlaceHolder() {}
            })
        }
    }


    override fun onResume() {
        super.onResume()
        // Read elsewhere; set here before invalidateOptionsMenu so the rebuilt menu sees this
        // screen without the filter.
        MainFragment.showFilter = false

        activity?.invalidateOptionsMenu()
        // Registers for native ad callbacks on every resume. onNativeImpression, and onPause while
        // the registration is still this fragment's, clear it again by passing null.
        BaseApp.getApplicationInstance().addNativeListener(this)

    }

    override fun onPause() {
        // The identity check clears the registration only if it still points at this fragment,
        // leaving any listener registered since then in place.
        if (BaseApp.getApplicationInstance().iNativeAdListener === this) BaseApp.getApplicationInstance().addNativeListener(null)
        super.onPause()
    }

}
