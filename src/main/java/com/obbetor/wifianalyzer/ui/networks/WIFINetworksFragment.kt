package com.obbetor.wifianalyzer.ui.networks

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.obbetor.wifianalyzer.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AdConfig
import unnamed.BackPressCallback
import unnamed.BackgroundExecutor
import unnamed.DebugLog
import unnamed.DispatchingLambda
import unnamed.ErrorReporter
import unnamed.InterstitialAdManager
import unnamed.LocationCompleteListener
import unnamed.NetworkCollectLambda
import unnamed.RemoteConfigState
import unnamed.ViewLookup
import unnamed.WifiFragmentClickListener
import unnamed.WifiNetworkAdapter
import unnamed.WifiScanner
import unnamed.logAnalyticsEvent

/**
 * A fragment that displays a list of WiFi networks and handles location and network permissions.
 * It uses a RecyclerView to display the list of networks and buttons to navigate back and request permissions.
 *
 */
class WIFINetworksFragment : Fragment(), AdConfig {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding!! reads below assume the
     * view exists.
     */
    private var binding: RemoteConfigState? = null
    private var backCallback: BackPressCallback? = null
    private val collectorJobs = mutableListOf<Job>()

    val preferences = BackgroundExecutor.lazy(DispatchingLambda(27, this))



    /**
     * Called when the view hierarchy associated with the fragment is being created.
     *
     * @param inflater  The LayoutInflater object used to inflate any views in the fragment.
     * @param container If non-null, this is the parent view that the fragment's UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     * @return The View for the fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_w_i_f_i_networks, container, false)
        // Look up every required view; the ID of the first missing one is reported below
        val missingId = run {
            val allowGps = ViewLookup.findChildViewById<TextView>(R.id.allowGPS, view) ?: return@run R.id.allowGPS
            val allowLocation = ViewLookup.findChildViewById<TextView>(R.id.allowLocation, view) ?: return@run R.id.allowLocation
            val allowNetwork = ViewLookup.findChildViewById<TextView>(R.id.allowNetwork, view) ?: return@run R.id.allowNetwork
            ViewLookup.findChildViewById<AppBarLayout>(R.id.appBar, view) ?: return@run R.id.appBar
            val backArrow = ViewLookup.findChildViewById<ImageView>(R.id.backArrow, view) ?: return@run R.id.backArrow
            ViewLookup.findChildViewById<TextView>(R.id.enableWIFI, view) ?: return@run R.id.enableWIFI
            ViewLookup.findChildViewById<ConstraintLayout>(R.id.gpsCard, view) ?: return@run R.id.gpsCard
            ViewLookup.findChildViewById<TextView>(R.id.gpsEnabled, view) ?: return@run R.id.gpsEnabled
            val gpsPermissionAllowed = ViewLookup.findChildViewById<ImageView>(R.id.gpsPermissionAllowed, view) ?: return@run R.id.gpsPermissionAllowed
            ViewLookup.findChildViewById<ImageView>(R.id.ivPermission, view) ?: return@run R.id.ivPermission
            ViewLookup.findChildViewById<ConstraintLayout>(R.id.locationCard, view) ?: return@run R.id.locationCard
            val locationPermissionAllowed = ViewLookup.findChildViewById<ImageView>(R.id.locationPermissionAllowed, view) ?: return@run R.id.locationPermissionAllowed
            ViewLookup.findChildViewById<ConstraintLayout>(R.id.networkCard, view) ?: return@run R.id.networkCard
            ViewLookup.findChildViewById<TextView>(R.id.networkPermission, view) ?: return@run R.id.networkPermission
            val networkPermissionAllowed = ViewLookup.findChildViewById<ImageView>(R.id.networkPermissionAllowed, view) ?: return@run R.id.networkPermissionAllowed
            val permissionsScreen = ViewLookup.findChildViewById<ConstraintLayout>(R.id.permissionsScreen, view) ?: return@run R.id.permissionsScreen
            val rcNetworkData = ViewLookup.findChildViewById<RecyclerView>(R.id.rcNetworkData, view) ?: return@run R.id.rcNetworkData
            ViewLookup.findChildViewById<TextView>(R.id.tvDetail, view) ?: return@run R.id.tvDetail
            ViewLookup.findChildViewById<TextView>(R.id.tvExplain, view) ?: return@run R.id.tvExplain
            ViewLookup.findChildViewById<TextView>(R.id.tvHeading, view) ?: return@run R.id.tvHeading
            ViewLookup.findChildViewById<TextView>(R.id.tvLocationExplain, view) ?: return@run R.id.tvLocationExplain
            ViewLookup.findChildViewById<TextView>(R.id.tvLocationPermission, view) ?: return@run R.id.tvLocationPermission
            ViewLookup.findChildViewById<TextView>(R.id.tvNetworkExplain, view) ?: return@run R.id.tvNetworkExplain

            // The layout root must be a ConstraintLayout. Any other root type throws
            // ClassCastException here.
            val root = view as ConstraintLayout
            val newBinding = RemoteConfigState()
            newBinding.allowGps = allowGps
            newBinding.allowLocation = allowLocation
            newBinding.allowNetwork = allowNetwork
            newBinding.backArrow = backArrow
            newBinding.gpsPermissionAllowed = gpsPermissionAllowed
            newBinding.locationPermissionAllowed = locationPermissionAllowed
            newBinding.networkPermissionAllowed = networkPermissionAllowed
            newBinding.permissionsScreen = permissionsScreen
            newBinding.rcNetworkData = rcNetworkData
            this.binding = newBinding
            return root
        }
        // Names the first missing ID in lookup order, resolved to its resource name.
        ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    /**
     * Called when the view previously created by onCreateView has been detached from the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views with the view, so the fragment does not hold the old view tree.
        binding = null

        // Detach the back-press callback
        backCallback?.remove()
        // Removing the callback lets a recreated view register a new one without the old one still
        // taking back presses.
        backCallback = null
    }

    /**
     * Called when the fragment is visible to the user and actively running.
     * This is generally called after onStart.
     */
    override fun onResume() {
        super.onResume()

        val localContext: Context = requireActivity()
        val connectivityManager = localContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        // True only when there is an active network whose capabilities report Wi-Fi, cellular or
        // Ethernet. A missing network or missing capabilities gives false. The value is only
        // logged.
        val isNetworkAvailable = (activeNetwork != null && capabilities != null &&
                (    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )
                )

        DebugLog.logDebug(
            this,
            "debugCheckPermissions:::: isNetworkAvailable  ${isNetworkAvailable}"
        )
        activity?.let {
            val checkLocationPermission = hasLocationPermission()

            val locationManager = requireContext().getSystemService(LocationManager::class.java)
            // A missing LocationManager counts as GPS off.
            val isGpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true

            DebugLog.logDebug(
                this,
                "debugCheckPermissions:::: checkLocationPermission : $checkLocationPermission  and " +
                        "isGpsEnabled::is $isGpsEnabled"
            )
        }
        // Three collectors start on every resume. They run in the fragment's lifecycle scope
        // and are cancelled in onPause.
        activity?.let { parentActivity ->
            collectorJobs += lifecycleScope.launch(block = NetworkCollectLambda(this, parentActivity, null, 0))
            collectorJobs += lifecycleScope.launch(block = NetworkCollectLambda(this, parentActivity, null, 1))
            collectorJobs += lifecycleScope.launch(block = NetworkCollectLambda(this, parentActivity, null, 2))
        }
    }

    override fun onPause() {
        collectorJobs.forEach { it.cancel() }
        collectorJobs.clear()
        super.onPause()
    }

    /**
     * Registered in a property initializer so registration happens before the fragment is created,
     * which the activity-result API requires.
     */
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    /**
     * Re-checks all required permissions and updates the UI accordingly.
     */
    @SuppressLint("MissingPermission")
    fun refreshNetworks(parentContext: FragmentActivity) {
        if (hasLocationPermission()) {

            val locationManager =
                requireContext().getSystemService(LocationManager::class.java)
            // A null LocationManager is treated the same as GPS off.
            if (locationManager == null || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // The GPS is disabled, show the permissions screen.
                (binding!!.permissionsScreen as ConstraintLayout).visibility = View.VISIBLE
            } else {
                // GPS is enabled, check the network connection.
                val cm =
                    parentContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                val network : Network? = cm.activeNetwork

                val capabilities: NetworkCapabilities? = network?.let { cm.getNetworkCapabilities(it) }

                val isConnected =
                    capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true

                if (isConnected) {
                    // There is a network connection.
                    // Hide the permissions screen.
                    (binding!!.permissionsScreen as ConstraintLayout).visibility = View.GONE

                    val parentFragment : FragmentActivity? = activity

                    parentFragment?.let {
                        // The scan runs twice here: once for the adapter and again for the log
                        // line.
                        val networkList = WifiScanner.getAvailableWiFiNetworks(it)

                        Log.d("getAvailableWiFiNetworks", "onViewCreated: getAvailableWiFiNetworks::::" +
                                "${WifiScanner.getAvailableWiFiNetworks(it)}")
                        (binding!!.rcNetworkData as RecyclerView).layoutManager = LinearLayoutManager(requireContext())

                        (binding!!.rcNetworkData as RecyclerView).adapter = WifiNetworkAdapter(networkList,
                            this)

                        (binding!!.rcNetworkData as RecyclerView).visibility = View.VISIBLE
                    }


                } else {
                    // There is no network connection.
                    // Show the permissions screen.
                    (binding!!.permissionsScreen as ConstraintLayout).visibility = View.VISIBLE

                }
            }

        } else {
            // Show the permissions screen.
            (binding!!.permissionsScreen as ConstraintLayout).visibility = View.VISIBLE
        }
    }

    /**
     * The launcher for requesting the location permission.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), LocationCompleteListener(this))

    /**
     * Checks if the app has the necessary location permissions.
     * @return true if the required location permissions are granted, false otherwise.
     */
    fun hasLocationPermission(): Boolean {
        // Both fine and coarse location must be granted. Either one missing returns false.
        return DebugLog.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED &&
                DebugLog.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests the location permission if it has not been granted.
     */
    override fun requestLocationPermission() {
        if (!hasLocationPermission()) {
            // Log event when we display location permission popup
            logAnalyticsEvent("location_permission_displayed")
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION, null)
            // Clears the fragment reference that onViewCreated stored in
            // InterstitialAdManager.adState.
            InterstitialAdManager.adState = null
        }

    }

    /**
     * Called immediately after onCreateView has returned, before any saved instance state has been restored.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            // The callback is created only while attached to an activity.
            backCallback = BackPressCallback(this, 20)

        }



        val onBackPress : ComponentActivity? = activity

        // When activity is null, the safe call also skips its arguments, so backCallback!! is read
        // only when the callback was created above.
        onBackPress?.onBackPressedDispatcher?.addCallback(onBackPress, backCallback!!)

        (binding?.backArrow as ImageView?)?.setOnClickListener(WifiFragmentClickListener(this, 0))
        (binding?.allowGps as TextView?)?.setOnClickListener(WifiFragmentClickListener(this, 1))
        (binding?.allowLocation as TextView?)?.setOnClickListener(WifiFragmentClickListener(this, 2))
        (binding?.allowNetwork as TextView?)?.setOnClickListener(WifiFragmentClickListener(this, 3))


        val networkList: FragmentActivity? = activity
        networkList?.let {
            // Same list setup as refreshNetworks, except the RecyclerView's visibility is left as
            // it is.
            val networkList = WifiScanner.getAvailableWiFiNetworks(it)

            Log.d("getAvailableWiFiNetworks", "onViewCreated: getAvailableWiFiNetworks::::" +
                    "${WifiScanner.getAvailableWiFiNetworks(it)}")
            (binding!!.rcNetworkData as RecyclerView).layoutManager = LinearLayoutManager(requireContext())

            (binding!!.rcNetworkData as RecyclerView).adapter = WifiNetworkAdapter(networkList,
                this)
        }


        // Stored before the permission check. requestLocationPermission sets it back to null when
        // it shows the prompt.
        InterstitialAdManager.adState = this // Register this fragment as the current one
        // The prompt is not launched while isShowingAd is true. The event is logged only when the
        // prompt is launched.
        if (!hasLocationPermission() && !InterstitialAdManager.isShowingAd) {
            // Log event only when we display location permission popup
            logAnalyticsEvent("location_permission_displayed")
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION, null)
        }
    }

}
