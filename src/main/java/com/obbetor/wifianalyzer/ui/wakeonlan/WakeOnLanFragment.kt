/*
 * Collects a Wake-on-LAN target (profile name, MAC, IPv4 address and port) from a form and checks
 * each field in turn. It then starts a MagicPacketTask on the AsyncTask thread pool and saves the
 * entry as a WakeOnLanProfile through db.profileDao() on an IO coroutine. Saved profiles are
 * observed into the profiles list; the Recent button opens them in a dialog whose row click
 * refills the form. The Remote switch moves the port field between a numeric LAN port, preset to
 * 9, and free text. Screen and button events reach MainActivity logging only when it hosts the
 * fragment, and native ads depend on NativeAdLoader.nativeAdSettings.
 */
package com.obbetor.wifianalyzer.ui.wakeonlan

import adapters.ProfileAdapter
import ads.NativeAdLoader
import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.obbetor.wifianalyzer.data.DatabaseHelper
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.R
import databinding.FragmentWakeOnLanBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.WakeOnLanProfile
import tasks.MagicPacketTask
import utils.setDebouncedClickListener
import wakeonlan.BaseWakeOnLanFragment
import java.util.regex.Pattern

class WakeOnLanFragment : BaseWakeOnLanFragment() {


    /**
     * Holds the Recent dialog so onPause can dismiss it; picking a row also dismisses it and sets
     * this back to null.
     */
    private var dialog: AlertDialog? = null
    /**
     * Dismissed in onPause together with dialog.
     */
    private var otherDialog: AlertDialog? = null
    /**
     * Created once, in onViewCreated, only when ad settings exist and the host is MainActivity;
     * the null check keeps it from being rebuilt when the view is recreated.
     */
    private var nativeAds: NativeAdLoader? = null

    /**
     * Must be assigned before onViewCreated runs, because it is read there to observe profiles; an
     * unassigned lateinit throws on access.
     */
    lateinit var db: DatabaseHelper

    /**
     * Inflated from the fragment's layoutInflater on first access and then kept for this instance,
     * so every onCreateView returns the same root.
     */
    private val binding: FragmentWakeOnLanBinding by lazy {
        FragmentWakeOnLanBinding.inflate(layoutInflater)
    }

    /**
     * Replaced as a whole on each database emission; the Recent button reads it to decide whether
     * to show the dialog.
     */
    private var profiles: MutableList<WakeOnLanProfile> = mutableListOf()
    private val adapter by lazy {
        ProfileAdapter { profile ->
            // Fill the form with the selected profile
            binding.etProfileName.setText(profile.profileName)
            // The switch is set before the port field because a change of its state fires the
            // listener on btnRemote, which overwrites etTargetUdp with "Remote_UDP" or "9";
            // writing the port afterwards keeps the profile's value.
            binding.btnRemote.isChecked = !profile.isLan
            binding.etTargetUdp.setText(profile.targetPort.toString())
            binding.etTargetNetwork.setText(profile.targetNetwork)
            binding.etMacAddress.setText(profile.macAddress)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The passed inflater is not used; the lazily inflated binding supplies the view.
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Screen logging happens only when the host activity is MainActivity; any other host skips
        // it.
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity).logScreen("frg_wake_on_lan")
        }
        trackClick("frg_wake_on_lan")

        val includedLayout = this.binding.layoutNativeAds

        // With settings present the ad is shown in the included container, but only if the host is
        // MainActivity; otherwise no ad is shown. Without settings the whole container is hidden.
        if (NativeAdLoader.nativeAdSettings != null) { // Check if ads are to be shown
            if (activity != null) {
                if (activity is MainActivity && nativeAds == null) {
                    nativeAds = NativeAdLoader(activity as MainActivity)
                }
                nativeAds?.showNativeAd(
                    includedLayout.parentNativeContainer,
                    includedLayout.admobNativeContainer,
                    112,

                    "Inner"
                )
            }
        } else {
            // If ads are turned off, hide the container
            val container = includedLayout.parentNativeContainer
            container.visibility = View.GONE
        }
        val context = requireContext()
        val tag = "Inner"
        // This load request runs whether or not ads are enabled, using the same "Inner" tag as the
        // show call above.
        NativeAdLoader.loadNativeAd(
            context,
            requireContext().getString(R.string.data_usage_native),
            tag
        )


        // Tied to viewLifecycleOwner, so emissions stop when the view is destroyed and restart
        // with a new view.
        db.profileDao().getAllProfiles().observe(viewLifecycleOwner) { list ->
            profiles = list.toMutableList()
        }

        // Checked means remote: the port field becomes free text holding "Remote_UDP". Unchecked
        // means LAN: it becomes numeric and is reset to "9". Either toggle discards whatever port
        // was typed.
        binding.btnRemote.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                binding.let {
                    it.targetUdpTv.text = context.getString(R.string.target_port)
                    it.etTargetUdp.setText("Remote_UDP")
                    it.etTargetUdp.hint = context.getString(R.string.remote_udp)
                    it.etTargetUdp.inputType = InputType.TYPE_CLASS_TEXT
                }
            } else {
                binding.let {
                    it.targetUdpTv.text = context.getString(R.string.target_udp)
                    it.etTargetUdp.setText("9")
                    it.etTargetUdp.hint = context.getString(R.string.hint_target_udp)
                    it.etTargetUdp.inputType = InputType.TYPE_CLASS_NUMBER
                }
            }
        }


        // Clears the four text fields but leaves the Remote switch as it is.
        binding.btnNew.setDebouncedClickListener(activity) {
            binding.let {
                it.etProfileName.text.clear()
                it.etMacAddress.text.clear()
                it.etTargetUdp.text.clear()
                it.etTargetNetwork.text.clear()
                Toast.makeText(
                    context,
                    getString(R.string.fieldsrestored),
                    Toast.LENGTH_SHORT
                ).show()
                trackClick("btn_new_profile_wake_on_lan")

            }
        }

        binding.btnRecent.setDebouncedClickListener(activity) {

            trackClick("btn_recent_wake_on_lan")

            // The coroutine moves straight to the main thread, since the dialog must be built
            // there; with an empty profiles list the button does nothing visible.
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    // Show the saved profiles to pick from
                    if (profiles.isNotEmpty()) {
                        dialog = AlertDialog.Builder(requireActivity())
                            .setAdapter(adapter) { dialogInterface, _ ->
                                dialogInterface.dismiss()
                                dialog = null
                            }
                            .show()
                    }
                }
            }


        }

        // Returning true on Done consumes the action after hiding the keyboard; any other action
        // returns false and keeps its default handling.
        val udpEditor = TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
                return@OnEditorActionListener true
            } else {
                return@OnEditorActionListener false
            }
        }

        binding.etTargetNetwork.setOnEditorActionListener(udpEditor)

        // Same Done handling as udpEditor, written inline for the port field.
        binding.etTargetUdp.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {

                    hideKeyboard()

                    return@setOnEditorActionListener true
                } else {
                    return@setOnEditorActionListener false
                }


        }

        // Checks run in order: profile name, MAC, address, port. The first failure puts an error
        // and focus on that field and stops, so no packet is sent and nothing is saved.
        binding.btnSend.setDebouncedClickListener(activity) {
            hideKeyboard()
            val macAddress = binding.etMacAddress.text.trim().toString()
            val profileName = binding.etProfileName.text.trim().toString()
            val networkIp = binding.etTargetNetwork.text.trim().toString()
            var udpString = binding.etTargetUdp.text.trim().toString()

            if (profileName.isNotEmpty()) {
                if (macAddress.isNotEmpty()) {
                    // Six hex pairs, each of the first five followed by ':' or '-'; separators may
                    // be mixed, so "aa:bb-cc:dd:ee:ff" matches while "aabbccddeeff" does not.
                    val macPattern = Pattern.compile("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$")
                    // Compile regular expression
                    val matcher = macPattern.matcher(macAddress)
                    if (matcher.matches()) {
                        if (networkIp.isNotEmpty()) {

                            val pattern =
                                Pattern.compile("^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])$")
                            val matcher = pattern.matcher(networkIp)
                            if (matcher.matches()) {

                                val validPort: Boolean
                                var isLan = true
                                if (binding.btnRemote.isChecked) {
                                    isLan = false
                                    validPort =
                                        if (udpString.isNotEmpty()) {
                                            // Requires at least one digit anywhere in the text;
                                            // "Remote_UDP" has none, so it fails here.
                                            val regexp = Pattern.compile(".*\\d+.*")
                                            val matchr = regexp.matcher(udpString)
                                            if (matchr.matches()) {
                                                val text: String = binding.etTargetUdp.text.toString()
                                                // Every run of digits is joined together, so "port
                                                // 80a90" gives "8090". A result too large for Int,
                                                // such as "99999999999", becomes null, then 0, and
                                                // fails the 1..65535 check.
                                                val dataNo: String =
                                                    "\\d+".toRegex().findAll(text).map { it.value }.joinToString("")
                                                val port = dataNo.toIntOrNull() ?: 0
                                                if (port in 1..65535) {
                                                    Log.i("targ_et_udp_chck", "${dataNo}No: ")
                                                    // The packet uses the joined digits as its port, not
                                                    // the text as typed.
                                                    MagicPacketTask().executeOnExecutor(
                                                        AsyncTask.THREAD_POOL_EXECUTOR,
                                                        binding.etMacAddress.text.toString(),
                                                        binding.etTargetNetwork.text.toString(),
                                                        dataNo
                                                    )
                                                    true
                                                } else {
                                                    false
                                                }
                                            } else {
                                                false
                                            }
                                        } else {
                                            false
                                        }
                                } else {
                                    // In LAN mode the packet always goes to port 9 whatever the
                                    // field holds, and udpString is set to "9" so the saved
                                    // profile also records 9.
                                    MagicPacketTask().executeOnExecutor(
                                        AsyncTask.THREAD_POOL_EXECUTOR,
                                        binding.etMacAddress.text.toString(),
                                        binding.etTargetNetwork.text.toString(),
                                        "9"
                                    )
                                    udpString = "9"
                                    validPort = true
                                }

                                // Saving happens only after the packet task has been started. The
                                // insert runs on its own IO coroutine while the toast is shown
                                // right away.
                                if (validPort) {
                                    val targetPort = udpString
                                    // Keep the profile for the recent list
                                    CoroutineScope(Dispatchers.IO).launch {
                                        db.profileDao().insert(
                                            WakeOnLanProfile(
                                                profileName = profileName,
                                                macAddress = macAddress,
                                                targetNetwork = networkIp,
                                                targetPort = targetPort,
                                                isLan = isLan
                                            )
                                        )
                                    }

                                    trackClick("btn_send_wake_on_lan")

                                    Toast.makeText(
                                        context,
                                        getString(R.string.waking_profile),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {

                                    binding.etTargetUdp.let {
                                        // A non-empty value reached here because it had no digits
                                        // or was outside 1..65535, so the range message is used;
                                        // an empty field gets the general message.
                                        if (udpString.isNotEmpty()) {
                                            it.error = context.getString(R.string.invalid_udp_range)
                                        } else {
                                            it.error = context.getString(R.string.invalid_udp)
                                        }
                                        it.requestFocus()
                                    }
                                }
                            } else {
                                // The address is non-empty but fails the octet pattern.
                                binding.etTargetNetwork.let {
                                    it.error =
                                        getString(R.string.invalid_ip_format)
                                    it.requestFocus()
                                }

                            }

                        } else {
                            // Empty address field.
                            binding.etTargetNetwork.let {
                                it.error = getString(R.string.only_ip_format)
                                it.requestFocus()
                            }

                        }
                    } else {
                        // The MAC is non-empty but fails the six-pair pattern.
                        binding.etMacAddress.let {
                            it.error = getString(R.string.invalid_mac_format)
                            it.requestFocus()
                        }

                    }
                } else {
                    // Empty MAC field.
                    binding.etMacAddress.let {
                        it.error = getString(R.string.only_mac_format)
                        it.requestFocus()
                    }

                }
            } else {
                binding.etProfileName.let {
                    it.error = getString(R.string.please_enter_profile_name)
                    it.requestFocus()
                }

            }
        }


    }

    /**
     * Must run while attached: a null activity makes the cast to InputMethodManager throw, and
     * requireActivity throws too. When nothing has focus, a new detached View stands in, and its
     * window token is null.
     */
    fun hideKeyboard() {
        val inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val focusView = activity?.currentFocus ?: View(requireActivity())
        inputMethodManager.hideSoftInputFromWindow(focusView.windowToken, 0)
        focusView.clearFocus()
    }

    /**
     * Events are dropped unless the host is MainActivity.
     */
    fun trackClick(click: String) {
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity).logEvent(click)
        }
    }

    /**
     * Open dialogs are dismissed so they do not stay on screen while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
        otherDialog?.dismiss()
    }


}
