/*
 * Continuous QR scanner screen. onCreateView inflates the binding and sets the requested camera id
 * on the inner BarcodeView. onResume and onPause resume and pause the scanner with the fragment.
 * onViewCreated logs an event, starts continuous decoding into barcodeCallback, hides the status
 * text, wires the back arrow to pop the navigation stack and registers a back-press callback.
 * onDestroyView removes that callback. The init block registers an activity-result handler during
 * construction, which AndroidX requires to happen before the fragment is created.
 */
package com.obbetor.wifianalyzer.ui.scan_wifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.FragmentQRScanningBinding
import unnamed.BackPressCallback
import unnamed.DispatchingLambda
import unnamed.LazyFactory
import unnamed.NotificationParams
import unnamed.ResultContract
import unnamed.ResultHandler
import unnamed.AnalyticsLogger

class QRScanningFragment : Fragment() {

    /**
     * onPause and onResume read this directly, so they rely on onCreateView having assigned it
     * first.
     */
    lateinit var binding: FragmentQRScanningBinding
    private var backCallback: BackPressCallback? = null
    var barcodeView: DecoratedBarcodeView? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the callback keeps back presses from reaching a fragment without a view;
        // clearing it lets the next onViewCreated register a fresh one.
        backCallback?.remove()
        backCallback = null
    }

    private val barcodeCallback = NotificationParams(5, this)

    init {
        LazyFactory.create(DispatchingLambda(10, this))
        // The returned launcher is not kept
        registerForActivityResult(ResultContract(5), ResultHandler(12, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentQRScanningBinding.inflate(layoutInflater)
        // Set here, before onResume starts the camera, so the scanner opens with this camera id.
        binding.barcodeScanner.findViewById<BarcodeView>(R.id.zxing_barcode_surface).cameraSettings.requestedCameraId = 1
        return binding.root
    }


    override fun onPause() {
        super.onPause()
        binding.barcodeScanner.barcodeView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.barcodeScanner.barcodeView.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsLogger.logAnalyticsEvent(this, "wifi_scan_screen_opened")

        barcodeView = binding.barcodeScanner
        // Continuous decoding keeps passing results to barcodeCallback until the scanner is
        // paused.
        binding.barcodeScanner.decodeContinuous(barcodeCallback)
        barcodeView?.statusView?.visibility = View.GONE
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.backArrow.setOnClickListener {
            findNavController().popBackStack()
        }
        activity?.let {
            backCallback = BackPressCallback(this, 14)
        }
        // The non-null assertion relies on the block above having assigned backCallback; both
        // steps run only when an activity is present.
        activity?.let { it.onBackPressedDispatcher.addCallback(it, backCallback!!) }
    }


}
