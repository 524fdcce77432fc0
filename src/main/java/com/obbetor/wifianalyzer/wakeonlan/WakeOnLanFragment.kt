/*
 * Lets the user send a wake-on-LAN packet from a form and stores each sent entry as a LAN profile
 * in the database. onViewCreated registers the fragment as the app-wide native ad callback. It
 * shows a native ad only to users without purchases who are on a Wi-Fi, cellular or Ethernet
 * network. It also observes the stored profiles and wires up the form. Send checks the fields in a
 * fixed order, and on success the wake and the profile insert each run in their own IO coroutine.
 * onNativeAdShown clears the callback registration, onResume restores it, and onPause dismisses
 * both popups.
 */
package com.obbetor.wifianalyzer.wakeonlan

import android.app.Dialog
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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obbetor.wifianalyzer.data.DatabaseHelper
import com.obbetor.wifianalyzer.data.LanProfiles
import com.obbetor.wifianalyzer.databinding.FragmentWakeOnLanBinding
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
import unnamed.EditorActionHandler
import unnamed.FragmentWakeOnLanDirections
import unnamed.HomeSharedViewModel
import unnamed.NativeAdCallback
import unnamed.NativeAdManager
import unnamed.PopupDialog
import unnamed.RecentProfilesAdapter
import unnamed.RecentProfilesSuspendLambda
import unnamed.SUCCESS_GREEN
import unnamed.WakeOnLan
import unnamed.debouncedClicks
import unnamed.safeNavigate
import unnamed.sendSingleEvent

@AndroidEntryPoint
class WakeOnLanFragment : Hilt_WakeOnLanFragment(), NativeAdCallback {
    /**
     * Inflated once for each fragment instance, so onCreateView returns the same root every time
     * the view is recreated.
     */
    val binding by lazy { FragmentWakeOnLanBinding.inflate(layoutInflater) }
    /**
     * Replaced as a whole on every emission of the observed profile list.
     */
    var profiles: MutableList<LanProfiles> = mutableListOf()
    @Inject
    lateinit var db: DatabaseHelper
    /**
     * Scoped to this fragment through ViewModelProvider(this), not to the activity.
     */
    private val viewModel: HomeSharedViewModel by lazy { ViewModelProvider(this)[HomeSharedViewModel::class.java] }
    /**
     * Holds the IP mask popup so that onPause can dismiss it.
     */
    var dialog: Dialog? = null

    /** The rows of the recent profiles dialog. */
    val recentProfilesAdapter by lazy { RecentProfilesAdapter(this) }

    /**
     * The packet goes out in a new IO scope that is not tied to the fragment's lifecycle. The
     * event and the toast fire at once on the caller's thread, before the send has finished, so
     * the toast does not confirm delivery.
     */
    private fun wakeProfile(
        macAddress: String,
        hostAddress: String,
        ipMask: String,
        port: String,
        isEmulator: Boolean
    ) {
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

    override fun onPause() {
        super.onPause()
        // Closes any open popup so it does not stay up over a screen that is no longer in front.
        dialog?.dismiss()
        confirmDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Registers again here because onNativeAdShown sets the callback back to null.
        BaseApp.instance.nativeAdCallback = this
    }

    /**
     * Needs an attached activity, because a null activity makes the cast to InputMethodManager
     * throw. When nothing has focus, it uses a fresh View's window token, then clears focus so the
     * cursor leaves the field.
     */
    fun hideKeyboard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity?.currentFocus ?: View(activity)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sendSingleEvent("wake_on_lan_screen")

        BaseApp.instance.nativeAdCallback = this

        // Purchasers never see the ad container. Other users see it only when the active network
        // has Wi-Fi, cellular or Ethernet transport. With no active network, or none of those
        // transports, the container is hidden.
        activity?.let { activity ->

            if (BillingUtils.hasPurchases) {
                binding.nativeAdContainer.visibility = View.GONE
            } else {
                val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                val network = cm.activeNetwork
                if (network != null) {
                    val capabilities = cm.getNetworkCapabilities(network)

                    if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    ) {
                        Log.d("native_ad_log", "ifhomecalls")


                        // The completion lambda ignores both of its arguments.
                        NativeAdManager(activity).showNativeAd(
                            "wake_on_lane_screen", AdConfigurations(
                                this.binding.nativeAdContainer,
                                this.binding.nativeAdContainer.adFrame,
                                AdLayoutStyle.SEVEN_B,
                                activity.getString(R.string.data_usage_native),
                                activity.getColor(R.color.primary_ad_color),
                                activity.getColor(R.color.text_color),
                                activity.getColor(R.color.text_color),
                                Color.parseColor(SUCCESS_GREEN)
                            )
                        ) { _, _ -> }
                    } else {
                        binding.nativeAdContainer.visibility = View.GONE
                    }
                } else {
                    binding.nativeAdContainer.visibility = View.GONE
                }

            }

        }

        // Opened through manageLanProfiles, the screen shows the saved profiles to pick from
        var showRecentProfiles = arguments?.getBoolean("showRecentProfiles") == true

        // Loading the profiles from db
        db.lanProfileDao().getAllProfiles().observe(viewLifecycleOwner) {
            // Each database emission replaces the list, including the one that follows an insert
            // made by Send.
            profiles = it.toMutableList()
            if (showRecentProfiles) {
                // Cleared on the first emission, so later database changes such as a new saved
                // profile do not open the recent profiles dialog again.
                showRecentProfiles = false
                @Suppress("UNCHECKED_CAST")
                lifecycleScope.launch(block = RecentProfilesSuspendLambda(this, null, if (profiles.isEmpty()) 1 else 0) as suspend CoroutineScope.() -> Unit)
            }
        }


        binding.run {

            // Only remote wakes use the typed port, so the port field is editable only while the
            // remote switch is on.
            btnRemote.setOnCheckedChangeListener { _, isChecked ->
                etTargetUdp.isEnabled = isChecked
            }
            // Matches the field to the switch's current state, since the listener fires only on
            // later changes.
            etTargetUdp.isEnabled = btnRemote.isChecked


            //Handling click on add new profile btn
            btnNew.debouncedClicks(activity) {
                FragmentWakeOnLanDirections.addLanProfile().apply {
                    findNavController().safeNavigate(this)
                }
            }
            btnRecent.debouncedClicks(activity) {
                FragmentWakeOnLanDirections.manageLanProfiles().apply {
                    findNavController().safeNavigate(this)
                }
            }

            // DONE hides the keyboard and consumes the action; any other action returns false so
            // the default handling still runs.
            etMacAddress.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard()
                    true
                } else {
                    false
                }
            }

            etTargetNetwork.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard()
                    true
                } else {
                    false
                }
            }

            tvIpMask.debouncedClicks(activity) {
                // Taps are ignored while the mask field is set as not clickable.
                if (!tvIpMask.isClickable) return@debouncedClicks

                // The chosen mask is posted to the view's queue and dropped if the fragment has
                // been detached by the time it runs.
                dialog = PopupDialog(requireContext()) { value ->
                    tvIpMask.post {
                        if (!isAdded) return@post
                        binding.tvIpMask.text = value
                    }
                }
                dialog?.show()
            }

            etTargetUdp.setOnEditorActionListener(EditorActionHandler(this@WakeOnLanFragment, 1))

            // The entry is checked field by field; the first bad one gets its message and
            // nothing is sent. A good entry is woken and kept as a LAN profile.
            btnSend.debouncedClicks(activity) {
                hideKeyboard()
                val profileName = etProfileName.text.trim().toString()
                val macAddress = etMacAddress.text.trim().toString()
                val hostAddress = etTargetNetwork.text.trim().toString()
                // Local mode means the remote switch is off, and this flag is the one saved with
                // the profile.
                val isLocal = !btnRemote.isChecked
                // Local (LAN) wakes go to UDP port 9; remote ones to the digits typed in the port
                // field, joined ("port 40 and 9" gives 409).
                val port = if (isLocal) "9" else "\\d+".toRegex().findAll(etTargetUdp.text).joinToString("") { it.value }
                when {
                    profileName.isEmpty() -> etProfileName.showError(R.string.please_enter_profile_name)
                    macAddress.isEmpty() -> etMacAddress.showError(R.string.only_mac_format)
                    !MAC_PATTERN.matches(macAddress) -> etMacAddress.showError(R.string.invalid_mac_format)
                    hostAddress.isEmpty() -> etTargetNetwork.showError(R.string.only_ip_format)
                    !IP_PATTERN.matches(hostAddress) -> etTargetNetwork.showError(R.string.invalid_ip_format)
                    // Empty when the remote port field contains no digits at all, for example
                    // "abc".
                    port.isEmpty() -> etTargetUdp.showError(R.string.invalid_udp)
                    // toIntOrNull gives null for digit strings too long for an Int, such as
                    // "99999999999", and null is not in 1..65535, so that input is reported as out
                    // of range. "0" and "70000" fail the same check.
                    port.toIntOrNull() !in 1..65535 -> etTargetUdp.showError(R.string.invalid_udp_range)
                    else -> {
                        // The mask is sent exactly as tvIpMask shows it, and the emulator flag is
                        // always false from this form.
                        wakeProfile(macAddress, hostAddress, tvIpMask.text.toString(), port, false)
                        // The insert runs in its own IO coroutine and does not wait for the wake.
                        // The observer above then picks up the new row.
                        CoroutineScope(Dispatchers.IO).launch {
                            db.lanProfileDao().insert(LanProfiles(macAddress, profileName, hostAddress, port, isLocal))
                        }
                    }
                }
            }


        }
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        activity?.let { activity ->
            NativeAdManager(activity).populateAdView(
                "wake_on", ad, AdConfigurations(
                    binding.nativeAdContainer,
                    binding.nativeAdContainer.adFrame,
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

    override fun onNativeAdFailed() {
        // A failed load hides the container instead of leaving an empty ad slot.
        binding.nativeAdContainer.visibility = View.GONE
    }


    override fun onNativeAdShown() {
        if (activity != null) {
            // Drops the app-wide registration once the ad is shown, but only while the fragment is
            // still attached.
            BaseApp.instance.nativeAdCallback = null
        }
    }

    /**
     * Sets the field's error message and focuses it. The standard EditText error clears once the
     * user edits the text.
     */
    private fun android.widget.EditText.showError(message: Int) {
        error = getString(message)
        requestFocus()
    }

    private companion object {
        /** Six two-digit hex groups split by ':' or '-', e.g. "AA:bb-CC:dd:EE:ff". */
        val MAC_PATTERN = Regex("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$")

        /** A dotted IPv4 address, each part 0 to 255. */
        val IP_PATTERN = Regex("^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])$")
    }


}
