/*
 * Runs the Wi‑Fi list screen: it checks location permission, GPS and an active network, then fills
 * a RecyclerView from WifiScanner, builds the signal graphs in a ViewFlipper and, for users
 * without purchases, requests a native ad. onCreateView binds the views by id and registers the
 * fragment with AdsManager. onViewCreated wires the permission buttons, the back handler and the
 * band buttons. onResume runs refreshPurchaseState, which picks between the permission screen, the
 * network error panel and the data layout. setupWifiList can run several times for one view, each
 * time replacing the adapter, the GraphAdapter and the flipper contents, while Collectors
 * reapplies the band kept in selectedBandIndex.
 */
package com.obbetor.wifianalyzer.ui.main

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.ButtonBarLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView
import com.obbetor.wifianalyzer.ui.MainActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.appbar.AppBarLayout
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.ToolbarBinding
import com.obbetor.wifianalyzer.helpers.MySettings
import java.util.Objects
import kotlinx.coroutines.launch
import unnamed.AdConfigurations
import unnamed.AdLayoutStyle
import unnamed.AdsManager
import unnamed.nativeAdButtonColor
import unnamed.nativeAdType
import unnamed.nativeAdUnitId
import unnamed.AnalyticsLogger
import unnamed.BaseFragment
import unnamed.BillingUtils
import unnamed.Errors
import unnamed.FragmentWifiListsBinding
import unnamed.GraphAdapter
import unnamed.GraphNavigation
import unnamed.DebugLog
import unnamed.NativeAdBinder
import unnamed.NativeAdCallback
import unnamed.NativeAdLoader
import unnamed.NativeAdManager
import unnamed.PermissionState
import unnamed.MainContext
import unnamed.SharedPrefs
import unnamed.ToolbarUtils
import unnamed.WifiBand
import unnamed.WifiGraphView
import unnamed.WifiItemClickHandler
import unnamed.WifiNetworkAdapter
import unnamed.WifiScanner

/**
 * Implements SwipeRefreshLayout.OnRefreshListener for the pull gesture on graphRefresh and
 * NativeAdCallback for ad results. These handlers dereference binding with !!, so they rely on
 * being called while the view exists.
 */
class WifiListsFragment : BaseFragment(10), SwipeRefreshLayout.OnRefreshListener, NativeAdCallback {

    /**
     * Assigned in onCreateView only after every required view is found, and set to null in
     * onDestroyView. Every binding!! access in this class assumes it is called between those two
     * points.
     */
    var binding: FragmentWifiListsBinding? = null
    private val viewModel: MainViewModel by viewModels()

    private val permissionRequest = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { }

    /**
     * Requests one runtime permission and passes the boolean result to permission(), which
     * rebuilds the list only on a grant. It is registered as a field initializer because the
     * Activity Result API needs registration before the fragment is started.
     */
    private val settingsRequest = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { grant -> permission(grant) }
    private var prefs: SharedPrefs? = null
    /**
     * Declared lateinit because setupWifiList returns before creating it when the scan is empty.
     * Collectors checks isInitialized before touching it.
     */
    private lateinit var wifiAdapter: WifiNetworkAdapter
    /**
     * Replaced on every setupWifiList call that gets past the empty-scan check.
     * refreshPurchaseState adds the current instance to the scanner's listeners, and onPause
     * removes it.
     */
    private var graphManager: GraphAdapter? = null
    private var alertDialog: AlertDialog? = null
    /**
     * refreshPurchaseState reads this to reach the Wi‑Fi and connectivity services. Being
     * lateinit, it throws if read before it has been assigned.
     */
    lateinit var mContext: Application
    lateinit var mSettings: MySettings
    lateinit var mWifiManager: WifiManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the layout's own root becomes the fragment view and is
        // later cast to ConstraintLayout.
        val view = layoutInflater.inflate(R.layout.fragment_wifi_lists, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.allowGPS
        // Each step sets missingId before its lookup, and a null result leaves the block through
        // return@run. Falling out of the block therefore always means a view was missing, and
        // missingId names it. Lookups whose result is discarded still require that view to exist,
        // even though the binding does not keep it.
        run {
            val allowGPS = ViewBindings.findChildViewById(view, R.id.allowGPS) as TextView? ?: return@run
            missingId = R.id.allowLocation
            val allowLocation = ViewBindings.findChildViewById(view, R.id.allowLocation) as TextView? ?: return@run
            missingId = R.id.allowNetwork
            val allowNetwork = ViewBindings.findChildViewById(view, R.id.allowNetwork) as TextView? ?: return@run
            missingId = R.id.appBarLayout
            ViewBindings.findChildViewById(view, R.id.appBarLayout) as AppBarLayout? ?: return@run
            missingId = R.id.btn2Ghz
            val btn2Ghz = ViewBindings.findChildViewById(view, R.id.btn2Ghz) as TextView? ?: return@run
            missingId = R.id.btn5Ghz
            val btn5Ghz = ViewBindings.findChildViewById(view, R.id.btn5Ghz) as TextView? ?: return@run
            missingId = R.id.btn6Ghz
            val btn6Ghz = ViewBindings.findChildViewById(view, R.id.btn6Ghz) as TextView? ?: return@run
            missingId = R.id.btn_allowpermission
            ViewBindings.findChildViewById(view, R.id.btn_allowpermission) as TextView? ?: return@run
            missingId = R.id.clAdsContainer
            ViewBindings.findChildViewById(view, R.id.clAdsContainer) as ConstraintLayout? ?: return@run
            missingId = R.id.container_error
            val containerError = ViewBindings.findChildViewById(view, R.id.container_error) as ConstraintLayout? ?: return@run
            missingId = R.id.dataLayout
            val dataLayout = ViewBindings.findChildViewById(view, R.id.dataLayout) as CoordinatorLayout? ?: return@run
            missingId = R.id.gpsCard
            ViewBindings.findChildViewById(view, R.id.gpsCard) as ConstraintLayout? ?: return@run
            missingId = R.id.gpsEnabled
            ViewBindings.findChildViewById(view, R.id.gpsEnabled) as TextView? ?: return@run
            missingId = R.id.gpsPermissionAllowed
            val gpsPermissionAllowed = ViewBindings.findChildViewById(view, R.id.gpsPermissionAllowed) as ImageView? ?: return@run
            missingId = R.id.graphContainer
            ViewBindings.findChildViewById(view, R.id.graphContainer) as LinearLayout? ?: return@run
            missingId = R.id.graphFlipper
            val graphFlipper = ViewBindings.findChildViewById(view, R.id.graphFlipper) as ViewFlipper? ?: return@run
            missingId = R.id.graphNavigation
            val graphNavigation = ViewBindings.findChildViewById(view, R.id.graphNavigation) as ButtonBarLayout? ?: return@run
            missingId = R.id.graphRefresh
            val graphRefresh = ViewBindings.findChildViewById(view, R.id.graphRefresh) as SwipeRefreshLayout? ?: return@run
            missingId = R.id.ivPermission
            ViewBindings.findChildViewById(view, R.id.ivPermission) as ImageView? ?: return@run
            missingId = R.id.linearLayout
            ViewBindings.findChildViewById(view, R.id.linearLayout) as LinearLayout? ?: return@run
            missingId = R.id.locationCard
            ViewBindings.findChildViewById(view, R.id.locationCard) as ConstraintLayout? ?: return@run
            missingId = R.id.locationPermissionAllowed
            val locationPermissionAllowed =
                ViewBindings.findChildViewById(view, R.id.locationPermissionAllowed) as ImageView? ?: return@run
            missingId = R.id.main_toolbar
            // The toolbar is an included layout, so it is found as a plain View and wrapped with
            // ToolbarBinding.bind.
            val mainToolbarView = ViewBindings.findChildViewById<View>(view, R.id.main_toolbar) ?: return@run
            val mainToolbar = ToolbarBinding.bind(mainToolbarView)
            missingId = R.id.nativeAdContainer
            val nativeAdContainer = ViewBindings.findChildViewById(view, R.id.nativeAdContainer) as CardView? ?: return@run
            missingId = R.id.nativeAdContainer1
            val nativeAdContainer1 = ViewBindings.findChildViewById(view, R.id.nativeAdContainer1) as NativeAdView? ?: return@run
            missingId = R.id.networkCard
            ViewBindings.findChildViewById(view, R.id.networkCard) as ConstraintLayout? ?: return@run
            missingId = R.id.networkError
            val networkError = ViewBindings.findChildViewById(view, R.id.networkError) as ConstraintLayout? ?: return@run
            missingId = R.id.networkPermission
            ViewBindings.findChildViewById(view, R.id.networkPermission) as TextView? ?: return@run
            missingId = R.id.networkPermissionAllowed
            val networkPermissionAllowed =
                ViewBindings.findChildViewById(view, R.id.networkPermissionAllowed) as ImageView? ?: return@run
            missingId = R.id.permissionsScreen
            val permissionsScreen = ViewBindings.findChildViewById(view, R.id.permissionsScreen) as ConstraintLayout? ?: return@run
            missingId = R.id.progress_inrange
            val progressInrange = ViewBindings.findChildViewById(view, R.id.progress_inrange) as ProgressBar? ?: return@run
            missingId = R.id.recyclerview_inrange
            val recyclerviewInrange = ViewBindings.findChildViewById(view, R.id.recyclerview_inrange) as RecyclerView? ?: return@run
            missingId = R.id.refresh_wifi
            ViewBindings.findChildViewById(view, R.id.refresh_wifi) as Button? ?: return@run
            missingId = R.id.scrollView5
            ViewBindings.findChildViewById(view, R.id.scrollView5) as ScrollView? ?: return@run
            missingId = R.id.tvDetail
            ViewBindings.findChildViewById(view, R.id.tvDetail) as TextView? ?: return@run
            missingId = R.id.tvExplain
            ViewBindings.findChildViewById(view, R.id.tvExplain) as TextView? ?: return@run
            missingId = R.id.tvHeading
            ViewBindings.findChildViewById(view, R.id.tvHeading) as TextView? ?: return@run
            missingId = R.id.tvLocationExplain
            ViewBindings.findChildViewById(view, R.id.tvLocationExplain) as TextView? ?: return@run
            missingId = R.id.tvLocationPermission
            ViewBindings.findChildViewById(view, R.id.tvLocationPermission) as TextView? ?: return@run
            missingId = R.id.tvNetworkExplain
            ViewBindings.findChildViewById(view, R.id.tvNetworkExplain) as TextView? ?: return@run
            missingId = R.id.tvPermissionDescription
            ViewBindings.findChildViewById(view, R.id.tvPermissionDescription) as TextView? ?: return@run
            missingId = R.id.tvPermissionHeader
            ViewBindings.findChildViewById(view, R.id.tvPermissionHeader) as TextView? ?: return@run

            // The cast means the layout's top element must be a ConstraintLayout, or this throws
            // instead of reaching the missing-view report.
            binding = FragmentWifiListsBinding(
                view as ConstraintLayout,
                allowGPS,
                allowLocation,
                allowNetwork,
                btn2Ghz,
                btn5Ghz,
                btn6Ghz,
                containerError,
                dataLayout,
                gpsPermissionAllowed,
                graphFlipper,
                graphNavigation,
                graphRefresh,
                locationPermissionAllowed,
                mainToolbar,
                nativeAdContainer,
                nativeAdContainer1,
                networkError,
                networkPermissionAllowed,
                permissionsScreen,
                progressInrange,
                recyclerviewInrange
            )

            // Registers this fragment as the single native ad listener. onNativeAdShown or
            // onDestroyView clears it again.
            AdsManager.getInstance().nativeAdListener = this

            // These three events are logged each time the view is created, not once per fragment.
            AnalyticsLogger.logEvent(this, "wifi_tab_screen")
            AnalyticsLogger.logEvent(this, "wifi_list_opened")
            AnalyticsLogger.logEvent(this, "wifi_list_fragment")
            return binding!!.root
        }
        // Reached only when a lookup returned null. It reports the resource name of the missing id
        // and returns no view.
        Errors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The listener is cleared only while it still points at this fragment, so a listener
        // registered since by another screen is kept.
        if (AdsManager.getInstance().nativeAdListener === this) {
            AdsManager.getInstance().nativeAdListener = null
        }
        // Removing the callback stops it from finishing the activity after this view is gone. It
        // also lets the next onViewCreated add a single fresh one.
        backCallback?.remove()
        backCallback = null
    }

    override fun onPause() {
        super.onPause()
        // Undoes the registration made by refreshPurchaseState during onResume, so the scanner
        // holds no graph adapter from this screen while it is paused.
        graphManager?.let {
            MainContext.scanner().listeners.remove(it)
        }
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        MainActivity.isActive

        // The toolbar is refreshed on every resume, after the setup done once in onViewCreated.
        ToolbarUtils.refreshToolbar(this, binding!!.mainToolbar)

        val activity = activity
        // Without arguments, nothing changes here. When isFromLanguage is true, the bottom
        // navigation is left as it is. In every other case with a MainActivity host, the home item
        // is selected.
        if (activity != null && arguments != null) {
            if (arguments?.getBoolean("isFromLanguage") == true) {
                arguments?.getBoolean("isFromLanguage")!!
            } else if (activity is MainActivity) {

                val bottomNav = activity.binding.bottomNavigation
                bottomNav.selectedItemId = R.id.homeFragment
            }
        }

        DebugLog.logDebug(this, "debugCheckPermissions:::: checkLocationPermission : ${hasLocationPermission()}  and isGpsEnabled::is ${isGpsEnabled()}")

        val currentActivity = getActivity()
        if (currentActivity != null) {

            DebugLog.logDebug(this, "debugCheckPermissions:::: checkLocationPermission : ${hasLocationPermission()}  and isGpsEnabled::is ${isGpsEnabled()}")
            // lifecycleScope dispatches immediately when already on the main thread, and none of
            // these three blocks suspends. They therefore run in order before onResume returns,
            // and they are cancelled with the view lifecycle.
            viewLifecycleOwner.lifecycleScope.launch {
                refreshPurchaseState(currentActivity)
            }

            // Runs after refreshPurchaseState. showPermissionScreen also hides the data layout and
            // both ad containers, which the permission branches of refreshPurchaseState leave
            // untouched.
            viewLifecycleOwner.lifecycleScope.launch {
                if (!hasLocationPermission() || !isGpsEnabled()) {
                    showPermissionScreen()
                }
            }

            // Hides both ad containers for users with purchases, after refreshPurchaseState may
            // have made them visible.
            viewLifecycleOwner.lifecycleScope.launch {
                if (BillingUtils.hasPurchases) {
                    binding!!.nativeAdContainer1.visibility = View.GONE
                    binding!!.nativeAdContainer.visibility = View.GONE
                }
            }


        }


    }

    /**
     * Pull-to-refresh handler. Without location permission, it requests fine location and clears
     * PermissionState.listener instead of scanning.
     */
    override fun onRefresh() {
        if (!hasLocationPermission()) {
            AnalyticsLogger.logEvent(this, "location_permission_displayed")
            this@WifiListsFragment.settingsRequest.launch(
                Manifest.permission.ACCESS_FINE_LOCATION,
                null
            )
            PermissionState.listener = null
        } else {
            // The scan is only requested here. The spinner is stopped at once rather than when
            // results arrive.
            MainContext.scanner().update()
            // swipeRefresh is null until setupWifiList has shown results at least once, and then
            // this line does nothing.
            swipeRefresh?.isRefreshing = false
        }
    }

    /**
     * Created in onViewCreated and removed in onDestroyView, so each view instance adds one back
     * handler.
     */
    private var backCallback: OnBackPressedCallback? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        ToolbarUtils.setupToolbar(
            this@WifiListsFragment,
            binding!!.mainToolbar,
            R.string.wifi_analyzer
        )



        binding!!.apply {
            // The three permission-screen buttons open the system location settings, request fine
            // location through settingsRequest, and open the Wi‑Fi settings.
            allowGPS.setOnClickListener {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            allowLocation.setOnClickListener {
                settingsRequest.launch(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    null
                )
            }
            allowNetwork.setOnClickListener {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }
        }

        if (activity != null) {
            // Enabled from creation, so while this view exists a back press finishes the host
            // activity instead of the default back handling.
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            }
        }
        // The activity is passed as the lifecycle owner, and backCallback is non-null here because
        // it was just created for the same non-null activity.
        activity?.let {
            it.onBackPressedDispatcher.addCallback(
                it,
                backCallback!!
            )
        }

        val activity = activity
        if (activity != null) {
            // Builds the list when the view is created. onResume builds it again through
            // refreshPurchaseState once permission, GPS and a network are present.
            setupWifiList(activity)
            // The band buttons pass 0 for 2 GHz, 1 for 6 GHz and 2 for 5 GHz. Collectors and
            // selectBand use the same mapping, so index order is not the order 2/5/6.
            binding!!.btn2Ghz.setOnClickListener {
                Collectors(
                    activity,
                    this@WifiListsFragment,
                    binding,
                    0
                )
            }
            binding!!.btn6Ghz.setOnClickListener {
                Collectors(
                    activity,
                    this@WifiListsFragment,
                    binding,
                    1
                )
            }
            binding!!.btn5Ghz.setOnClickListener {
                Collectors(
                    activity,
                    this@WifiListsFragment,
                    binding,
                    2
                )
            }
        }
        // Registers the fragment with PermissionState before the first request. The request is
        // skipped when PermissionState.isRequested is already set.
        PermissionState.listener = this
        if (!hasLocationPermission() && !PermissionState.isRequested) {


            AnalyticsLogger.logEvent(this, "location_permission_displayed")
            settingsRequest.launch(
                Manifest.permission.ACCESS_FINE_LOCATION,
                null
            )

        }
    }

    /**
     * Unregisters the fragment once an ad is shown. onDestroyView then finds no matching listener
     * and leaves AdsManager as it is.
     */
    override fun onNativeAdShown() {
        AdsManager.getInstance().nativeAdListener = null
    }


    /**
     * Set by setupWifiList. It stays null while no scan has produced results for this fragment.
     */
    private var swipeRefresh: SwipeRefreshLayout? = null
    /**
     * Index of the chosen band button: 0 for 2 GHz, 1 for 6 GHz, 2 for 5 GHz. It outlives
     * setupWifiList rebuilds, so the choice is reapplied and starts at 2 GHz.
     */
    private var selectedBandIndex = 0
    /**
     * A denial leaves the screen unchanged. A grant builds the list, which still returns early if
     * the scan finds no networks.
     */
    fun permission(grant: Boolean) {

        if (grant) {
            setupWifiList(requireActivity())
        }
    }

    /**
     * Highlights exactly one of the three views by index and resets the other two. Any index
     * outside 0..2 returns without changing a background. Collectors passes btn2Ghz, btn6Ghz and
     * btn5Ghz in that order, so index 2 highlights the 5 GHz button.
     */
    fun selectBand(first: TextView, second: TextView, third: TextView, selected: Int) {
        when (selected) {
            0 -> {
                first.background = requireContext().getDrawable(R.drawable.selected_text)
                second.background = requireContext().getDrawable(R.drawable.unselected_text_color)
                third.background = requireContext().getDrawable(R.drawable.unselected_text_color)
            }

            1 -> {
                first.background = requireContext().getDrawable(R.drawable.unselected_text_color)
                second.background = requireContext().getDrawable(R.drawable.selected_text)
                third.background = requireContext().getDrawable(R.drawable.unselected_text_color)
            }

            2 -> {
                first.background = requireContext().getDrawable(R.drawable.unselected_text_color)
                second.background = requireContext().getDrawable(R.drawable.unselected_text_color)
                third.background = requireContext().getDrawable(R.drawable.selected_text)
            }

            else -> return
        }
    }


    /**
     * Applies a band choice: it maps the index to a WifiBand, remembers the index, updates the
     * highlight and stores the band in the app settings. A null binding makes it do nothing.
     * Example: tapping btn5Ghz passes 2, which gives WifiBand.GHZ5, sets selectedBandIndex to 2
     * and highlights the third view.
     */
    fun Collectors(
        activity: FragmentActivity?,
        fragment: WifiListsFragment,
        binding: FragmentWifiListsBinding?,
        selectedState: Int
    ) {

        binding?.let {
            // The else branch is a non-local return out of the inline let. An unknown index
            // therefore leaves selectedBandIndex, the highlight and the settings untouched.
            val band = when (selectedState) {
                0 -> WifiBand.GHZ2
                1 -> WifiBand.GHZ6
                2 -> WifiBand.GHZ5
                else -> return
            }
            selectedBandIndex = selectedState
            selectBand(it.btn2Ghz, it.btn6Ghz, it.btn5Ghz, selectedState)

            activity?.let { act ->
                MainContext.settings()
                    .setWifiBand(band)
                // The adapter exists only after a setupWifiList call found networks. Before that,
                // only the band setting is stored.
                if (::wifiAdapter.isInitialized) {
                    wifiAdapter.onItemClick = WifiItemClickHandler(
                        3,
                        act,
                        fragment
                    )
                }
            }
        }
    }


    /**
     * Rebuilds the data view from a fresh network list: an optional native ad, a new adapter, the
     * swipe-refresh hookup, a new GraphAdapter and the flipper's graph views, then the stored
     * band. It is called from onViewCreated, permission() and refreshPurchaseState, and each call
     * discards the previous adapter and graph adapter.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun setupWifiList(
        activity: FragmentActivity
    ) {

        val networkList = WifiScanner.getAvailableWiFiNetworks(activity)

        // A null or empty scan returns before anything is created. The progress bar stays visible,
        // and wifiAdapter, swipeRefresh and graphManager keep their previous state.
        if (networkList.isNullOrEmpty()) {
            return
        }
        getActivity()?.let { act ->
            var usehomeScan = false

            // An ad is requested only when all of these hold: the user has no purchases, the
            // active network uses Wi‑Fi, cellular or Ethernet, and nativeAdType is non-zero. In
            // every other case usehomeScan stays false and the ad view is hidden below.
            if (!BillingUtils.hasPurchases) {

                val connectivityManager =
                    act.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    if (capabilities != null) {
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        ) {
                            if (nativeAdType != 0) {

                                val native = binding!!.nativeAdContainer1

                                val container = binding!!.nativeAdContainer1.adFrame

                                // A nativeAdType of 2 selects FIVE_A, and any other non-zero value
                                // selects SEVEN_B. onNativeAdLoaded applies the same rule, so the
                                // requested and the rendered layout agree.
                                val short =
                                    if (nativeAdType == 2) {
                                        AdLayoutStyle.FIVE_A
                                    } else {
                                        AdLayoutStyle.SEVEN_B
                                    }


                                // The same configuration is built again in onNativeAdLoaded.
                                // nativeAdButtonColor must be a string Color.parseColor accepts,
                                // since that call throws on anything else.
                                val cf =
                                    AdConfigurations(
                                        nativeContainer = native,
                                        adMobContainer = container,
                                        adLayout = short,
                                        adId = nativeAdUnitId,
                                        containerColor = act.getColor(R.color.primary_ad_color),
                                        titleFontColor = act.getColor(R.color.text_color),
                                        bodyFontColor = act.getColor(R.color.text_color),
                                        CTABackgroundColor = Color.parseColor(nativeAdButtonColor)
                                    )
                                val fp = NativeAdLoader(act)
                                val handle = NativeAdBinder(
                                    this@WifiListsFragment, act, cf, 7
                                )
                                // The binder is handed to the loader as its result callback, under
                                // the all_wifi_screen placement.
                                @Suppress("UNCHECKED_CAST")
                                fp.showNativeAd("all_wifi_screen", cf, handle as (Boolean, NativeAd) -> Unit)
                                usehomeScan = true
                            }
                        }
                    }
                }
            }


            // With no ad requested, the ad view is hidden so it does not keep its space in the
            // layout.
            if (!usehomeScan) {
                Log.d(
                    "native_ad_log",
                    "elsehomecalls"
                )

                binding!!.nativeAdContainer1.visibility = View.GONE
            }
        }

        // A fresh adapter is created on each call, so the click handler and band highlight must be
        // applied again below.
        wifiAdapter = WifiNetworkAdapter()
        binding!!.recyclerviewInrange.adapter = wifiAdapter
        binding!!.recyclerviewInrange.setHasFixedSize(true)
        val items = wifiAdapter.items
        items.clear()
        items.addAll(networkList)
        Log.d("helloLIst", "submitList: $items")
        // A full notifyDataSetChanged is used because the adapter's list is filled in place rather
        // than submitted.
        wifiAdapter.notifyDataSetChanged()
        binding!!.progressInrange.visibility = View.GONE

        swipeRefresh = binding!!.graphRefresh
        swipeRefresh?.setOnRefreshListener(this)
        // On API 28 the gesture is disabled, so a swipe never reaches onRefresh on that version.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            swipeRefresh!!.isRefreshing = false
            swipeRefresh?.isEnabled = false
        }
        val valueGraph = binding!!.graphNavigation
        val context: Context = requireActivity().applicationContext
        val navigation =
            GraphNavigation(
                Objects.requireNonNull(context),
                valueGraph
            )
        // The graphs come from this new GraphAdapter. That is why onPause and refreshPurchaseState
        // must act on whichever instance graphManager currently holds.
        graphManager = GraphAdapter(navigation)

        // The flipper is cleared first so repeated setups do not stack duplicate graph views. Each
        // graph view is cast to WifiGraphView, so any other view type throws here.
        binding!!.graphFlipper.removeAllViews()
        graphManager?.graphs?.map { it.wrapper.graphView as WifiGraphView }?.let { graphs ->

            graphs.forEach {
                binding!!.graphFlipper.addView(it)
            }
        }
        // Every setup stores and highlights the band chosen before, 2 GHz until one is picked.
        Collectors(activity, this@WifiListsFragment, binding, selectedBandIndex)

        // Replaces the handler Collectors just installed with one built from the same arguments.
        wifiAdapter.onItemClick = WifiItemClickHandler(3, activity, this)
    }

    /**
     * A missing LocationManager counts as GPS being off.
     */
    fun isGpsEnabled(): Boolean {
        val locationManager = requireContext().getSystemService(LocationManager::class.java)
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    }

    /**
     * Both fine and coarse location must be granted. If either is missing, the result is false.
     */
    fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Switches fully to the permission screen, also hiding both ad containers and the error panel.
     */
    fun showPermissionScreen() {
        binding!!.permissionsScreen.visibility = View.VISIBLE
        binding!!.containerError.visibility = View.GONE
        binding!!.dataLayout.visibility = View.GONE
        binding!!.nativeAdContainer1.visibility = View.GONE
        binding!!.nativeAdContainer.visibility = View.GONE
    }


    /**
     * Shows the permission screen unless location permission, GPS and an active Wi‑Fi, cellular or
     * Ethernet network are all present. Otherwise it shows the data layout, rebuilds the list and
     * requests a scan. It then checks Wi‑Fi state to decide between ad visibility and the network
     * error panel.
     */
    fun refreshPurchaseState(activity: FragmentActivity) {
        val locationGranted = hasLocationPermission()
        val gpsEnabled = isGpsEnabled()

        if (locationGranted && gpsEnabled) {
            val connectivityManager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var hasConnection = false

            val network = connectivityManager.activeNetwork
            if (network != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                if (capabilities != null) {
                    hasConnection =
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                }
            }
            // Example: with permission and GPS on, a device on Ethernet with the Wi‑Fi radio
            // enabled passes this check and gets its list built. locationEnabled below is still
            // false, because Ethernet is not counted there, so networkError is shown.
            if (hasConnection) {
                binding!!.permissionsScreen.visibility = View.GONE

                val activity = getActivity()
                if (activity != null) {
                    // Both ad containers are made visible here. Later steps hide them again for
                    // users with purchases or when setupWifiList requested no ad.
                    binding!!.dataLayout.visibility = View.VISIBLE
                    binding!!.nativeAdContainer1.visibility = View.VISIBLE
                    binding!!.nativeAdContainer.visibility = View.VISIBLE
                    setupWifiList(activity)
                    graphManager?.let {
                        // Paired with the removal in onPause. It runs after setupWifiList, so the
                        // newest GraphAdapter receives scan results.
                        MainContext.scanner().listeners.add(it)
                    }
                    // Starts the refresh spinner animation, or just marks it refreshing if already running
                    swipeRefresh?.let { sr ->
                        sr.isRefreshing = true
                    }
                    // The spinner flag is set before and cleared after update() in the same
                    // main-thread pass, not when the scan completes.
                    MainContext.scanner().update()
                    swipeRefresh?.isRefreshing = false
                    viewModel.refreshNetworks()
                    binding!!.containerError.visibility = View.GONE
                    binding!!.dataLayout.visibility = View.VISIBLE
                    val context: Context = mContext
                    val wifiManager =
                        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    // True only when the Wi‑Fi radio is on and the active network has Wi‑Fi or
                    // cellular transport. No active network, or no capabilities for it, gives
                    // false.
                    val locationEnabled =
                        wifiManager.isWifiEnabled &&
                                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).let { manager ->
                                    manager.activeNetwork?.let {
                                        manager.getNetworkCapabilities(it)
                                    }?.let {
                                        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    }
                                        ?: false
                                }
                    if (locationEnabled) {

                        // With purchases, both ad containers are hidden and the method returns.
                        // Without purchases, nativeAdContainer is shown.
                        if (BillingUtils.hasPurchases) {
                            binding!!.nativeAdContainer1.visibility = View.GONE
                            binding!!.nativeAdContainer.visibility = View.GONE
                            return
                        } else {
                            binding!!.nativeAdContainer.visibility = View.VISIBLE
                        }


                    } else {
                        DebugLog.logDebug(this, "debug Location 7:::::")
                        // The data layout made visible above stays visible, with networkError
                        // shown alongside it.
                        binding!!.containerError.visibility = View.GONE
                        binding!!.networkError.visibility = View.VISIBLE
                    }
                }
            } else {

                // Without a qualifying network, the permission screen is shown over whatever the
                // data layout was already showing.
                binding!!.permissionsScreen.visibility = View.VISIBLE
            }
        } else {

            binding!!.permissionsScreen.visibility = View.VISIBLE

        }
    }

    /**
     * Shows the ad view and hides its loading label. It then renders the ad under the wifi_list
     * placement, using the same layout rule and colors as the request in setupWifiList.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {

        binding!!.nativeAdContainer1.visibility = View.VISIBLE
        binding!!.nativeAdContainer1.loadingText.visibility =
            View.GONE

        val activity = activity
        // Without an attached activity, the container is shown but left empty, because the colors
        // and manager both need the activity.
        if (activity != null) {

            val native = binding!!.nativeAdContainer1
            val container = binding!!.nativeAdContainer1.adFrame
            val short =
                if (nativeAdType == 2) {
                    AdLayoutStyle.FIVE_A
                } else {
                    AdLayoutStyle.SEVEN_B
                }

            val theme =

                AdConfigurations(
                                        nativeContainer = native,
                                        adMobContainer = container,
                                        adLayout = short,
                                        adId = nativeAdUnitId,
                                        containerColor = activity.getColor(R.color.primary_ad_color),
                                        titleFontColor = activity.getColor(R.color.text_color),
                                        bodyFontColor = activity.getColor(R.color.text_color),
                                        CTABackgroundColor = Color.parseColor(nativeAdButtonColor)
                                    )


            NativeAdManager(activity).populateAdView(
                "wifi_list",
                nativeAd,
                theme
            )
        }
    }

    /**
     * Only the CardView container is hidden here. nativeAdContainer1 keeps whatever visibility
     * setupWifiList or onNativeAdLoaded gave it.
     */
    override fun onNativeAdFailed() {
        binding!!.nativeAdContainer.visibility = View.GONE
    }

}
