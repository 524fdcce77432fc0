/*
 * Shows the result of a Wi-Fi security test: a safe or unsafe icon and status text from navigation
 * arguments, then six test rows revealed with animations once the view model reports WPA support.
 * onCreateView binds the layout, starts the view model's test routine on the IO dispatcher, caches
 * the context and NavController, and loads a native banner when the ad gate allows it.
 * onViewCreated saves the status and collects view model flows that drive the row animations and
 * navigation. The binding exists only between onCreateView and onDestroyView, so every binding!!
 * access depends on the view still being alive.
 */
package com.obbetor.wifianalyzer.ui.securitytest

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import adrules.AdGate
import observers.ViewStateObserver
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.R
import securityui.BaseFragment
import securityui.SecurityResultFragmentArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nativead.NativeBannerLoader
import databinding.FragmentSecurityResultBinding
import settings.SettingsStore

class SecurityResultFragment : BaseFragment() {

    private val viewModel: SecurityViewModel by viewModels<SecurityViewModel>()

    private val args: SecurityResultFragmentArgs by navArgs()

    private lateinit var mNavController: NavController

    private lateinit var mContext: Context

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: FragmentSecurityResultBinding? = null

    /**
     * Must be set before onViewCreated runs, because saveStatus is called on it there.
     */
    lateinit var mSettings: SettingsStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_security_result, container, false).also {
        binding = FragmentSecurityResultBinding.bind(it)
        // The routine runs in viewModelScope, so it belongs to the view model rather than the
        // view, and a new run starts each time the view is created.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.securityTestRoutine()
        }
        // Cached here because onResume and onViewCreated read it later.
        mContext = requireContext()
        mNavController = findNavController()
        (activity as? MainActivity)?.logEvent("security_scan_result_opened")
        activity?.let { act ->
            val gate = AdGate(act, 0)
            if (gate.isAllowed()) {
                // The trailing lambda makes both ad containers visible.
                NativeBannerLoader(act).load(
                    binding!!.nativeContainerDownload,
                    binding!!.admobNativeContainerWifi,
                    resources.getString(R.string.inner_native_banner),
                    "#000000", 0
                ) {
                    binding!!.nativeContainerDownload.visibility = View.VISIBLE
                    binding!!.admobNativeContainerWifi.visibility = View.VISIBLE
                }
            } else {
                // Only the download container is hidden in this branch; the other container keeps
                // its layout visibility.
                binding!!.nativeContainerDownload.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Either fine or coarse location permission is enough to stay on this screen.
        val hasLocationPermission = (ContextCompat.checkSelfPermission(
            mContext, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
            mContext, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)

        if (!hasLocationPermission) {
            // Navigates only when this fragment is the current destination. popBackStack with
            // inclusive true removes mainFragment and everything above it before the permission
            // screen opens.
            if (findNavController().currentDestination?.id == R.id.securityResultFragment) {
                findNavController().popBackStack(R.id.mainFragment, true)
                findNavController().navigate(R.id.permissionFragment, null)
            }
        }
    }

    // Reveals each test row and plays its animation, one after another.
    private suspend fun testFinished() {
        // Clears the WEP flag before the rows are revealed in order.
        viewModel.wepSupported.value = false
        delay(0)
        binding!!.llEncryption.visibility = View.VISIBLE
        binding!!.imgSuccessEncryption.playAnimation()
        delay(0)
        binding!!.llAbnormal.visibility = View.VISIBLE
        binding!!.imgSuccessAbnormal.playAnimation()
        delay(0)
        binding!!.llDnshijacking.visibility = View.VISIBLE
        binding!!.imgSuccessDnshihacking.playAnimation()
        delay(0)
        binding!!.llTamperedpages.visibility = View.VISIBLE
        binding!!.imgSuccessTamperedpages.playAnimation()
        delay(0)
        binding!!.llSslpinning.visibility = View.VISIBLE
        binding!!.imgSuccessSslpinning.playAnimation()
        delay(0)
        binding!!.llPhishingwifi.visibility = View.VISIBLE
        binding!!.imgSuccessPhishingwifi.playAnimation()
    }

    private var statusShown = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each branch starts a fire-and-forget save in its own IO scope, which is not tied to the
        // fragment lifecycle. run ignores the returned Job and yields the drawable.
        binding!!.imgStatus.setImageDrawable(
            if (args.isSafe)
                CoroutineScope(Dispatchers.IO).launch { mSettings.saveStatus("Safe") }.run {
                    ContextCompat.getDrawable(mContext, R.drawable.ic_security_status_tick)
                }
            else
                CoroutineScope(Dispatchers.IO).launch { mSettings.saveStatus("Un Safe") }.run {
                    ContextCompat.getDrawable(mContext, R.drawable.ic_security_status_cross)
                }
        )
        binding!!.txtStatus.text = args.statusText

        // The observer is registered against viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        lifecycleScope.launchWhenStarted {
            viewModel.wifiInfoState.observe(
                viewLifecycleOwner,
                ViewStateObserver(1, this@SecurityResultFragment)
            )
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.wpaSupported.collect {
                    // Trace: the first true arrives with wpa3Supported false, so the rows are
                    // revealed, wpaSupported is reset, and statusShown is set. The following line
                    // then sets wpa3Supported to true, because it is still true. Later true values
                    // skip the reveal while wpa3Supported stays true.
                    if (it && !viewModel.wpa3Supported.value) {
                        testFinished()
                        viewModel.wpaSupported.value = false
                        statusShown = true
                    }
                    if (it) viewModel.wpa3Supported.value = true
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Collected from CREATED, so the encryption row already holds the success or cross
                // animation before testFinished plays it.
                viewModel.wpsEnabled.collect {
                    if (it) {
                        binding!!.imgSuccessEncryption.setAnimation(R.raw.test_success)
                    } else {
                        binding!!.imgSuccessEncryption.setAnimation(R.raw.test_cross)
                    }
                }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isConnected.collect {
                    // A connected state leaves this screen, but only if it is still the current
                    // destination.
                    if (it) {
                        if (findNavController().currentDestination?.id == R.id.securityResultFragment) {
                            mNavController.popBackStack()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the destroyed view hierarchy is not retained.
        binding = null
    }

}
