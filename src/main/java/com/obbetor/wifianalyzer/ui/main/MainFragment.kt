/*
 * Runs the main screen. It checks its bottom bar views, binds the layout and hosts four hotspot
 * tabs in a ViewPager2 that only chip taps can move. While MainActivity has no pending permission
 * requests it starts a scan through its MainViewModel, and it launches MainFragmentTask coroutines
 * by index from onCreateView and onResume. The toolbar menu offers premium (hidden for purchasers
 * or when the remote flag check gives 0), a settings popup, and an exit that goes through an
 * interstitial. The back callback is created in onViewCreated and registered again on each resume.
 */
package com.obbetor.wifianalyzer.ui.main

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.R
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.obbetor.wifianalyzer.databinding.FragmentMainBinding
import com.obbetor.wifianalyzer.databinding.FragmentWifiListsBinding
import com.obbetor.wifianalyzer.ui.main.wifilists.AllWifiFragment
import com.obbetor.wifianalyzer.ui.main.wifilists.FreeWifiFragment
import com.obbetor.wifianalyzer.ui.main.wifilists.InRangeWifiFragment
import com.obbetor.wifianalyzer.ui.main.wifilists.WifiWithIn10KmFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obbetor.wifianalyzer.helpers.MySettings
import com.obbetor.wifianalyzer.ui.premium.BillingUtilsIAP
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BackPressCallback
import unnamed.BackgroundExecutor
import unnamed.BillingUtils
import unnamed.ScreenRemoteConfig
import unnamed.DebugLog
import unnamed.DispatchFunction
import unnamed.ErrorReporter
import unnamed.InterstitialAdManager
import unnamed.MainFragmentTask
import unnamed.MainMenuItemClickListener
import unnamed.MathUtils
import unnamed.MenuDismissEnabler
import unnamed.NavControllerLookup
import unnamed.PremiumNavigator
import unnamed.SwitchTask
import unnamed.AnalyticsLogger
import unnamed.ViewLookup
import unnamed.HiltFragmentBase

class MainFragment : HiltFragmentBase() {

    /**
     * Scoped to this fragment by viewModels(), so it lives until the fragment is finally
     * destroyed, when MainViewModel.onCleared may set isViewModelCleared.
     */
    val viewModel: MainViewModel by viewModels()
    /**
     * Assigned in onViewCreated, which runs before onResume once a view exists, and registered
     * from onResume.
     */
    lateinit var callback: BackPressCallback
    /**
     * Bound in onCreateView only after the bottom bar checks pass.
     */
    lateinit var binding: FragmentMainBinding

    /**
     * None of these lateinit fields is assigned in this class; onResume reads mContext, so it must
     * be set by then or UninitializedPropertyAccessException is thrown.
     */
    lateinit var mSettings: MySettings

    val lazyDelegate = BackgroundExecutor.createLazy(SwitchTask(20, this))

    /**
     * Kept from onCreateOptionsMenu so onPrepareOptionsMenu can hide the same item again.
     */
    var premiumMenuItem: MenuItem? = null
    lateinit var mContext: Application

    lateinit var mWifiManager: WifiManager

    lateinit var billingUtilsIAP: BillingUtilsIAP

    lateinit var mConnectivityManager: ConnectivityManager


    companion object {
        /**
         * Set to true by MainViewModel.onCleared when that view model had a network callback to
         * unregister; nothing here resets it.
         */
        var isViewModelCleared: Boolean = false

        /**
         * Whether the toolbar offers the hotspot filter; the hotspot tabs set it on resume (only
         * the 10 km tab sets it true).
         */
        var showFilter: Boolean = false
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needed for the framework to call onCreateOptionsMenu, onPrepareOptionsMenu and
        // onOptionsItemSelected on this fragment.
        setHasOptionsMenu(true)
        super.onViewCreated(view, savedInstanceState)
        callback = BackPressCallback(this, 8)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_main, null, false)
        // Resolve each required child view; the id of the first missing one is reported
        var id = R.id.ad_container
        // ad_container is only checked for presence, as a TextView.
        if (ViewLookup.findChildViewById(R.id.ad_container, view) as TextView? != null) {
            id = R.id.bottom_layout
            val bottomLayout = ViewLookup.findChildViewById(R.id.bottom_layout, view) as FrameLayout?
            if (bottomLayout != null) {
                id = R.id.ll_bottom
                val llBottom = ViewLookup.findChildViewById(R.id.ll_bottom, view)
                if (llBottom != null) {
                    // ad_view_container is looked up inside llBottom, not the root, so it must be
                    // a descendant of the bottom bar; its absence is reported separately below.
                    if (ViewLookup.findChildViewById(R.id.ad_view_container, llBottom) as FrameLayout? != null) {
                        // the bottom bar root must be a ConstraintLayout
                        llBottom as ConstraintLayout
                        // FragmentMainBinding.bind runs its own lookups and throws if a view it
                        // requires is missing, even after the checks above;
                        // FragmentWifiListsBinding binds the same root, so the tab views must live
                        // in this layout too.
                        binding = FragmentMainBinding.bind(view)
                        // The hotspot tabs this destination hosts; each chip opens its page.
                        val tabs = FragmentWifiListsBinding.bind(view)
                        // Swiping is off, so pages change only through the chips below.
                        tabs.viewPager.isUserInputEnabled = false
                        // The adapter is owned by this fragment, so the pages are its child
                        // fragments; positions 0 to 3 map to all, in range, free and within 10 km,
                        // with 3 handled by else.
                        tabs.viewPager.adapter = object : FragmentStateAdapter(this) {
                            override fun getItemCount() = 4
                            override fun createFragment(position: Int): Fragment = when (position) {
                                0 -> AllWifiFragment()
                                1 -> InRangeWifiFragment()
                                2 -> FreeWifiFragment()
                                else -> WifiWithIn10KmFragment()
                            }
                        }
                        // Chip order must match adapter positions: chipAll opens 0
                        // (AllWifiFragment) and chipNearby opens 3 (WifiWithIn10KmFragment);
                        // reordering this list sends chips to the wrong pages.
                        listOf(tabs.chipAll, tabs.chipRange, tabs.chipFree, tabs.chipNearby).forEachIndexed { page, chip ->
                            chip.setOnClickListener { tabs.viewPager.currentItem = page }
                        }
                        Log.d("TAG", "onCreateView::::::: MainFragment call 1")

                        // An empty MainActivity.permissionRequests is taken as nothing left to ask
                        // for; scanning then starts only if the fragment still has a context.
                        val hasPermission = MainActivity.permissionRequests.isEmpty()
                        if (hasPermission) {

                            if (context != null) {
                                viewModel.startScan()
                            }
                        }

                        // Tasks 0 and 1 run on the IO dispatcher, while 2 and 4 use
                        // lifecycleScope's default, the main thread; all four follow the
                        // fragment's lifecycle, not the view's, and are cancelled when the
                        // fragment is destroyed.
                        lifecycleScope.launch(
                            Dispatchers.IO,
                            block = MainFragmentTask(this, null, 0))

                        lifecycleScope.launch(
                            Dispatchers.IO,
                            block = MainFragmentTask(this, null, 1))
                        lifecycleScope.launch(
                            block = MainFragmentTask(this, null, 2))
                        lifecycleScope.launch(
                            block = MainFragmentTask(this, null, 4))
                        return binding.root
                    }
                    // Reached when ad_view_container is missing; its name is resolved through
                    // llBottom's resources.
                    ErrorReporter.reportError(
                        "Missing required view with ID: " + llBottom.resources.getResourceName(R.id.ad_view_container)
                    )
                    return null
                }
            }
        }
        // Reports whichever of ad_container, bottom_layout or ll_bottom was missing, using the id
        // set just before its lookup.
        ErrorReporter.reportError("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }


    /**
     * Premium is hidden when the user has purchases or
     * MathUtils.compareFlag(ScreenRemoteConfig.premiumIconConfig, 0, 8) returns 0; premiumMenuItem
     * and the findItem result are the same item here.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        DebugLog.log(this, "onCreateOptionsMenu")
        inflater.inflate(R.menu.menu_main, menu)

        premiumMenuItem = menu.findItem(R.id.action_premium)
        Log.e("action_premium", "onPrepareOptionsMenu: not visible ${BillingUtils.hasPurchases}" )
        if (BillingUtils.hasPurchases || MathUtils.compareFlag(ScreenRemoteConfig.premiumIconConfig, 0, 8) == 0) {
            premiumMenuItem?.isVisible = false

            Log.e("action_premium", "onPrepareOptionsMenu: not visible ")
            val item = menu.findItem(R.id.action_premium)
            item.isVisible = false
        }
        super.onCreateOptionsMenu(menu, inflater)
    }



    /**
     * Returns true for every listed item, including a premium tap that does nothing, and false for
     * any other id so the host can handle it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        DebugLog.log(this, "onOptionsItemSelected")
        with(item) {
            when (itemId) {

                R.id.action_premium -> {
                    // The tap does nothing unless the same flag check that shows the icon passes.
                    if (MathUtils.compareFlag(ScreenRemoteConfig.premiumIconConfig, 0, 8) != 0) {

                        activity?.let { activity ->
                            // The active network must use Wi-Fi or cellular, whether or not the
                            // Wi-Fi radio is on.
                            run {
                                // Check internet connectivity (Wi-Fi or Cellular)
                                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                val activeNetwork = connectivityManager.activeNetwork
                                val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
                                // Ethernet is not accepted here, unlike the exit screen's check;
                                // with no active network, networkCapabilities is null and
                                // isConnected is false.
                                val isConnected = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                                        networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                                if (isConnected) {
                                    AnalyticsLogger.logAnalyticsEvent(this@MainFragment, "premium_icon_clicked")
                                    val currentEntry =
                                        NavControllerLookup.findNavController(this@MainFragment)
                                            .currentBackStackEntry
                                    // Navigation happens only while mainFragment is the current
                                    // destination, so a tap that arrives after navigation has
                                    // moved on opens nothing; either way the tap counts as
                                    // handled.
                                    if (currentEntry != null && currentEntry.destination.id == R.id.mainFragment) {
                                        PremiumNavigator.openPremium(this@MainFragment, false, null, 12)
                                        return true
                                    }
                                    return true
                                }
                            }

                            // Reached when no Wi-Fi/cellular transport is active.
                            val toast = Toast(activity)
                            // The toast uses a custom layout with the launcher icon and the
                            // no-connection message, placed at the bottom 80 px up.
                            val messageToDisplay = getString(R.string.no_internet_connection)
                            val inflaterService = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                            val customToast = inflaterService.inflate(R.layout.custom_toast_layout, null)
                            val image: ImageView = customToast.findViewById(R.id.image)
                            image.setImageResource(R.mipmap.ic_launcher)
                            val text: TextView = customToast.findViewById(R.id.text)
                            text.text = messageToDisplay

                            toast.apply {
                                setGravity(Gravity.BOTTOM, 0, 80)
                                duration = Toast.LENGTH_SHORT
                                view = customToast
                            }.show()

                        }

                    }
                }
                R.id.action_settings -> {
                    // The anchor is the toolbar's own action view, found in the activity; if it is
                    // not found, no popup opens but the click is still logged.
                    val anchorView = activity?.findViewById<View>(R.id.action_settings)

                    anchorView?.let {
                        // The anchor is disabled as the popup opens and handed to
                        // MenuDismissEnabler, which the popup calls on dismiss.
                        it.isEnabled = false
                    }
                    anchorView?.let {
                        val wrapper = ContextThemeWrapper(requireContext(), R.style.CustomPopupTheme)
                        val popupMenu = PopupMenu(wrapper, anchorView)
                        popupMenu.menuInflater.inflate(R.menu.menu_main_drop, popupMenu.menu)

                        // Set custom title for menu_notification
                        val notificationItem = popupMenu.menu.findItem(R.id.action_notification)
                        notificationItem.setTitle(R.string.notifications)

                        popupMenu.show()
                        popupMenu.setOnMenuItemClickListener(MainMenuItemClickListener(this@MainFragment))

                        popupMenu.setOnDismissListener(MenuDismissEnabler(anchorView))
                    }
                    AnalyticsLogger.logAnalyticsEvent(this@MainFragment, "settings_icon_clicked")
                }

                R.id.action_exit -> {
                    AnalyticsLogger.logAnalyticsEvent(this@MainFragment, "exit_by_top_right_menu")
                    activity?.let {
                        // If the fragment is detached nothing is shown, though the event is logged
                        // and the tap still returns true.
                        InterstitialAdManager.showInterstitialAd(
                            it,
                            null,
                            DispatchFunction(15, this@MainFragment),
                            14
                        )
                    }

                }

                else -> return false
            }
            return true
        }
    }

    /**
     * Runs each time the menu is shown, so a purchase made since onCreateOptionsMenu hides the
     * premium icon here; the exit item is always made visible.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        DebugLog.log(this, "onPrepareOptionsMenu")

        Log.e("action_premium", "onPrepareOptionsMenu: not visible ${BillingUtils.hasPurchases}" )
        if (BillingUtils.hasPurchases || MathUtils.compareFlag(ScreenRemoteConfig.premiumIconConfig, 0, 8) == 0) {
            Log.e("action_premium", "onPrepareOptionsMenu: not visible" )
            premiumMenuItem?.isVisible = false
            val item = menu.findItem(R.id.action_premium)
            item.isVisible = false
        }
        menu.findItem(R.id.action_exit).isVisible = true
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        Log.d("debugwifi","main fragment onResume")
        // The registration is bound to viewLifecycleOwner, so it is removed along with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, callback)
        val sharedPreferences  =  mContext.getSharedPreferences("wifiPref", Context.MODE_PRIVATE)
        val spEditor = sharedPreferences.edit()

        // is_first_open_app is written true on every resume, not only the first.
        spEditor.putBoolean("is_first_open_app", true)
        spEditor.apply()
        // Each resume asks the view model to refresh networks on Dispatchers.Default.
        viewModel.refreshNetworks()
        // This scope is new and tied to no lifecycle, so task 5 keeps running after the fragment
        // pauses or is destroyed, unlike the lifecycleScope tasks.
        CoroutineScope(Dispatchers.IO).launch(
            block = MainFragmentTask(this, null, 5)
        )
    }


}
