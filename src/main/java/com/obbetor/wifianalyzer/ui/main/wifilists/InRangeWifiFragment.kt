/*
 * Lists the networks in range and drives connecting to one of them. initGui copies
 * MainActivity.inRangeListGeneral into the adapter's list, starts two collectors that run only
 * while the view is resumed, and requests a location when none is held; onResume hides the filter
 * item and requests a scan. connectToWifi opens a password dialog whose confirm button runs an
 * action object built with this fragment. connectBelowQ connects through WifiUtils and
 * goOutOfTheApp through a network suggestion and a broadcast receiver; on success both call
 * saveConnectedWifi only while mShouldShare, set by the dialog's switch, is true.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obbetor.wifianalyzer.Ads.newnative.AdConfigurations
import com.obbetor.wifianalyzer.Ads.newnative.AdsLayout
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdHelper
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.adapters.AllListAdapter
import com.obbetor.wifianalyzer.databinding.FragmentInRangeWifiBinding
import com.obbetor.wifianalyzer.helpers.MySettings
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.main.MainFragment
import com.obbetor.wifianalyzer.ui.main.MainViewModel
import com.obbetor.wifianalyzer.ui.premium.BillingUtilsIAP
import com.obbetor.wifianalyzer.utils.CustomToast
import com.obbetor.wifianalyzer.utils.Extensions.hide
import com.obbetor.wifianalyzer.utils.Extensions.isNetworkAvailable
import com.obbetor.wifianalyzer.utils.Extensions.setOnOneClickListener
import com.obbetor.wifianalyzer.utils.MyDateUtil
import com.thanosfisherman.wifiutils.WifiUtils
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The in-range tab: the networks of the last scan, each with the nearby hotspot the server knows
 * for it. Connect and share open the password dialog; from Android Q on the network is handed to
 * the system as a suggestion.
 */
@AndroidEntryPoint
class InRangeWifiFragment : Hilt_InRangeWifiFragment() {

    /**
     * Inflated on first use with the fragment's layoutInflater; every onCreateView returns this
     * same root.
     */
    val binding by lazy { FragmentInRangeWifiBinding.inflate(layoutInflater) }
    var mNearbyHotspot: NearbyHotspot? = null
    /**
     * Defaults to true and is written by the switch of each password dialog; no dialog resets it,
     * so it keeps the last switch state and is read when a connection later succeeds or fails.
     */
    var mShouldShare: Boolean = true
    /**
     * Written only by saveConnectedWifi and kept between calls, so a hotspot without
     * last_connected gets the previous value, 0 at first.
     */
    var mQuality: Int = 0
    /**
     * Supplies the coordinates of a newly stored network; initGui requests a location only while
     * this is null.
     */
    var mLastLocation: Location? = null
    /**
     * initGui clears and refills it in place rather than assigning a new list.
     */
    var inRangeList: MutableList<Any> = ArrayList()

    /**
     * Built on first read with the host activity as context; initGui reads it only after checking
     * that an activity exists.
     */
    val mAdapterHotspots by lazy {
        activity?.let {
            AllListAdapter(inRangeList, it, InRangeWifiItemClickListener(this@InRangeWifiFragment, it))
        }
    }

    /**
     * Scoped to this fragment; viewModels() takes the default factory, which the Hilt base class
     * routes through Hilt's fragment factory.
     */
    val mViewModel: MainViewModel by viewModels()

    @Inject
    lateinit var mSettings: MySettings

    @Inject
    lateinit var mContext: Application

    @Inject
    lateinit var mWifiManager: WifiManager
    /**
     * Only the latest dialog is kept: showPasswordDialog replaces it, and cancel and onPause
     * dismiss it.
     */
    var mDialogEnterPass: AlertDialog? = null
    /**
     * At most one registration at a time: goOutOfTheApp unregisters the previous receiver before
     * making a new one, and a matching broadcast or onDestroy removes it.
     */
    private var mSuggestionReceiver: BroadcastReceiver? = null
    val mNavController: NavController by lazy { findNavController() }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The ?. leaves a menu without the filter item untouched.
        menu.findItem(R.id.action_filter)?.isVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGui()
    }

    override fun onResume() {
        super.onResume()
        // invalidateOptionsMenu makes the activity prepare the menu again, which reruns
        // onPrepareOptionsMenu above; a scan is requested on every resume.
        MainFragment.showFilter = false
        activity?.invalidateOptionsMenu()
        mViewModel.scanWifiNow()
    }

    override fun onPause() {
        super.onPause()
        // Dismissed here so an open password dialog does not stay up after the fragment leaves the
        // foreground.
        mDialogEnterPass?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered from the same application context it was registered on; clearing the field
        // keeps a later call from unregistering it twice.
        mSuggestionReceiver?.let { mContext.unregisterReceiver(it) }
        mSuggestionReceiver = null
    }

    private fun initGui() {
        if (activity != null) {
            // Clearing first keeps a repeated initGui, for a new view, from doubling entries.
            inRangeList.clear()
            inRangeList.addAll(MainActivity.inRangeListGeneral)
            binding.recyclerviewInrange.apply {
                adapter = mAdapterHotspots
                layoutManager = LinearLayoutManager(mContext)
            }
            binding.emptyDataView.visibility = if (inRangeList.isEmpty()) View.VISIBLE else View.GONE
            // Separate launches let the two calls run side by side; repeatOnLifecycle cancels each
            // block when the view leaves RESUMED and starts it again on return.
            lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    collectInRangeHotspots()
                }
            }
            lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    collectInRangeProgress()
                }
            }
            if (mLastLocation == null) mViewModel.getLocation()
            observeLastLocation()
        }
    }

    fun connectToWifi(securityType: String, ssid: String, nearbyWifi: NearbyHotspot?, share: Boolean) {
        // share true opens the share dialog and ignores securityType; false opens the connect
        // dialog, which passes securityType on to its action.
        if (share) dialogForShareAboveQ(ssid, nearbyWifi) else dialogForConnectBelowQ(securityType, ssid, nearbyWifi)
    }

    private fun dialogForShareAboveQ(ssid: String, nearbyWifi: NearbyHotspot?) {
        val psdView = passwordDialogView(ssid)
        val shareButton: TextView = psdView.findViewById(R.id.txt_save_and_connect)
        shareButton.text = getString(R.string.share)
        // A new action object is built and invoked on each click, given the dialog view, this
        // fragment, the hotspot and the SSID.
        shareButton.setOnOneClickListener(activity) {
            ShareAboveQAction(psdView, this, nearbyWifi, ssid)()
        }
        showPasswordDialog(psdView)
    }

    private fun dialogForConnectBelowQ(securityType: String, ssid: String, nearbyWifi: NearbyHotspot?) {
        val psdView = passwordDialogView(ssid)
        psdView.findViewById<TextView>(R.id.txt_save_and_connect).setOnOneClickListener(activity) {
            ConnectBelowQAction(psdView, this, ssid, nearbyWifi, securityType)()
        }
        showPasswordDialog(psdView)
    }

    private fun passwordDialogView(ssid: String): View {
        // Inflated without a parent because the AlertDialog supplies the container.
        val psdView: View = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_enterpassword, null)
        // The switch writes the fragment-wide mShouldShare, which the success and failure handlers
        // read later.
        psdView.findViewById<Switch>(R.id.switch_makepublic).setOnCheckedChangeListener { _, isChecked ->
            mShouldShare = isChecked
        }
        psdView.findViewById<TextView>(R.id.txt_connect_to).text =
            getString(R.string.enter_password_for) + " " + ssid
        psdView.findViewById<TextView>(R.id.txt_cancel).setOnOneClickListener(activity) {
            mDialogEnterPass?.dismiss()
        }
        return psdView
    }

    private fun showPasswordDialog(psdView: View) {
        // A new dialog replaces the reference each time; the transparent window background lets
        // the layout's own background show.
        mDialogEnterPass = AlertDialog.Builder(requireContext()).setView(psdView).create()
        mDialogEnterPass?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialogEnterPass?.show()
    }

    @Suppress("DEPRECATION")
    fun connectBelowQ(pass: String, ssid: String, nearbyWifi: NearbyHotspot?) {
        // The timeout is 40000 ms, i.e. 40 seconds; the listener reports either success or a
        // ConnectionErrorCode.
        WifiUtils.withContext(mContext)
            .connectWith(ssid, pass)
            .setTimeout(40000)
            .onConnectionResult(object : ConnectionSuccessListener {
                override fun success() {
                    val info: WifiInfo = mWifiManager.connectionInfo
                    mViewModel.mConnectedInfo.postValue(info)
                    mNearbyHotspot = nearbyWifi
                    // The platform returns the SSID in quotes for UTF-8 names, so quotes are
                    // stripped: "Home" with quotes becomes Home.
                    mViewModel.mConnectedSsid = info.ssid.replace("\"", "")
                    mViewModel.removeConnectedWifi(mViewModel.mConnectedSsid)
                    if (mShouldShare) saveConnectedWifi(ssid, pass, nearbyWifi)
                }

                override fun failed(errorCode: ConnectionErrorCode) {
                    when (errorCode) {
                        ConnectionErrorCode.AUTHENTICATION_ERROR_OCCURRED -> {
                            CustomToast(mContext).showToast(mContext.getString(R.string.kindly_try_again_manually))
                            // With sharing on, a known hotspot is marked with quality 0 and
                            // updated with "false"; an unknown network (null) changes nothing.
                            if (mShouldShare) nearbyWifi?.let {
                                it.quality = 0
                                mViewModel.updateWifi(it, "false")
                            }
                        }
                        ConnectionErrorCode.COULD_NOT_ENABLE_WIFI ->
                            CustomToast(mContext).showToast(mContext.getString(R.string.kindly_enable_wifi))
                        else -> CustomToast(mContext).showToast(mContext.getString(R.string.could_not_connect))
                    }
                }
            }).start()
    }

    @Suppress("DEPRECATION")
    fun goOutOfTheApp(securityType: String, ssid: String, password: String, nearbyWifi: NearbyHotspot?) {
        // WifiNetworkSuggestion exists only from API 29 (Q), so older devices return without any
        // message.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        val builder = WifiNetworkSuggestion.Builder().setSsid(ssid)
        // WPA2 is checked first because a string such as WPA2-PSK also contains WPA. A plain WPA
        // type gets a passphrase only above Q; on API 29 a [WPA-PSK] network, like any other type,
        // is suggested without one.
        if (securityType.contains("WPA2")) builder.setWpa2Passphrase(password)
        else if (securityType.contains("WPA") && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) builder.setWpa2Passphrase(password)
        // Success stays silent; a user rejection shows its own message and every other status code
        // shows the already-suggested message.
        when (mWifiManager.addNetworkSuggestions(listOf(builder.build()))) {
            WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS -> {}
            WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_APP_DISALLOWED ->
                CustomToast(mContext).showToast(getString(R.string.approval_rejected_by_user))
            else -> CustomToast(mContext).showToast(getString(R.string.this_wifi_is_already_suggested))
        }
        // Once the suggested network is connected, the hotspot is stored or updated.
        mSuggestionReceiver?.let { mContext.unregisterReceiver(it) }
        mSuggestionReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                // Broadcasts for other actions, disconnected states or other SSIDs are ignored and
                // the receiver stays registered.
                if (intent.action == WifiManager.NETWORK_STATE_CHANGED_ACTION && info?.isConnected == true &&
                    mWifiManager.connectionInfo?.ssid?.replace("\"", "") == ssid
                ) {
                    // Unregistering on the first match means the save below runs at most once per
                    // suggestion.
                    mContext.unregisterReceiver(this)
                    mSuggestionReceiver = null
                    if (mShouldShare) saveConnectedWifi(ssid, password, nearbyWifi)
                }
            }
        }
        mContext.registerReceiver(mSuggestionReceiver, IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION))
    }

    /**
     * A known hotspot gets its quality from the days since its last connection (more than 90 gives
     * 1, else 2) and is updated; an unknown network is stored at the last location.
     */
    private fun saveConnectedWifi(ssid: String, password: String, nearbyWifi: NearbyHotspot?) {
        if (nearbyWifi != null) {
            // If last_connected is null or getDays yields null, mQuality is left as it was;
            // otherwise 120 days gives 1 and 30 days gives 2.
            nearbyWifi.last_connected?.let { MyDateUtil.getDays(it) }?.let { days ->
                mQuality = if (days > 90) 1 else 2
            }
            nearbyWifi.quality = mQuality
            mViewModel.updateWifi(nearbyWifi, "true")
        } else {
            // Latitude and longitude are passed as strings, empty when no location has been
            // received.
            mViewModel.insertWifi(
                ssid, password, "4",
                mLastLocation?.latitude?.toString().orEmpty(), mLastLocation?.longitude?.toString().orEmpty(), "2"
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun nativeAdCalls() {
        activity?.let {
            // No ad when purchased or offline: the container is hidden and nothing is requested.
            if (BillingUtilsIAP.isPurchased || !it.isNetworkAvailable()) {
                binding.nativeAdContainer.hide()
                return
            }
            val configurations = AdConfigurations(
                nativeContainer = binding.nativeAdContainer,
                adMobContainer = binding.nativeAdContainer.adFrame,
                adLayout = AdsLayout.SEVEN_B,
                adId = getString(R.string.data_usage_native),
                containerColor = null,
                CTABackgroundColor = ContextCompat.getColor(it, R.color.primary_ad_color),
                titleFontColor = ContextCompat.getColor(it, R.color.white),
                bodyFontColor = ContextCompat.getColor(it, R.color.white)
            )
            NativeAdHelper(it).showNative("in_range_wifi_screen", configurations) { _, _ -> }
        }
    }

    fun postAnalytics(click: String) {
        // Dropped silently unless the host activity is a MainActivity.
        activity?.let { if (it is MainActivity) it.postAnalytic(click) }
    }
}
