package com.obbetor.wifianalyzer.ui.main

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.FragmentHomeBinding
import com.obbetor.wifianalyzer.helpers.MySettings
import javax.inject.Inject
import unnamed.AppPreferences
import unnamed.BackPressCallback
import unnamed.FragmentActionCallback
import unnamed.HomeClickListener
import unnamed.HomeFragmentAction
import unnamed.InterstitialAdManager
import unnamed.PermissionResultHandler

/**
 * Home hub (destination homeFragment). Shows the connected network and opens each tool; the clicks
 * go through HomeClickListener, FragmentActionCallback and HomeFragmentAction, the permission
 * results through PermissionResultHandler.
 */
class HomeFragment : Hilt_HomeFragment() {

    @Inject
    lateinit var mContext: Application

    @Inject
    lateinit var mSettings: MySettings

    @Inject
    lateinit var mWifiManager: WifiManager

    @Inject
    lateinit var mConnectivityManager: ConnectivityManager

    lateinit var binding: FragmentHomeBinding

    val mainViewModel = viewModels<MainViewModel>()

    /** The camera-permission sheet that HomeClickListener builds, while it is shown. */
    var dialog: BottomSheetDialog? = null

    /** Which tool to open once location is granted: 1 speed test, 2 security test, 3 signal. */
    var counter = 0

    /** The SSID shown on the card, without quotes. */
    var connectedSsid: String = ""

    val sharedPref: AppPreferences by lazy { AppPreferences(mContext) }

    val navController: NavController
        get() = findNavController()

    val locationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultHandler(this, 1) as ActivityResultCallback<Boolean>)

    /** Returns from the app's settings page, where the camera may have been allowed by hand. */
    val multiplePermissionsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PermissionResultHandler(this, 2) as ActivityResultCallback<ActivityResult>)

    val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultHandler(this, 3) as ActivityResultCallback<Boolean>)

    private var backCallback: BackPressCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back on home opens the exit screen (BackPressCallback mode 7).
        backCallback = BackPressCallback(this, 7)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback!!)

        mainViewModel.value.getWifiInfo().observe(viewLifecycleOwner) { showConnection(it as WifiInfo?) }

        binding.imageView5.setOnClickListener { openWithLocation(1, 0) }
        binding.imageView6.setOnClickListener { openWithLocation(2, 1) }
        binding.imageView61.setOnClickListener { openWithLocation(3, 2) }
        binding.imageView62.setOnClickListener(HomeClickListener(this, 0))
        binding.imageView63.setOnClickListener(HomeClickListener(this, 1))
        binding.imageView64.setOnClickListener(HomeClickListener(this, 4))
        binding.imageView7.setOnClickListener { showAdThen(HomeFragmentAction(this, 0)) }
        binding.containerConnected.setOnClickListener { showAdThen(HomeFragmentAction(this, 0)) }
        binding.btnPingTest.setOnClickListener { showAd(FragmentActionCallback(this, 3)) }
        binding.btnAppUsage.setOnClickListener { showAd(FragmentActionCallback(this, 4)) }
        binding.btnDataUsage.setOnClickListener { showAd(FragmentActionCallback(this, 6)) }
        binding.btnBatteryUsage.setOnClickListener { showAdThen(HomeFragmentAction(this, 1)) }
        binding.btnWakeOnLan.setOnClickListener { showAdThen(HomeFragmentAction(this, 2)) }
        binding.txtDisconnect.setOnClickListener { startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) }
    }

    override fun onResume() {
        super.onResume()
        showConnection(mWifiManager.connectionInfo)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Speed test, security test and signal strength need location. Without it the request is made
     * and PermissionResultHandler opens the tool that counter names after the grant.
     */
    fun openWithLocation(tool: Int, callbackAction: Int) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            showAd(FragmentActionCallback(this, callbackAction))
        } else {
            counter = tool
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    fun showAd(callback: (Any?) -> Any?) {
        val activity = activity ?: return
        InterstitialAdManager.showInterstitialAd(activity, "home", callback, 10)
    }

    fun showAdThen(action: () -> Any?) {
        showAd { result -> handleAdResult(result as String, action) }
    }

    /** Runs the action for every ad result but a dismissal, and only while home is on top. */
    fun handleAdResult(result: String, action: () -> Any?) {
        if (result != "on_dismissed" && isOnHomeDestination()) {
            action()
        }
    }

    fun isOnHomeDestination(): Boolean = navController.currentDestination?.id == R.id.homeFragment

    /** After the third denial the request dialog no longer shows, so the app's settings page opens. */
    fun onLocationDeniedRepeatedly() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:" + requireContext().packageName)
        startActivity(intent)
    }

    /**
     * FragmentActionCallback fills the name and switches between the card and the error view; the
     * rest of the card comes from the same WifiInfo and the active network.
     */
    fun showConnection(wifiInfo: WifiInfo?) {
        if (!::binding.isInitialized) return
        FragmentActionCallback(this, 7).invoke(wifiInfo)
        val capabilities = mConnectivityManager.activeNetwork?.let { mConnectivityManager.getNetworkCapabilities(it) }
        val onWifi = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        binding.progressBarLoading.visibility = View.GONE
        if (wifiInfo == null || !onWifi) {
            binding.txtStatus.text = getString(R.string.not_connected)
            binding.txtSpeed.text = getString(R.string.unknown_speed)
            binding.txtSignalstrength.text = getString(R.string.unknown)
            binding.txtWifisecurity.text = getString(R.string.unknown)
        } else {
            binding.txtStatus.text = getString(R.string.connected)
            binding.txtSpeed.text = getString(R.string.link_speed_value, wifiInfo.linkSpeed, WifiInfo.LINK_SPEED_UNITS)
            binding.txtSignalstrength.text = getString(R.string.signal_value, wifiInfo.rssi)
            val scan = try {
                mWifiManager.scanResults.firstOrNull { it.BSSID == wifiInfo.bssid }
            } catch (e: SecurityException) {
                null
            }
            binding.txtWifisecurity.text = when {
                scan == null -> getString(R.string.unknown)
                scan.capabilities.contains("WPA") || scan.capabilities.contains("WEP") || scan.capabilities.contains("SAE") -> getString(R.string.wifi_secured)
                else -> getString(R.string.wifi_insecured)
            }
        }
        binding.txtWificonnections.text = when {
            capabilities == null -> getString(R.string.no_internet_connection)
            onWifi -> getString(R.string.wifi)
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> getString(R.string.mobile_data)
            else -> getString(R.string.other)
        }
    }
}
