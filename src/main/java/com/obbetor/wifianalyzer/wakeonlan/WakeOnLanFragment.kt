package com.obbetor.wifianalyzer.wakeonlan

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.obbetor.wifianalyzer.data.DatabaseHelper
import com.obbetor.wifianalyzer.di.BaseApp
import com.google.android.gms.ads.nativead.NativeAd
import com.obbetor.wifianalyzer.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdConfigurations
import unnamed.AdLayoutStyle
import unnamed.BillingUtils
import unnamed.FragmentWakeOnLanBinding
import unnamed.FragmentWakeOnLanDirections
import unnamed.HomeSharedViewModel
import unnamed.LanProfileEntity
import unnamed.NativeAdCallback
import unnamed.NativeAdManager
import unnamed.PopupDialog
import unnamed.SUCCESS_GREEN
import unnamed.WakeOnLan
import unnamed.debouncedClicks
import unnamed.safeNavigate
import unnamed.sendSingleEvent
import unnamed.showNativeAd

@AndroidEntryPoint
class WakeOnLanFragment : Fragment(), NativeAdCallback {
    /**
     * The binding is inflated once per fragment instance, so onCreateView returns the same root
     * every time.
     */
    private val binding by lazy { FragmentWakeOnLanBinding.inflate(layoutInflater) }
    private var profiles: MutableList<LanProfileEntity> = mutableListOf()
    @Inject
    lateinit var db: DatabaseHelper
    private val viewModel: HomeSharedViewModel by lazy { ViewModelProvider(this)[HomeSharedViewModel::class.java] }
    private var dialog: PopupDialog? = null

    private fun wakeProfile(
        macAddress: String,
        hostAddress: String,
        ipMask: String,
        port: String,
        isEmulator: Boolean
    ) {
        // The send runs on the IO dispatcher because Android forbids socket work on the main
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            val wakeOnLan = WakeOnLan(
                Triple(
                    macAddress,
                    hostAddress,
                    ipMask,
                ),
                isEmulator,
                port
            )
            wakeOnLan.wakeOnLan()
        }
        // The event and toast fire right away, before the send finishes, so they don't confirm
        // delivery.
        sendSingleEvent("btn_send_wake_on_lan")
        Toast.makeText(context, getString(R.string.waking_profile), Toast.LENGTH_SHORT).show()
    }

    private var confirmDialog: PopupDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    /**
     * Both dialogs are dismissed on pause so they don't remain shown over a paused screen.
     */
    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
        confirmDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // The callback is set again on resume because clearAdListener can null the shared
        // manager's callback while this screen is away.
        BaseApp.getAdsManager().nativeAdCallback = this
    }

    private fun hideKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a fresh View stands in so that a window token can still be
        // passed.
        val view = activity?.currentFocus ?: View(activity)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sendSingleEvent("wake_on_lan_screen")

        BaseApp.getAdsManager().nativeAdCallback = this

        activity?.let { activity ->

            if (BillingUtils.isGlobalBillingSupport) {
                // When billing support is on, the ad frame is hidden and no ad is loaded.
                binding.frameAdvanceNativeAd.visibility = View.GONE
            } else {
                val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                val network = cm.activeNetwork
                if (network != null) {
                    val capabilities = cm.getNetworkCapabilities(network)

                    // An ad is only requested when the active network has Wi-Fi, cellular or
                    // ethernet transport. Otherwise the ad frame is hidden.
                    if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    ) {
                        Log.d("native_ad_log", "ifhomecalls")


                        NativeAdManager(activity).loadAndShowAdThroughType(
                            "wake_on_lane_screen", AdConfigurations(
                                this.binding.frameAdvanceNativeAd,
                                this.binding.frameAdvanceNativeAd.adFrame,
                                AdLayoutStyle.SEVEN_B,
                                activity.getString(R.string.data_usage_native),
                                activity.getColor(R.color.primary_ad_color),
                                activity.getColor(R.color.text_color),
                                activity.getColor(R.color.text_color),
                                Color.parseColor(SUCCESS_GREEN)
                            ), adLoadListener = {}
                        )
                    } else {
                        binding.frameAdvanceNativeAd.visibility = View.GONE
                    }
                } else {
                    binding.frameAdvanceNativeAd.visibility = View.GONE
                }

            }

        }

        // Loading the profiles from db
        db.lanProfileDao().getAllProfiles().observe(viewLifecycleOwner) {
            // The list is replaced whole on each emission. The observer stops when the view
            // lifecycle ends.
            profiles = it.toMutableList()
        }


        binding.run {

            // The port field is editable only while the toggle is checked.
            tbPort.setOnCheckedChangeListener { _, isChecked ->
                edtPort.isEnabled = isChecked
            }


            //Handling click on add new profile btn
            btnAddNewProfile.debouncedClicks(activity) {
                FragmentWakeOnLanDirections.addLanProfile().apply {
                    findNavController().safeNavigate(this)
                }
            }
            manageProfile.debouncedClicks(activity) {
                FragmentWakeOnLanDirections.manageLanProfiles().apply {
                    findNavController().safeNavigate(this)
                }
            }

            // Returning true consumes the DONE action. Other actions fall through to default
            // handling.
            edtMacAddress.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard()
                    true
                } else {
                    false
                }
            }

            edtHostAddress.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard()
                    true
                } else {
                    false
                }
            }

            tvIpMask.debouncedClicks(activity) {
                // This returns early if the mask field has been made non-clickable since the
                // listener was attached.
                if (!tvIpMask.isClickable) return@debouncedClicks

                dialog = PopupDialog(requireContext()) { value ->
                    tvIpMask.post {
                        // The text is set in a posted runnable, and the fragment may have been
                        // detached by the time it runs.
                        if (!isAdded) return@post
                        binding.tvIpMask.text = value
                    }
                }
                dialog?.show()
            }


        }
    }

    override fun onAdLoaded(ad: NativeAd) {
        activity?.let { activity ->
            showNativeAd(
                activity, "wake_on", ad, AdConfigurations(
                    binding.frameAdvanceNativeAd,
                    binding.frameAdvanceNativeAd.adFrame,
                    AdLayoutStyle.SEVEN_B,
                    activity.getString(R.string.data_usage_native),
                    activity.getColor(R.color.primary_ad_color),
                    activity.getColor(R.color.text_color),
                    activity.getColor(R.color.text_color),
                    Color.parseColor(SUCCESS_GREEN)
                )
            )
        }
    }

    override fun hideAdView() {
        binding.frameAdvanceNativeAd.visibility = View.GONE
    }


    override fun clearAdListener() {
        // The shared callback is only cleared while the fragment is attached to an activity.
        if (activity != null) {
            BaseApp.getAdsManager().nativeAdCallback = null
        }
    }


}
