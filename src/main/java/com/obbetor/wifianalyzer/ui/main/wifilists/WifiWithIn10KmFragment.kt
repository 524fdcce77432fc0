/*
 * Shows the nearby hotspots held in the shared MainActivity.nearByList as a list on this screen,
 * with a sort dialog opened from the options menu and a native ad when the list has entries.
 * onViewCreated calls initGui, which copies the shared list into localNearbylist, switches the
 * empty view, binds the hotspot adapter and starts the location request. The filter menu item
 * opens showFilterBy, whose Done button rebuilds localNearbylist from the shared list for the
 * chosen option. The fragment registers itself as the app-wide native ad listener in initGui and
 * drops that registration again in onNativeImpression or onDestroyView.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import android.app.Application
import android.location.Location
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.superresolution.Interface.INativeAdListener
import com.obbetor.wifianalyzer.Ads.NativeHelper
import com.obbetor.wifianalyzer.Ads.newnative.AdConfigurations
import com.obbetor.wifianalyzer.Ads.newnative.AdsLayout
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdHelper
import com.obbetor.wifianalyzer.NavGraphDirections
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.adapters.AllListAdapter
import com.obbetor.wifianalyzer.adapters.HotspotFilterAdapter
import com.obbetor.wifianalyzer.databinding.FragmentWifiWithIn10KmBinding
import com.obbetor.wifianalyzer.di.BaseApp
import com.obbetor.wifianalyzer.helpers.MySettings
import com.obbetor.wifianalyzer.models.HotspotFilter
import com.obbetor.wifianalyzer.models.HotspotInRangeModel
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.main.MainFragment
import com.obbetor.wifianalyzer.ui.main.MainViewModel
import com.obbetor.wifianalyzer.ui.premium.BillingUtilsIAP
import com.obbetor.wifianalyzer.ui.showPassword.ShowPassWordFragment
import com.obbetor.wifianalyzer.utils.Extensions
import com.obbetor.wifianalyzer.utils.Extensions.hide
import com.obbetor.wifianalyzer.utils.Extensions.isNetworkAvailable

import com.obbetor.wifianalyzer.utils.Extensions.setOnOneClickListener
import com.obbetor.wifianalyzer.utils.logE
import com.obbetor.wifianalyzer.utils.logNA
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WifiWithIn10KmFragment : Hilt_WifiWithIn10KmFragment(), INativeAdListener {

    /**
     * Created once per fragment instance, so onCreateView hands back the same binding and root
     * view each time the view is rebuilt.
     */
    val binding by lazy {
        FragmentWifiWithIn10KmBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in showFilterBy before the dialog is shown; the Cancel and Done handlers dismiss it
     * and can only run after that assignment.
     */
    lateinit var mAlertDialog: AlertDialog

    @Inject
    lateinit var mSettings: MySettings

    var mList = mutableListOf<HotspotFilter>()
    /**
     * Passed by reference to AllListAdapter, so the filters clear and refill this same list and
     * then notify the adapter instead of giving it a new list.
     */
    var localNearbylist = mutableListOf<Any>()
    /**
     * Id of the last confirmed filter, starting at 1 (All). It becomes 0 if Done is pressed while
     * nothing is checked, and then no branch of the Done handler changes the list.
     */
    var mFilterDone = 1


    val mViewModel: MainViewModel by viewModels()
    val mNavController by lazy { findNavController() }


    @Inject
    lateinit var mWifiManager: WifiManager

    @Inject
    lateinit var mContext: Application

    /**
     * Cached by the mLocation observer in initGui; while it is non-null, a rebuilt view does not
     * ask the view model for the location again.
     */
    var mLastLocation : Location? = null

    private var nativeHelper: NativeHelper? = null
    /**
     * Called from initGui only when the list has entries. The ad is requested only while the user
     * has not purchased and a network is available; otherwise the ad container is hidden.
     */
    private fun nativeAdCalls() {
        activity?.let {
            if (!BillingUtilsIAP.isPurchased && it.isNetworkAvailable()) {
                logNA(this , "ifhomecalls")
                val nativeBinding = binding.nativeAdContainer
                val adConfigurations = AdConfigurations(
                    nativeBinding,
                    adMobContainer = binding.nativeAdContainer.adFrame,
                    adLayout = AdsLayout.SEVEN_B,
                    adId = it.getString(R.string.data_usage_native),
                    containerColor = null,
                CTABackgroundColor = ContextCompat.getColor(it,R.color.primary_ad_color),
                    titleFontColor =  ContextCompat.getColor(it,R.color.white),
                    bodyFontColor =  ContextCompat.getColor(it,R.color.white),
                )
                // The result callback is ignored; the ad's outcome comes back through the
                // INativeAdListener methods below.
                NativeAdHelper(it).showNative("ten_km_wifi_screen", adConfigurations) { _, _ -> }
            }else{
                logNA(this , "elsehomecalls")
                val nativeBinding = binding.nativeAdContainer
                nativeBinding.hide()
            }
        }

    }

    /**
     * Builds the same layout and ad id as nativeAdCalls, but uses R.color.primary for the
     * call-to-action background, and fills the container with the loaded ad.
     */
    override fun onAdmobLoaded(nativeAd: NativeAd) {
        activity?.let { Hactivity ->
            val adConfigurations = AdConfigurations(
                binding.nativeAdContainer,
                adMobContainer = binding.nativeAdContainer.adFrame,
                adLayout = AdsLayout.SEVEN_B,
                adId = Hactivity.getString(R.string.data_usage_native),
                containerColor = null,
                CTABackgroundColor = ContextCompat.getColor(Hactivity,R.color.primary),
                titleFontColor =  ContextCompat.getColor(Hactivity,R.color.white),
                bodyFontColor =  ContextCompat.getColor(Hactivity,R.color.white)
            )
            NativeAdHelper(Hactivity).populateUnifiedNativeAdView(nativeAd , adConfigurations)
        }
    }

    /**
     * After an impression, asks for another ad for the same screen key and then clears the
     * app-wide listener, so later ad callbacks no longer reach this fragment.
     */
    override fun onNativeImpression() {
        activity?.let {
            val adConfigurations = getAdConfigurations(it, it.getString(R.string.data_usage_native), AdsLayout.SEVEN_B)
                NativeAdHelper(it).showNative("ten_km_wifi_screen", adConfigurations) { _, _ ->
                }
            BaseApp.applicationInstance.addNativeListener(null)
        }
    }

    /**
     * Shared config builder: the container, frame and colours are fixed, and only the ad id and
     * layout vary.
     */
    private fun getAdConfigurations(
        fragmentActivity: FragmentActivity,
        adId: String,
        nativeAdLayout: AdsLayout
    ): AdConfigurations = AdConfigurations(
        binding.nativeAdContainer,
        adMobContainer = binding.nativeAdContainer.adFrame,
        adLayout = nativeAdLayout,
        adId = adId,
        containerColor = null,
                CTABackgroundColor = ContextCompat.getColor(fragmentActivity, R.color.primary_ad_color),
        titleFontColor = ContextCompat.getColor(fragmentActivity, R.color.white),
        bodyFontColor =   ContextCompat.getColor(fragmentActivity, R.color.white),
    )

    override fun onFailedToLoad() {
        binding.nativeAdContainer.hide()

    }

    /**
     * The event is sent only when the host activity is MainActivity; under any other host it is
     * dropped.
     */
    fun postAnalytics(click:String) {
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity).postAnalytic(click)
        }
    }

    /**
     * One adapter instance is reused by every sort dialog, so its checked flags last between
     * openings until showFilterBy submits fresh options.
     */
    internal val mAdapterFilter: HotspotFilterAdapter by lazy {
        HotspotFilterAdapter(
            mContext,
            object : HotspotFilterAdapter.OnFilterItemClickListener {
                override fun onItemClicked(item: HotspotFilter, position: Int) {
                    // Makes the choice exclusive. Tapping id 3, for example, leaves only id 3
                    // checked and logs sort_by_close_distance. Any id other than 2 or 3 logs
                    // sort_by_all.
                    val submitList = mAdapterFilter.currentList
                    for (filter in submitList) {
                        filter.isChecked = filter.id == item.id
                        if (filter.isChecked) {
                            when (filter.id) {
                                2 -> {
                                    postAnalytics("sort_by_strong_signals")
                                }
                                3 -> {
                                    postAnalytics("sort_by_close_distance")
                                }
                                else -> {
                                    postAnalytics("sort_by_all")
                                }
                            }
                        }
                    }

                    // The flags change on the same objects the adapter already holds, so
                    // resubmitting them may show no difference; notifyDataSetChanged forces every
                    // row to rebind.
                    mAdapterFilter.submitList(submitList)
                    mAdapterFilter.notifyDataSetChanged()
                }

            },
        )
    }

    /**
     * Null when the activity is missing at first access, and lazy keeps that null, so callers use
     * ?. to skip notifying.
     */
    private val mAdapterHotspots by lazy {
        activity?.let {
            AllListAdapter(
                localNearbylist,
                it ,
                object : AllListAdapter.OnWifiItemClickListener{
                    override fun onLocationClickedNearBy(item: NearbyHotspot) {
                        val findhotspotFragment = NavGraphDirections.actionGlobalFindhotspotFragment(item)
                        // Navigates only while mainFragment is the current destination, so a tap
                        // that comes after navigation has already left it is ignored.
                        if (findNavController().currentDestination?.id == R.id.mainFragment) {
                            mNavController.navigate(findhotspotFragment)
                        }
                    }

                    override fun onShowPasswordClickedNearBy(item: NearbyHotspot, position: Int) {
                        // A hotspot without an SSID does nothing. cameFromMap is cleared only when
                        // the navigation actually happens.
                        item.ssid?.let { ssid ->
                            val wdInRangeFragment = NavGraphDirections.actionGlobalWdinrangeFragment(ssid, ShowPassWordFragment.WIFITYPE_NEARBY,item)
                            if (findNavController().currentDestination?.id == R.id.mainFragment) {
                                mNavController.navigate(wdInRangeFragment)
                                MainActivity.cameFromMap = false
                            }
                        }
                    }

                    // The in-range callbacks and the placeholder callbacks have empty bodies on
                    // this screen.
                    override fun onShowPasswordClicked(item: HotspotInRangeModel) {

                    }

                    override fun onShareWifiClicked(item: HotspotInRangeModel) {

                    }

                    override fun onLocationClicked(item: HotspotInRangeModel) {

                    }

                    override fun onConnectClicked(item: HotspotInRangeModel, position: Int) {

                    }

                    override fun hidePlaceHolder() {

                    }

                    override fun showPlaceHolder() {

                    }
                }
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return (binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so that onPrepareOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
        initGui()
    }

    private fun initGui() {

        val checkinglist = MainActivity.nearByList
        val size = MainActivity.nearByList.size

        logE(this, "checkinglist= $checkinglist and nearby size $size")


        // Copies the shared nearby list into the local list the adapter shows. Filtering later
        // rebuilds it from MainActivity.nearByList.
        // Cleared first, as the other tabs do, so a recreated view does not repeat entries.
        localNearbylist.clear()
        if (MainActivity.nearByList != null && MainActivity.nearByList.size > 0) {
            localNearbylist.addAll(MainActivity.nearByList)
        }


        // With no entries, the fragment neither registers as the ad listener nor requests an ad.
        if (localNearbylist.size == 0){
            binding.emptyDataView.visibility = View.VISIBLE
        }else{
            // Registered before the request so the ad callbacks come back to this instance.
            BaseApp.applicationInstance.addNativeListener(this)
            nativeAdCalls()
            binding.emptyDataView.visibility = View.GONE

        }

        binding.recyclerviewInrange.apply {
            adapter = mAdapterHotspots
            layoutManager = LinearLayoutManager(mContext)
        }

        // The result arrives through mViewModel.mLocation, which the block below observes.
        if (mLastLocation == null) mViewModel.getLocation()

        lifecycleScope.launch {
            // The observer is tied to the view lifecycle and is removed when the view is
            // destroyed; each update only caches the latest location.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.mLocation.observe(viewLifecycleOwner) { location ->
                    mLastLocation = location
                }
            }
        }
    }

    private fun showFilterBy() {
        // A new option list is built on every opening. "All" starts checked only when mFilterDone
        // is 0 or less, and the loop then checks the option whose id equals mFilterDone. For
        // example, 3 checks only "close distance", while 0 checks only "All".
        mList = mutableListOf()
        if (mFilterDone  > 0) {
            mList.add(HotspotFilter(1, getString(R.string.all),false))
        }else{
            mList.add(HotspotFilter(1, getString(R.string.all),true))
        }
        mList.add(HotspotFilter(2, getString(R.string.strongsignals), false))
        mList.add(HotspotFilter(3, getString(R.string.closedistance), false))

        for (filter in mList) {
            if (filter.id == mFilterDone) {
                filter.isChecked = true
            }
        }
        mAdapterFilter.submitList(mList)

        // Inflated without a parent because the dialog becomes its container through setView.
        val alertLayout = layoutInflater.inflate(R.layout.dialog_sortby, null)
        val recyclerfilter = alertLayout.findViewById<RecyclerView>(R.id.recyclerview_filter)
        recyclerfilter.layoutManager = LinearLayoutManager(mContext )
        recyclerfilter.adapter = mAdapterFilter
        val mbtnCancel = alertLayout.findViewById<View>(R.id.txt_cancel)

        mbtnCancel.setOnOneClickListener(activity) {
            postAnalytics("sort_cancel_dialog")
            mAlertDialog.dismiss()
        }
        val mbtnDone = alertLayout.findViewById<View>(R.id.txt_done)
        mbtnDone.setOnOneClickListener(activity) {
            postAnalytics("sort_done_dialog")
            // Each branch rebuilds localNearbylist from the full shared list, so choices never
            // stack. Option 1 copies everything, and option 2 keeps only entries whose quality is
            // 2.
            mFilterDone = getFilterByCheckedId()
            when (mFilterDone) {
                1 -> {
                    localNearbylist.clear()
                    localNearbylist.addAll(MainActivity.nearByList)
                    mAdapterHotspots?.notifyDataSetChanged()
                }
                2 -> {
                    val qualityGoodList =  MainActivity.nearByList.filter {
                        it.quality ==2
                    }

                    localNearbylist.clear()
                    localNearbylist.addAll(qualityGoodList)
                    mAdapterHotspots?.notifyDataSetChanged()
                }
                3 -> {
                    // Option 3 orders a copy of the shared list by ascending time; the shared list
                    // itself stays in its own order.
                    val sortedTimeList = MainActivity.nearByList.sortedBy { it.time }
                    localNearbylist.clear()
                    localNearbylist.addAll(sortedTimeList)
                    mAdapterHotspots?.notifyDataSetChanged()
                }
                4 -> {
                    val isPublicList =  MainActivity.nearByList.filter {
                        it.is_public == 1

                    }

                    localNearbylist.clear()
                    localNearbylist.addAll(isPublicList)
                    mAdapterHotspots?.notifyDataSetChanged()
                }
            }
            mAlertDialog.dismiss()
        }

        val mBuilder = AlertDialog.Builder(requireContext())
        mBuilder.setView(alertLayout)
        mAlertDialog = mBuilder.create()
        // Clears the dialog window's background so only the inflated layout's own background
        // shows.
        mAlertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mAlertDialog.show()
    }

    /**
     * Returns the id of the first checked option in the adapter, or 0 when none is checked.
     */
    private fun getFilterByCheckedId(): Int {
        val submitList = mAdapterFilter.currentList
        for (filter in submitList) {
            if (filter.isChecked) {
                return filter.id // id: 1,2,3 etc.
            }
        }
        return 0
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val filter = menu.findItem(R.id.action_filter)
        // Shown while this tab is on screen (onResume sets showFilter); a selection is handled in
        // onOptionsItemSelected.
        filter?.isVisible = MainFragment.showFilter
        activity?.invalidateOptionsMenu()
    }

    /**
     * The filter item opens the sort dialog and returns true to consume the event; other items go
     * to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_filter) {
            postAnalytics("wifi_list_filter_clicked")
            showFilterBy()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Sets the shared flag and then invalidates the menu, so onPrepareOptionsMenu runs again
        // and shows the filter item.
        MainFragment.showFilter = true
        activity?.invalidateOptionsMenu()
    }

    override fun onDestroyView() {
        // Identity check: the listener is cleared only if this instance is still the one
        // registered, so a listener set by another screen stays in place.
        if (BaseApp.applicationInstance.iNativeAdListener === this) BaseApp.applicationInstance.addNativeListener(null)
        super.onDestroyView()
    }


}
