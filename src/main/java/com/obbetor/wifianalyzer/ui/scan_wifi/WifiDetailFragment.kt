/*
 * Shows a scanned Wi-Fi network's type, name and password taken from the fragment arguments
 * "networkType", "ssid" and "password". The views are filled inside a lambda handed to
 * InterstitialAdManager.showInterstitialAd, so the details appear only when that lambda runs. The
 * scan-again button and the back arrow share WifiDetailClickListener, told apart by 0 and 1. A
 * back-press callback is registered in onViewCreated and removed in onDestroyView.
 */
package com.obbetor.wifianalyzer.ui.scan_wifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.obbetor.wifianalyzer.databinding.FragmentWifiDetailBinding
import unnamed.BackPressCallback
import unnamed.InterstitialAdManager
import unnamed.AnalyticsLogger
import unnamed.WifiDetailClickListener

class WifiDetailFragment : Fragment() {

    private lateinit var binding: FragmentWifiDetailBinding
    private var backCallback: BackPressCallback? = null


    override fun onDestroyView() {
        super.onDestroyView()
        backCallback?.remove()
        backCallback = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWifiDetailBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments yield null, which the text views show as empty text.
        val type = arguments?.getString("networkType")
        val ssid = arguments?.getString("ssid")
        val password = arguments?.getString("password")
        // With no activity the lambda is never passed on, so the wifi name stays visible and the
        // detail views keep their layout visibility.
        activity?.let { act ->
            InterstitialAdManager.showInterstitialAd(act, "wifidetail", {
                // The wifi name view is swapped out for the password, network type and scan-again
                // views when the details are filled.
                binding.wifiName.visibility = View.GONE
                binding.passwordView.visibility = View.VISIBLE
                binding.scanAgain.visibility = View.VISIBLE
                binding.scanNetworkType.visibility = View.VISIBLE
                binding.networkName.text = ssid
                binding.scanNetworkType.text = type
                binding.tvScanPassword.text = password
            }, 10)
        }
        AnalyticsLogger.logAnalyticsEvent(this, "wifi_scan_qr_result_shown")
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.scanAgain.setOnClickListener(WifiDetailClickListener(this, 0))
        binding.backArrow.setOnClickListener(WifiDetailClickListener(this, 1))
        activity?.let {
            backCallback = BackPressCallback(this, 23)
        }
        // The non-null assertion relies on the block above having created backCallback under the
        // same activity check.
        activity?.let { it.onBackPressedDispatcher.addCallback(it, backCallback!!) }
    }


}
