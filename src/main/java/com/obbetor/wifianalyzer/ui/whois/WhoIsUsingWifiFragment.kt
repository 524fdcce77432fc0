/*
 * Shows how many devices are on the Wi-Fi network named by the navigation argument, and opens a
 * list screen for each group of devices. The lazily built binding is first read in onCreateView,
 * which also captures the context and nav controller that later callbacks use. onViewCreated
 * stores the ssid, wires the four containers to their destinations, and starts collectors that
 * copy view-model list sizes and the scanning flag into the views. onResume always runs after
 * onViewCreated, so it reads the stored ssid. It either sends the user back to the permission
 * screen or refreshes device lists from the repository on the IO dispatcher.
 */
package com.obbetor.wifianalyzer.ui.whois

import ads.AdsHelper
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentWhoIsUsingWifiBinding
import databinding.NativeAdBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject
import nativeads.NativeAdLoader
import nativeads.NativeAdsHelper
import repository.DeviceRepository
import utils.cl
import whoisusing.WhoIsUsingWifiBaseFragment
import whoisusing.WhoIsUsingWifiFragmentArgs

@AndroidEntryPoint
class WhoIsUsingWifiFragment : WhoIsUsingWifiBaseFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so its flows keep their values when the
     * view is rebuilt.
     */
    private val viewModel: WhoIsUsingWifiViewModel by viewModels()
    /**
     * Assigned in onCreateView; the container handlers and onResume depend on that having happened
     * first.
     */
    lateinit var navController: NavController
    /**
     * Empty until onViewCreated copies the navigation argument. onResume runs later, so repository
     * reads get the real name.
     */
    private var ssid: String = ""
    /**
     * Assigned in onCreateView and read by the permission checks in onResume.
     */
    private lateinit var mContext: Context
    private val navArgs: WhoIsUsingWifiFragmentArgs by navArgs()
    @Inject
    lateinit var repo: DeviceRepository
    @Inject
    lateinit var nativeAdLoader: NativeAdLoader
    /**
     * False until the first onResume; it decides whether connected devices are reloaded.
     */
    private var resumedOnce = false

    var adShown = false

    var adsHelper: AdsHelper? = null


    /**
     * Built on first access and kept for the life of the fragment instance. The layout is inflated
     * with no parent, so its root must be a ConstraintLayout for the cast below.
     */
    private val binding by lazy {
        val rootView = layoutInflater.inflate(R.layout.fragment_who_is_using_wifi, null, false)

        // Looks up a required child view; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id)
                )

        // These lookups discard their result. They only make binding creation throw if the view is
        // absent from the layout.
        requireChild<ConstraintLayout>(R.id.constraintLayout2)
        val containerKnown = requireChild<RelativeLayout>(R.id.container_known)
        val containerOffline = requireChild<RelativeLayout>(R.id.container_offline)
        val containerOnline = requireChild<RelativeLayout>(R.id.container_online)
        val containerStranger = requireChild<RelativeLayout>(R.id.container_stranger)
        val groupData = requireChild<Group>(R.id.group_data)
        requireChild<Group>(R.id.group_name)
        requireChild<Guideline>(R.id.guideline)
        requireChild<Guideline>(R.id.guideline2)
        // The ad slot gets its own binding; its root is later handed to the native ad loader.
        val layoutNativeAds = NativeAdBinding.bind(requireChild<View>(R.id.layout_native_ads))
        val progressbar = requireChild<LottieAnimationView>(R.id.progressbar)
        val txtConnected = requireChild<TextView>(R.id.txt_connected)
        val txtHotspotName = requireChild<TextView>(R.id.txt_hotspot_name)
        val txtKnownCount = requireChild<TextView>(R.id.txt_known_count)
        requireChild<TextView>(R.id.txt_known_title)
        val txtOfflineCount = requireChild<TextView>(R.id.txt_offline_count)
        requireChild<TextView>(R.id.txt_offline_title)
        val txtOnlineCount = requireChild<TextView>(R.id.txt_online_count)
        requireChild<TextView>(R.id.txt_online_title)
        val txtStrangerCount = requireChild<TextView>(R.id.txt_stranger_count)
        requireChild<TextView>(R.id.txt_stranger_title)

        FragmentWhoIsUsingWifiBinding(
            rootView as ConstraintLayout,
            containerKnown,
            containerOffline,
            containerOnline,
            containerStranger,
            groupData,
            layoutNativeAds,
            progressbar,
            txtConnected,
            txtHotspotName,
            txtKnownCount,
            txtOfflineCount,
            txtOnlineCount,
            txtStrangerCount
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mContext and navController must be assigned here, before onViewCreated and onResume read
        // them.
        mContext = requireContext()
        navController = findNavController()
        // Logging and screen marking only happen when the host is MainActivity. With any other
        // host the safe cast yields null and both are skipped.
        logScreen("wiunw_opened")
        (activity as? MainActivity)?.setCurrentScreen("who_is_using_wifi_fragment")
        return binding.root
    }

    private fun logScreen(screenName: String) {
        (activity as? MainActivity)?.logEvent(screenName)
    }
    override fun onResume() {
        super.onResume()

        val hasFineLocationPermission = ContextCompat.checkSelfPermission(
            mContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Access counts as granted only when both fine and coarse location are held. If fine is
        // missing, && skips the coarse check.
        val granted = hasFineLocationPermission && ContextCompat.checkSelfPermission(
            mContext,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // If a location permission is missing and we are currently on this fragment, leave it
        if (!granted) {
            val currentDest = findNavController().currentDestination
            // The destination check keeps this from acting when the controller is already on
            // another screen. With inclusive set, the pop removes mainFragment as well as this
            // screen, so the permission screen is pushed onto whatever lay below mainFragment.
            if (currentDest != null && currentDest.id == R.id.whoIsUsingFragment) {
                // Pop the back stack up to and including MainFragment
                navController.popBackStack(R.id.mainFragment, true)

                // open permission screen again
                navController.navigate(R.id.permissionFragment, null)

            }
        } else {
            // The repository reads run on the IO dispatcher, off the main thread. This scope is
            // the fragment's lifecycle scope.
            lifecycleScope.launch(Dispatchers.IO) {
                // Load unknown devices
                viewModel.unknownDevices.value =
                    repo.deviceSource.getDevices(ssid, true).toMutableList()

                // Reload connected devices on every resume after the first one
                if (!resumedOnce) {
                    // The first resume only sets the flag, so connected devices keep the view
                    // model's existing value. From the second resume on, each resume replaces them
                    // with a fresh read whose flag is false.
                    resumedOnce = true
                } else {
                    viewModel.connectedDevices.value =
                        repo.deviceSource.getDevices(ssid, false).toMutableList()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before onResume, which passes this ssid to the repository.
        ssid = navArgs.ssid
        binding.txtHotspotName.text = ssid
        // Each container opens its list screen for the same ssid; the known-devices route also
        // passes true.
        cl(binding.containerKnown, activity) {
                navController.navigate(
                    WhoIsUsingFragmentDirections.actionWhoIsUsingFragmentToConnectedDevicesFragment(
                        ssid, true
                    )
                )
        }

        cl(binding.containerOffline, activity) {
            navController.navigate(
                WhoIsUsingFragmentDirections.actionWhoIsUsingFragmentToOfflineDevicesFragment(
                    ssid
                )
                )
        }

        cl(binding.containerStranger, activity) {
            navController.navigate(
                WhoIsUsingFragmentDirections.actionWhoIsUsingFragmentToUnknownDevicesFragment(
                    ssid
                )
                )
        }

        cl(binding.containerOnline, activity) {
            navController.navigate(
                WhoIsUsingFragmentDirections.actionWhoIsUsingFragmentToOnlineDevicesFragment(
                    ssid
                )
                )
        }

        // Each collector here is started once per view and runs only while the fragment is
        // resumed, suspending otherwise. Views are updated on the main thread even though onResume
        // writes the flows from IO.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // txtConnected shows the size of unknownDevices, the list that onResume refills on
            // every resume.
            viewModel.unknownDevices.collect { unknown ->
                binding.txtConnected.text = unknown.size.toString()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // txtKnownCount, txtStrangerCount and txtOnlineCount are written only by their own
            // collectors below.
            viewModel.connectedDevices.collect { connected ->
                val knownCount = connected.count { !it.showUnknown }
                val strangerCount = connected.count { it.showUnknown }
                val connectedCount = knownCount + strangerCount
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.onlineDevices.collect { devices ->
                binding.txtOnlineCount.text = devices.size.toString()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.offlineDevices.collect { offline ->
                binding.txtOfflineCount.text = offline.size.toString()
            }
        }

        // The progress bar and data group read the same flag inversely. While scanning is true the
        // spinner shows and the counts are hidden; false swaps them.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.scanning.collect { scanning ->
                binding.progressbar.isVisible = scanning
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.scanning.collect { scanning ->
                binding.groupData.isVisible = !scanning
            }
        }

        // The known and stranger counts come from their own flows, not from connectedDevices.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.knownDevices.collect { known ->
                binding.txtKnownCount.text = known.size.toString()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.strangerDevices.collect { strangers ->
                binding.txtStrangerCount.text = strangers.size.toString()
            }
        }

        // Uses the fragment's scope rather than the view's, and loads the ad into the ad slot once
        // the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            nativeAdLoader.loadNativeAd(requireActivity(), binding.layoutNativeAds.root)
        }

        // Preloads a further native ad with an empty callback; this is skipped when no activity is
        // attached.
        activity?.let { NativeAdsHelper.preloadNativeAd(it) { } }
    }
}
