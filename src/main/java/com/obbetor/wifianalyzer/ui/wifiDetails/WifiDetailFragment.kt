/*
 * Drives a Wi-Fi details screen as a Hilt fragment. On attach it wraps its context and injects
 * itself once. onCreateView inflates the lazily built binding, and onViewCreated starts two
 * view-model loaders, wires clicks, builds the info dialog, registers a back-press callback and
 * launches collectors tied to the view lifecycle. A native ad is requested only for users without
 * purchases who have an active network. The fragment is also the single callback of the app-wide
 * native ad loader: it claims it in onViewCreated and onResume and gives it up when an ad is shown
 * or the view is destroyed.
 */
package com.obbetor.wifianalyzer.ui.wifiDetails

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.obbetor.wifianalyzer.databinding.DialogWifidetailsBinding
import com.obbetor.wifianalyzer.di.BaseApp
import com.obbetor.wifianalyzer.helpers.MySettings
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import com.google.android.gms.ads.nativead.NativeAd
import com.obbetor.wifianalyzer.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.AdConfigurations
import unnamed.AdLayoutStyle
import unnamed.AdsManager
import unnamed.BackPressCallback
import unnamed.BillingUtils
import unnamed.FragmentContextWrapper
import unnamed.FragmentWifiDetailsBinding
import unnamed.NativeAdCallback
import unnamed.NativeAdManager
import unnamed.SharedPrefs
import unnamed.AppPreferences
import unnamed.WifiDetailAction
import unnamed.WifiDetailClickListener
import unnamed.WifiDetailCollector
import unnamed.WifiDetailFragmentArgs
import unnamed.WifiDetailLoader
import unnamed.logEvent
import unnamed.nativeAdButtonColor
import unnamed.nativeAdType
import unnamed.nativeAdUnitId
import unnamed.setSafeClickListener
import unnamed.shareMessage

class WifiDetailFragment : Fragment(), GeneratedComponentManager<Any>,
    NativeAdCallback {

    /**
     * Built in onViewCreated, shown by the info menu item and dismissed in onPause; null until the
     * view exists, so callers go through ?.
     */
    var infoDialog: AlertDialog? = null
    /** The information dialog's views: IP, subnet mask, MAC, gateway, DNS, frequency, channel. */
    var infoBinding: DialogWifidetailsBinding? = null
    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var mNavController: NavController


    /**
     * Returns null only while the base context is null and contextAttached is false. Otherwise it
     * creates the wrapper once through initContext and always hands back that same wrapper instead
     * of the base context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextAttached) {
            return null
        }
        initContext()
        return contextWrapper
    }

    /**
     * Hilt's factory wraps the default one so the viewModels() delegate below can build
     * WifiDetailViewModel with its injected WifiManager, ConnectivityManager and repository.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)


    /**
     * The check fails if an existing wrapper belongs to a different activity, which is what
     * happens when a retained instance is re-attached to a new host.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        initContext()
        injectOnce()

    }

    /**
     * Both onAttach overloads call initContext and injectOnce; their null and flag guards turn a
     * second call into a no-op.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        injectOnce()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater over FragmentContextWrapper makes every view this fragment inflates
        // see the wrapped context.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    var wifiInfo: WifiInfo? = null


    companion object {
        const val FLAG_NONE: Int = 0
    }



    /**
     * Holds the view binding, created by WifiDetailAction code 7 on first read; the first read is
     * binding.root in onCreateView.
     */
    val bindingLazy = lazy(WifiDetailAction(this, 7))
    val binding: FragmentWifiDetailsBinding
        get() = bindingLazy.value as FragmentWifiDetailsBinding
    val viewModel : WifiDetailViewModel by viewModels()
    var backPressCallback: BackPressCallback? = null

    /**
     * Only the nearby argument is used, in onViewCreated, to choose how the signal status line is
     * shown.
     */
    val args: WifiDetailFragmentArgs by navArgs()

    var currentWmGetConfiguredNetworks: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)


    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_share, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
    override fun onPrepareOptionsMenu(menu: Menu) {

        // Each findItem goes through ?., so an item missing from the current menu is skipped
        // rather than crashing.
        menu.findItem(R.id.action_settings)?.isVisible = false
        menu.findItem(R.id.action_premium)?.isVisible = false
        menu.findItem(R.id.action_exit)?.isVisible = false

    }
    /**
     * Hides the action bar's up arrow, caches the NavController and logs two open events before
     * returning the binding root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        setHasOptionsMenu(true)

        (activity as AppCompatActivity?)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)


        mNavController = findNavController()
        logEvent("connect_wifi_detail_opend")
        logEvent("wifi_detail_fragment")


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The back callback is removed here rather than waiting for the activity, because it was
        // registered against the activity's lifecycle.
        backPressCallback?.remove()
        backPressCallback = null
        // The loader is shared, so the callback is cleared only if it still points at this
        // fragment; a newer screen's claim stays intact.
        if (BaseApp.nativeAdLoader.callback === this) {
            BaseApp.nativeAdLoader.callback = null
        }
    }


    /**
     * Returns true for every item, including ones not matched below, so any selection is treated
     * as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {
                logEvent("conected_wifi_details_app_share_clicked")

                shareWifiDetails()
            }
            R.id.action_info -> {
                // The transparent window lets the dialog layout's own background show instead of
                // the default frame.
                infoDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                infoDialog?.show()
            }
            android.R.id.home -> {
                // Navigates up only when the top back-stack entry is this details destination.
                val currentDestination = findNavController().currentBackStackEntry
                when (currentDestination?.destination?.id) {
                    R.id.wifiDetailsFragment -> {
                        mNavController.navigateUp()
                    }
                }
            }
        }
        return true
    }


    override fun onPause() {
        // Dismissing before super keeps the dialog from staying on screen while the fragment is
        // paused.
        infoDialog?.dismiss()

        super.onPause()
    }


    fun isGpsEnabled(): Boolean {
        val locationManager = context?.getSystemService(LocationManager::class.java)
        // The !! throws if the fragment is detached (context null) or the service is unavailable.
        return locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun shareWifiDetails() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareMessage)
            type = "text/plain"
        }

        // A null chooser title leaves the system chooser with its default heading.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    override fun onResume() {
        super.onResume()
        Log.d("debugwifi","onResume")

        // The shared loader holds a single callback, and onNativeAdShown can null it. Claiming it
        // again on resume routes later loads back to this screen.
        BaseApp.nativeAdLoader.callback = this
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("debugwifi","onViewCreated")

        // Claims the shared loader callback so ads loaded while this view exists are delivered to
        // onNativeAdLoaded.
        BaseApp.nativeAdLoader.callback = this
        val model = viewModel
        // Two loaders, codes 0 and 1, run on the IO dispatcher in viewModelScope, so they outlive
        // this view and end only when the view model is cleared.
        model.viewModelScope.launch(Dispatchers.IO, block = WifiDetailLoader(model, null, 0))
        val networkModel = viewModel
        networkModel.viewModelScope.launch(Dispatchers.IO, block = WifiDetailLoader(networkModel, null, 1))
        val hotspot = args.nearby

        activity?.let { currentActivity ->

            if (!BillingUtils.hasPurchases) {
                 val connectivityManager =
                    currentActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork

                if (activeNetwork != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

                    val isWifiConnected =
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                    val isCellularConnected =
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                    val isEthernetConnected =
                        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true


                    if ((isWifiConnected || isCellularConnected || isEthernetConnected) && nativeAdType != 0) {
                        Log.d("native_ad_log","ifhomecalls")
                        val configurations = AdConfigurations(
                            nativeContainer = binding.nativeAdContainer,
                            adMobContainer = binding.nativeAdContainer.adFrame,
                            adLayout = if (nativeAdType == 2) AdLayoutStyle.FIVE_A else AdLayoutStyle.SEVEN_B,
                            adId = nativeAdUnitId,
                            containerColor = currentActivity.getColor(R.color.primary_ad_color),
                            titleFontColor = currentActivity.getColor(R.color.text_color),
                            bodyFontColor = currentActivity.getColor(R.color.text_color),
                            CTABackgroundColor = Color.parseColor(nativeAdButtonColor)
                        )

                        // The completion lambda ignores both arguments.
                        NativeAdManager(currentActivity).showNativeAd("wifi_detail_screen", configurations) { _, _ ->
                        }

                    } else {
                        binding.nativeAdContainer.visibility = View.GONE
                    }
                } else {
                    binding.nativeAdContainer.visibility = View.GONE
                }
            } else {
                binding.nativeAdContainer.visibility = View.GONE
            }
        }

        activity?.let {
            // Created only with an activity present; the next block then uses !!, which cannot
            // fail because it runs under the same non-null activity.
            backPressCallback = BackPressCallback(this, 22)
        }

        activity?.let { hostActivity ->
            hostActivity.onBackPressedDispatcher.addCallback(hostActivity, backPressCallback!!)
        }

        // Each button gets a WifiDetailAction or WifiDetailClickListener with its own code, and
        // the code selects the behaviour.
        binding.btnDisconnect.setSafeClickListener(activity, action = WifiDetailAction(this, 0))

        binding.backArrow.setOnClickListener(WifiDetailClickListener(this, 0))
        binding.icHelp.setOnClickListener(WifiDetailClickListener(this, 1))

        binding.icShare.setOnClickListener(WifiDetailClickListener(this, 2))

        // A fresh dialog and binding are built on every view creation and replace any earlier
        // ones.
        infoBinding = DialogWifidetailsBinding.inflate(layoutInflater)
        infoDialog = AlertDialog.Builder(requireContext()).setView(infoBinding!!.root).create()
        infoBinding!!.btnOk.setSafeClickListener(activity, action = WifiDetailAction(this, 1))

        binding.btnSpeedtest.setSafeClickListener(activity, action = WifiDetailAction(this, 2))
        binding.tabToSpeed.setSafeClickListener(activity, action = WifiDetailAction(this, 3))
        binding.containerSignalstrength.setSafeClickListener(activity, action = WifiDetailAction(this, 4))
        binding.containerWifisecurity.setSafeClickListener(activity, action = WifiDetailAction(this, 5))
        binding.containerWhoisusing.setSafeClickListener(activity, action = WifiDetailAction(this, 6))


        // Ten collectors, each with its own code, run in the view lifecycle scope and are
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = WifiDetailCollector(this, null, 0))
        viewLifecycleOwner.lifecycleScope.launch(block = WifiDetailCollector(this, null, 1))
        viewLifecycleOwner.lifecycleScope.launch(block = WifiDetailCollector(this, null, 3))
        viewLifecycleOwner.lifecycleScope.launch(block = WifiDetailCollector(this, null, 5))
        viewLifecycleOwner.lifecycleScope.launch(block = WifiDetailCollector(this, null, 7))
        viewLifecycleOwner.lifecycleScope.launch(block = WifiDetailCollector(this, null, 9))
        viewLifecycleOwner.lifecycleScope.launch(block = WifiDetailCollector(this, null, 10))
        viewLifecycleOwner.lifecycleScope.launch(block = WifiDetailCollector(this, null, 11))
        viewLifecycleOwner.lifecycleScope.launch(block = WifiDetailCollector(this, null, 13))
        viewLifecycleOwner.lifecycleScope.launch(block = WifiDetailCollector(this, null, 15))


        // With a nearby argument the signal status text is blanked; without one the line is forced
        // visible.
        if (hotspot != null) {
            binding.txtSignalstatus.text = ""
        } else {
            binding.txtSignalstatus.visibility = View.VISIBLE
        }


    }

    /** The link speed goes on the tap-to-speed-test line; without one the line keeps its prompt. */
    fun updateSpeed(speed: String) {
        binding.tabToSpeed.text = speed.ifEmpty { getString(R.string.tap_to_run_speed_test) }
    }

    override fun onNativeAdFailed() {
        // Hiding the container on failure stops an empty ad frame from taking space.
        binding.nativeAdContainer.visibility = View.GONE
    }

    override fun onNativeAdShown() {
        // Releasing the callback stops later loads from being delivered here until onResume claims
        // it again.
        BaseApp.nativeAdLoader.callback = null
    }
    override fun onNativeAdLoaded(ad: NativeAd) {

        // Type 0 means no ad layout, so the loaded ad is not shown; any other type reuses the same
        // configuration as onViewCreated under the "wifi_detail" key.
        if (nativeAdType == 0) {
            binding.nativeAdContainer.visibility = View.GONE
        } else {
            // Returns without showing the ad if the fragment is detached.
            val activity = activity ?: return
            NativeAdManager(activity).populateAdView(
                "wifi_detail",
                ad,
                AdConfigurations(
                    nativeContainer = binding.nativeAdContainer,
                    adMobContainer = binding.nativeAdContainer.adFrame,
                    adLayout = if (nativeAdType == 2) AdLayoutStyle.FIVE_A else AdLayoutStyle.SEVEN_B,
                    adId = nativeAdUnitId,
                    containerColor = activity.getColor(R.color.primary_ad_color),
                    titleFontColor = activity.getColor(R.color.text_color),
                    bodyFontColor = activity.getColor(R.color.text_color),
                    CTABackgroundColor = Color.parseColor(nativeAdButtonColor)
                )
            )

        }
    }


    /**
     * Volatile plus the lock below lets generatedComponent create exactly one
     * FragmentComponentManager even when called from several threads.
     */
    @Volatile
    var _componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false

    /**
     * The check is made once without the lock for speed and once inside it, so two racing callers
     * cannot both construct a manager.
     */
    override fun generatedComponent(): Any {
        if (_componentManager == null) {
            synchronized(componentLock) {
                if (_componentManager == null) {
                    _componentManager = FragmentComponentManager(this)
                }
            }
        }
        return _componentManager!!.generatedComponent()
    }

    var contextWrapper: FragmentContextWrapper? = null

    var contextAttached = false

    /**
     * Only the first call builds the wrapper and reads the FragmentGetContextFix flag, which
     * decides whether getContext may return null.
     */
    fun initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(super.getContext(), this)
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * The flag is set before injecting, so a re-entrant call during injection skips the work.
     * requireContext succeeds here because both callers run after super.onAttach.
     */
    fun injectOnce() {
        if (!injected) {
            injected = true

            (generatedComponent() as WifiDetailFragment_GeneratedInjector).injectWifiDetailFragment(this)
            eventBus = AppPreferences(requireContext())
        }
    }

    @JvmField
    var mSettings: MySettings? = null
    var eventBus: SharedPrefs? = null
}
