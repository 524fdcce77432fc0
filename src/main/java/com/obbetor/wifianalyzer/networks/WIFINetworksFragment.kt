/*
 * Shows a list of nearby Wi-Fi networks and a clPurchase panel in a fragment. onCreateView
 * inflates the layout, checks that its expected children exist and stores nine of them in a
 * WifiNetworksBinding. onViewCreated uses that binding to attach click and back handling and to
 * fill the RecyclerView. onResume logs the state of location permission, GPS and the network, then
 * starts three coroutine tasks. The static updateNetworkList either refills and shows the list or
 * shows clPurchase. Any code that dereferences binding with !! must run between onCreateView and
 * onDestroyView.
 */
package com.obbetor.wifianalyzer.networks

import adapters.WifiNetworksAdapter

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bindings.WifiNetworksBinding

import com.google.android.material.appbar.AppBarLayout

import contracts.ActivityContract

import kotlinx.coroutines.launch

import logging.logDebug

import navigation.FragmentBackCallback

import network.NetworkState

import networktasks.GpsStateTask
import networktasks.LocationPermissionTask
import networktasks.NetworkClickListener
import networktasks.NetworkStateTask
import networktasks.SettingsResultCallback

import providers.FragmentLazyProvider

import results.ResultCallback

import views.ViewLookup

import wifiscan.getAvailableWiFiNetworks

class WIFINetworksFragment : Fragment() {
    /**
     * Set only after every view lookup in onCreateView succeeds, and set back to null in
     * onDestroyView. Code that uses binding!! outside that window throws NullPointerException.
     */
    var binding: WifiNetworksBinding? = null
    /**
     * Created in onViewCreated and registered on the activity's dispatcher. It is removed and
     * cleared in onDestroyView so it does not outlive the view.
     */
    var backPressedCallback: FragmentBackCallback? = null

    /**
     * Kotlin's lazy runs the provider only on the first access of value and then caches the
     * result.
     */
    val networkLazy = lazy(FragmentLazyProvider(this, 3))

    /**
     * registerForActivityResult must be called before the fragment is created, which is why the
     * launchers are field initializers.
     */
    val permissionLauncher = registerForActivityResult(ActivityContract(5), ResultCallback(22))

    /**
     * The callback receives the fragment, so the result can be handled against this instance.
     */
    val locationSettingsLauncher = registerForActivityResult(ActivityContract(3), SettingsResultCallback(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(2131558727, container, false)

        // Looks up a child of the inflated layout and fails with its resource name when it is missing
        fun requireChild(id: Int): View =
            ViewLookup.findChild(id, view)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Each lookup throws when its view is missing, and each as-cast throws ClassCastException
        // on a wrong type. A layout mismatch therefore fails here, during inflation.
        val tvWifi = requireChild(2131361965) as TextView
        val tvBand = requireChild(2131361966) as TextView
        val tvExport = requireChild(2131361967) as TextView
        // The result is discarded, but the call still asserts that this view exists and has this
        // type.
        requireChild(2131361976) as AppBarLayout
        val ivBars = requireChild(2131362013) as ImageView
        requireChild(2131362370) as TextView
        requireChild(2131362474) as ConstraintLayout
        requireChild(2131362475) as TextView
        val ivSecondIcon = requireChild(2131362476) as ImageView
        requireChild(2131362862) as ImageView
        requireChild(2131362921) as ConstraintLayout
        val ivThirdIcon = requireChild(2131362922) as ImageView
        requireChild(2131363236) as ConstraintLayout
        requireChild(2131363239) as TextView
        val ivFourthIcon = requireChild(2131363240) as ImageView
        val clPurchase = requireChild(2131363315) as ConstraintLayout
        val rvNetworks = requireChild(2131363379) as RecyclerView
        requireChild(2131363696) as TextView
        requireChild(2131363704) as TextView
        requireChild(2131363709) as TextView
        requireChild(2131363711) as TextView
        requireChild(2131363712) as TextView
        requireChild(2131363714) as TextView

        // The inflated root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        val networksBinding = WifiNetworksBinding()
        networksBinding.tvWifi = tvWifi
        networksBinding.tvBand = tvBand
        networksBinding.tvExport = tvExport
        networksBinding.ivBars = ivBars
        networksBinding.ivSecondIcon = ivSecondIcon
        networksBinding.ivThirdIcon = ivThirdIcon
        networksBinding.ivFourthIcon = ivFourthIcon
        networksBinding.clPurchase = clPurchase
        networksBinding.rvNetworks = rvNetworks
        // The binding is published only after all lookups pass, so a failed inflation leaves
        // binding null.
        binding = networksBinding
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Detaches the callback from the activity's dispatcher, which would otherwise keep it for
        // the activity's lifetime.
        backPressedCallback?.remove()
        backPressedCallback = null
    }

    override fun onResume() {
        super.onResume()
        // requireActivity would throw if the fragment were detached; here it is used only to log
        // whether the network is available.
        val context = requireActivity()
        logDebug("debugCheckPermissions:::: isNetworkAvailable  " + NetworkState.isNetworkAvailable(context))
        val hostActivity = activity
        if (hostActivity != null) {
            // Both the fine and the coarse permission must be granted. A grant of coarse only
            // gives false.
            val isLocationPermissionGranted =
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
            // getSystemService can return null, and the log below then reports GPS as disabled.
            val locationManager = ContextCompat.getSystemService(requireContext(), LocationManager::class.java)
            logDebug(
                "debugCheckPermissions:::: checkLocationPermission : $isLocationPermissionGranted  and isGpsEnabled::is "
                        + (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            )
            // Each task runs in lifecycleScope, so it is cancelled when the fragment is destroyed.
            // The three are launched independently, and nothing here orders when they finish.
            lifecycleScope.launch(block = LocationPermissionTask(this, hostActivity, null))
            lifecycleScope.launch(block = GpsStateTask(this, hostActivity, null))
            lifecycleScope.launch(block = NetworkStateTask(this, hostActivity, null))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity != null) {
            backPressedCallback = FragmentBackCallback(this, 4)
        }

        val hostActivity = activity
        if (hostActivity != null) {
            val onBackPressedDispatcher = hostActivity.onBackPressedDispatcher
            // The callback is bound to the activity's lifecycle rather than the view's, which is
            // why onDestroyView removes it explicitly.
            onBackPressedDispatcher.addCallback(hostActivity, backPressedCallback as OnBackPressedCallback)
        }

        // Each clickable view gets its own listener carrying the fragment and a distinct int from
        // 0 to 3.
        binding?.let {
            (it.ivBars as ImageView).setOnClickListener(NetworkClickListener(this, 0))
        }
        binding?.let {
            (it.tvWifi as TextView).setOnClickListener(NetworkClickListener(this, 1))
        }
        binding?.let {
            (it.tvBand as TextView).setOnClickListener(NetworkClickListener(this, 2))
        }
        binding?.let {
            (it.tvExport as TextView).setOnClickListener(NetworkClickListener(this, 3))
        }
        activity?.let {
            // The adapter is built from this snapshot of the networks. Since onCreateView has
            // already run, binding!! is non-null here.
            val networkData = it.getAvailableWiFiNetworks()
            Log.d(
                TAG,
                "onViewCreated: getAvailableWiFiNetworks::::${it.getAvailableWiFiNetworks()}"
            )
            (binding!!.rvNetworks as RecyclerView).layoutManager = LinearLayoutManager(it)
            (binding!!.rvNetworks as RecyclerView).adapter =
                WifiNetworksAdapter(
                    networkData,
                    this
                )
        }
    }

    companion object {
        private const val TAG = "getAvailableWiFiNetworks"

        // Lists the nearby networks when location access, GPS and the network are available; otherwise shows clPurchase
        @JvmStatic
        fun updateNetworkList(
            networkFragment: WIFINetworksFragment,
            hostActivity: FragmentActivity
        ) {
            // Uses the same rule as onResume: both location permissions must be granted.
            val isLocationPermissionGranted = (
                    ContextCompat.checkSelfPermission(
                        networkFragment.requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(
                                networkFragment.requireContext(),
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED)
            if (isLocationPermissionGranted) {
                val locationManager = ContextCompat.getSystemService(
                    networkFragment.requireContext(),
                    LocationManager::class.java
                )
                // A null LocationManager counts as GPS being off.
                if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    if (NetworkState.isNetworkAvailable(hostActivity)) {
                        (networkFragment.binding!!.clPurchase as ConstraintLayout).visibility = View.GONE
                        // If the fragment has been detached, the list is left unchanged, but
                        // clPurchase stays hidden because of the line above.
                        val activity = networkFragment.activity
                        if (activity != null) {
                            val networkData = activity.getAvailableWiFiNetworks()
                            Log.d(
                                TAG,
                                "onViewCreated: getAvailableWiFiNetworks::::${activity.getAvailableWiFiNetworks()}"
                            )
                            (networkFragment.binding!!.rvNetworks as RecyclerView).layoutManager =
                                LinearLayoutManager(activity)
                            (networkFragment.binding!!.rvNetworks as RecyclerView).adapter =
                                WifiNetworksAdapter(
                                    networkData,
                                    networkFragment
                                )
                            (networkFragment.binding!!.rvNetworks as RecyclerView).visibility = View.VISIBLE
                        }
                        // Returning here keeps the success path from reaching the line that shows
                        // clPurchase.
                        return
                    }
                }
            }
            (networkFragment.binding!!.clPurchase as ConstraintLayout).visibility = View.VISIBLE
        }
    }

}
