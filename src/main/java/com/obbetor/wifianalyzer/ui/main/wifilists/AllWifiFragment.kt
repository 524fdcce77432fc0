/*
 * Shows the Wi-Fi hotspots in range and nearby, and takes the user from a tapped hotspot to a
 * joined network. The list is built from two lists held on MainActivity into allList. That list is
 * bound to an adapter that gets an AllWifiHotspotClickListener built on this fragment, while
 * launcher objects run in coroutines tied to the view lifecycle. A tap goes through an
 * interstitial ad and then a password dialog. connectBelowQ joins through WifiUtils; goOutOfTheApp
 * adds a network suggestion and waits for the connection with a broadcast receiver. After a join
 * the app asks for an in-app review and, when mShouldShare is set, records the hotspot through the
 * view model.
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
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.superresolution.Interface.INativeAdListener
import com.obbetor.wifianalyzer.Ads.NativeHelper
import com.obbetor.wifianalyzer.Ads.newnative.AdConfigurations
import com.obbetor.wifianalyzer.Ads.newnative.AdsLayout
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdHelper
import com.obbetor.wifianalyzer.EncryptionUtils.AES256
import com.obbetor.wifianalyzer.InterstitialHelperNew
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.adapters.AllListAdapter
import com.obbetor.wifianalyzer.databinding.FragmentAllWifiBinding
import com.obbetor.wifianalyzer.di.BaseApp
import com.obbetor.wifianalyzer.helpers.MySettings
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.main.MainFragment
import com.obbetor.wifianalyzer.ui.main.MainViewModel
import com.obbetor.wifianalyzer.ui.premium.BillingUtilsIAP
import com.obbetor.wifianalyzer.utils.CustomToast
import com.obbetor.wifianalyzer.utils.Extensions
import com.obbetor.wifianalyzer.utils.Extensions.hide
import com.obbetor.wifianalyzer.utils.Extensions.isNetworkAvailable
import com.obbetor.wifianalyzer.utils.Extensions.setOnOneClickListener

import com.obbetor.wifianalyzer.utils.MyDateUtil
import com.obbetor.wifianalyzer.utils.logD
import com.obbetor.wifianalyzer.utils.logNA
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManagerFactory
import com.thanosfisherman.wifiutils.WifiUtils
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Fragment that lists hotspots and also takes native ad callbacks through INativeAdListener, since
 * it registers itself with the application instance when its view is created.
 */
@AndroidEntryPoint
class AllWifiFragment : Hilt_AllWifiFragment(), INativeAdListener {

    /**
     * Inflated from the fragment's layoutInflater on first use and then cached by lazy, so
     * onCreateView returns the same root each time it is called.
     */
    val binding by lazy { FragmentAllWifiBinding.inflate(layoutInflater) }
    var mNearbyHotspot: NearbyHotspot? = null
    /**
     * Starts true and is changed only by the switch in the password dialogs; nothing resets it, so
     * the last choice carries into later dialogs and decides whether a successful join is stored
     * or updated.
     */
    var mShouldShare: Boolean = true
    /**
     * Quality written to a known hotspot after a suggestion-based join; when the hotspot has no
     * last_connected value, the previous value (initially 0) is reused.
     */
    var mQuality: Int = 0
    /**
     * Supplies the coordinates for a newly inserted hotspot; when null, both coordinates are
     * stored as empty strings.
     */
    var mLastLocation: Location? = null
    /**
     * Holds in-range entries first and nearby entries after them; the adapter is built on this
     * same list, so it must be changed in place and followed by a notify call.
     */
    var allList: MutableList<Any> = ArrayList()
    private lateinit var nativeHelper: NativeHelper
    /**
     * Built on first access from the host activity; if there is no activity at that moment the
     * lazy value stays null for the life of the fragment, which is why callers use ?. on it.
     */
    val mAdapterHotspots by lazy {
        activity?.let {
            AllListAdapter(allList, it,
                AllWifiHotspotClickListener(
                    this@AllWifiFragment, it
                )
            )
        }
    }

    val mViewModel: MainViewModel by viewModels()

    @Inject
    lateinit var mSettings: MySettings

    @Inject
    lateinit var mContext: Application

    @Inject
    lateinit var mWifiManager: WifiManager
    /**
     * Only the most recent password dialog is kept here, because each new dialog replaces the
     * reference; onPause and the cancel buttons dismiss whichever one it points to.
     */
    var mDialogEnterPass: AlertDialog? = null
    /**
     * At most one receiver is registered through this field; it is unregistered when replaced,
     * when its network connects, or in onDestroy.
     */
    private var mReceiver: BroadcastReceiver? = null
    val mNavController: NavController by lazy { findNavController() }
    val TAG: String = "all_wifi_frg_tags"

    /**
     * Keeps the filter action hidden while this list is shown, then asks the activity to rebuild
     * its menu.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.action_filter).isVisible = false
        activity?.invalidateOptionsMenu()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Sets the interstitial flag for as long as this view exists, builds the list, and registers
     * for the application-wide native ad callbacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logD(this,"debugDoubleCall 1")
        MainActivity.interstatialShow = true
        initGui()
        BaseApp.getApplicationInstance().addNativeListener(this);
    }

    /**
     * Clears the interstitial flag set in onViewCreated, so it is true only while this view is
     * alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        MainActivity.interstatialShow = false
    }

    /**
     * Hides the filter on every resume and starts a new Wi-Fi scan, so results are refreshed
     * whenever the user returns to the list.
     */
    override fun onResume() {
        super.onResume()
        MainFragment.showFilter = false
        activity?.invalidateOptionsMenu()
        mViewModel.scanWifiNow()
        Log.i(TAG, "onResume: ")
    }

    /**
     * Closes any open password dialog so it does not stay attached to a paused screen.
     */
    override fun onPause() {
        super.onPause()
        mDialogEnterPass?.dismiss()
    }

    /**
     * Unregisters through the application context, the same context used to register, so a pending
     * join receiver does not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        mReceiver?.let { mContext.unregisterReceiver(it) }
        mReceiver = null
    }

    /**
     * Rebuilds allList from scratch: it is cleared, filled with the in-range list, and then
     * papulateRecyclerview appends the nearby list. For example, 3 in-range and 2 nearby entries
     * give a list of 5 with the in-range ones first.
     */
    private fun initGui() {
        if (activity != null) {
            allList.clear()
            allList.addAll(MainActivity.inRangeListGeneral)
            papulateRecyclerview()
            binding.recyclerviewInrange.apply {
                adapter = mAdapterHotspots
                layoutManager = LinearLayoutManager(mContext)
            }
            // repeatOnLifecycle restarts the hotspot collector each time the view reaches RESUMED
            // and cancels it when the view drops below that state, so collection runs only while
            // the list is visible.
            lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    HotspotsCollectorLauncher(this@AllWifiFragment)()
                }
            }
            lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    InRangeProgressLauncher(this@AllWifiFragment)()
                }
            }
            // A location is requested only when none is cached; its observer runs from CREATED, so
            // updates are taken even while the fragment is not resumed.
            if (mLastLocation == null) mViewModel.getLocation()
            lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    LocationObserverLauncher(this@AllWifiFragment)()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun papulateRecyclerview() {
        allList.addAll(MainActivity.nearByList)
        mAdapterHotspots?.notifyDataSetChanged()
        if (allList.size == 0) {
            binding.shimmer.visibility = View.VISIBLE
        } else {
            logD(this,"debugDoubleCall 2")
            nativeAdCalls()
            binding.shimmer.visibility = View.GONE
        }
    }

    /**
     * Both branches first show an interstitial with force set, and the dialog opens for any
     * callback value other than "on_dismissed". share picks the share dialog; otherwise the
     * connect dialog is used, which also carries the security type.
     */
    fun connectToWifi(
        securityType: String,
        ssid: String,
        nearbyWifi: NearbyHotspot?,
        share: Boolean
    ) {
        if (share) {
            activity?.let { mActivity ->
                InterstitialHelperNew.showAndLoadInterstitial(
                    mActivity,
                    force = true
                ) { callback ->
                    if (callback != "on_dismissed") {
                        dialogForShareAboveQ(ssid, nearbyWifi)
                    }
                }
            }
        } else {
            activity?.let { mActivity ->
                InterstitialHelperNew.showAndLoadInterstitial(
                    mActivity,
                    force = true
                ) { callback ->
                    if (callback != "on_dismissed") {
                        dialogForConnectBelowQ(securityType, ssid, nearbyWifi)
                    }
                }
            }
        }
    }

    private fun encryptData(str: String): String {
        return AES256.encrypt_new(
            str,
            mContext.resources.getString(R.string.encryption_key)
        )
    }

    /**
     * Reuses the password layout with its main button relabelled "Share"; the switch writes
     * mShouldShare and the button passes the dialog view and nearbyWifi to
     * DialogForShareAboveQAction.
     */
    private fun dialogForShareAboveQ(ssid: String, nearbyWifi: NearbyHotspot?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        val psdView: View = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_enterpassword, null)
        val mPassShowHide = psdView.findViewById<Switch>(R.id.switch_makepublic)
        mPassShowHide.setOnCheckedChangeListener { buttonView, isChecked ->
            mShouldShare = isChecked
        }
        psdView.findViewById<TextView>(R.id.txt_connect_to).text =
            getString(R.string.enter_password_for) + " " + ssid
        val mCancel: TextView = psdView.findViewById(R.id.txt_cancel)
        val shareButton: TextView = psdView.findViewById(R.id.txt_save_and_connect)
        shareButton.text = "Share"
        shareButton.setOnOneClickListener(activity) {
            DialogForShareAboveQAction(psdView, this@AllWifiFragment, nearbyWifi)()
        }
        mCancel.setOnClickListener {
            mDialogEnterPass?.dismiss()
        }
        builder.setView(psdView)
        mDialogEnterPass = builder.create()
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        mDialogEnterPass?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialogEnterPass?.show()
    }

    /**
     * Same layout as the share dialog, but the main button hands the view, SSID, hotspot and
     * security type to DialogForConnectBelowQAction, and both buttons use the one-click listener.
     */
    private fun dialogForConnectBelowQ(securityType: String, ssid: String, nearbyWifi: NearbyHotspot?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        val psdView: View = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_enterpassword, null)
        psdView.findViewById<Switch>(R.id.switch_makepublic).setOnCheckedChangeListener { _, isChecked
            ->
            mShouldShare = isChecked
        }
        psdView.findViewById<TextView>(R.id.txt_connect_to).text =
            getString(R.string.enter_password_for) + " " + ssid
        val mCancel: TextView = psdView.findViewById(R.id.txt_cancel)
        val mPassword: TextView = psdView.findViewById(R.id.txt_save_and_connect)
        mPassword.setOnOneClickListener(activity) {
            DialogForConnectBelowQAction(psdView, this,ssid, nearbyWifi,securityType)()
        }
        mCancel.setOnOneClickListener(activity) {
            mDialogEnterPass?.dismiss()
        }
        builder.setView(psdView)
        mDialogEnterPass = builder.create()
        mDialogEnterPass?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialogEnterPass?.show()
    }

    @Suppress("DEPRECATION")
    fun connectBelowQ(pass: String, ssid: String, nearbyWifi: NearbyHotspot?) {
        try {
            WifiUtils.withContext(mContext)
                .connectWith(ssid, pass)
                .setTimeout(40000)
                .onConnectionResult(object : ConnectionSuccessListener {
                    override fun success() {
                        val info: WifiInfo =
                            mWifiManager.connectionInfo
                        mViewModel.mConnectedInfo.postValue(info)
                        // The hotspot is remembered before the share check, so it is recorded even
                        // when the user chose not to share.
                        mNearbyHotspot = nearbyWifi
                        mViewModel.mConnectedSsid = info.ssid.replace("\"", "")
                        mViewModel.removeConnectedWifi(mViewModel.mConnectedSsid)
                        showInApprating()
                        // Without sharing, the join ends after the review prompt; with sharing,
                        // the follow-up runs on an IO coroutine that is not tied to the fragment's
                        // lifecycle.
                        if (!mShouldShare) return
                        CoroutineScope(Dispatchers.IO).launch {
                            ConnectBelowQSuccess(nearbyWifi, this@AllWifiFragment, ssid, pass)()
                        }
                    }

                    // Each error code maps to a toast. Only an authentication error also changes
                    // data: when sharing, the hotspot's quality drops to 0 and it is updated with
                    // "false".
                    override fun failed(errorCode: ConnectionErrorCode) {
                        when (errorCode) {
                            ConnectionErrorCode.COULD_NOT_CONNECT ->
                                CustomToast(mContext)
                                    .showToast(mContext.getString(R.string.could_not_connect))
                            ConnectionErrorCode.AUTHENTICATION_ERROR_OCCURRED ->
                                CustomToast(mContext)
                                    .showToast(mContext.getString(R.string.kindly_try_again_manually))
                                    .also {
                                        if (mShouldShare)
                                            nearbyWifi?.let {
                                                it.quality = 0
                                                mViewModel.updateWifi(it, "false")
                                            }
                                    }
                            ConnectionErrorCode.COULD_NOT_ENABLE_WIFI ->
                                CustomToast(mContext)
                                    .showToast(mContext.getString(R.string.kindly_enable_wifi))
                            else -> {
                                CustomToast(mContext)
                                    .showToast(mContext.getString(R.string.could_not_connect))
                            }
                        }
                    }
                }).start()
        } catch (e: Exception) {
        }
    }

    /**
     * Uses the Play in-app review flow: a review is requested first, and the review screen is
     * launched only if that request succeeded and the fragment is still attached. The empty
     * completion listener means the result is not used.
     */
    private fun showInApprating() {
        val manager = ReviewManagerFactory.create(mContext)
        val singleton = manager.requestReviewFlow()
        singleton.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                activity?.let {
                    val flow: Task<Void> = manager.launchReviewFlow(it, reviewInfo)
                    flow.addOnCompleteListener {
                    }
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    fun goOutOfTheApp(
        securityType: String,
        ssid: String,
        password: String,
        nearbyWifi: NearbyHotspot?
    ) {
        val wifiSuggestions = ArrayList<WifiNetworkSuggestion>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var suggestion: WifiNetworkSuggestion? = null
            when {
                // "WPA2" is tested before "WPA" because any type containing "WPA2" also contains
                // "WPA"; swapping the branches would send WPA2 networks to the plain WPA path.
                securityType.contains("WPA2") -> {
                    try {
                        suggestion = WifiNetworkSuggestion.Builder()
                            .setSsid(ssid).setWpa2Passphrase(password).build()
                    } catch (e: NoSuchMethodError) {
                    } catch (e: Exception) {
                    }
                }
                securityType.contains("WPA") -> {
                    try {
                        // The passphrase is only set above API 29, so on API 29 itself a
                        // "WPA" network gets no suggestion and an empty list is passed on.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            suggestion = WifiNetworkSuggestion.Builder()
                                .setSsid(ssid).setWpa2Passphrase(password).build()
                        }
                    } catch (e: NoSuchMethodError) {
                    } catch (e: Exception) {
                    }
                }
                else -> {
                    try {
                        suggestion = WifiNetworkSuggestion.Builder()
                            .setSsid(ssid).build()
                    } catch (e: NoSuchMethodError) {
                    } catch (e: Exception) {
                    }
                }
            }
            // When building failed or was skipped, the empty list is still handed to
            // addNetworkSuggestions and its status is shown.
            if (suggestion != null) wifiSuggestions.add(suggestion)
            val status = mWifiManager.addNetworkSuggestions(wifiSuggestions)
            // Status 0 goes to the success branch, status 3 shows the rejected-approval toast, and
            // every other value shows the already-suggested toast.
            when (status) {
                0 -> {
                    try {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            detailDialogConnectWifi(ssid, password)
                        }

                    } catch (e: Exception) {
                    }
                }
                3 -> {
                    CustomToast(mContext)
                        .showToast(getString(R.string.approval_rejected_by_user))
                }
                else -> {
                    CustomToast(mContext)
                        .showToast(getString(R.string.this_wifi_is_already_suggested))
                }
            }
            val mIntentFilter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            // Once the suggested network connects, update the known hotspot or store the new one
            mReceiver?.let { mContext.unregisterReceiver(it) }
            mReceiver = object : BroadcastReceiver() {
                // Runs once the suggested network is connected, then unregisters itself.
                override fun onReceive(context: Context, intent: Intent) {
                    when (intent.action) {
                        WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                            val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                            // The receiver ignores events until the device reports a connection
                            // whose quote-stripped SSID equals the requested one, so unrelated
                            // network changes do not trigger storage.
                            if (info?.isConnected != true || mWifiManager.connectionInfo?.ssid?.replace("\"", "") != ssid) return
                            mContext.unregisterReceiver(this)
                            mReceiver = null
                            showInApprating()
                            if (!mShouldShare) return
                            if (nearbyWifi != null) {
                                try {
                                    // Hotspots last connected more than 90 days ago get quality 1,
                                    // otherwise 2: for example, 120 days gives 1 and 30 days gives
                                    // 2. Any exception here skips the update.
                                    val days = nearbyWifi.last_connected?.let { days ->
                                        MyDateUtil.getDays(
                                            days
                                        )
                                    }
                                    if (days != null) mQuality =
                                        if (days > 90) 1 else 2
                                    nearbyWifi.quality = mQuality
                                    mViewModel.updateWifi(nearbyWifi, "true")
                                } catch (e: Exception) {
                                }
                            } else {
                                // With no known hotspot, the network is stored as new; when no
                                // location is cached, both coordinates are left empty.
                                mViewModel.insertWifi(
                                    ssid,
                                    password,
                                    "4",
                                    mLastLocation?.latitude?.toString().orEmpty(),
                                    mLastLocation?.longitude?.toString().orEmpty(),
                                    "2"
                                )
                            }
                        }
                    }
                }
            }
            // Registered on the application context so a join finishing after the view is gone can
            // still be handled; onDestroy removes it.
            mContext.registerReceiver(mReceiver, mIntentFilter)
        }
    }

    /**
     * Shows the SSID and password in a non-cancelable dialog, so back presses and outside taps do
     * not close it and the OK button is the only way out.
     */
    private fun detailDialogConnectWifi(ssid: String, password: String) {
      activity?.let {activity ->
          var dialog: android.app.AlertDialog? = null
          val mConnectedView =
              LayoutInflater.from(activity)
                  .inflate(R.layout.connect_wifi_detail_dialog, null)
          val okBtn: TextView = mConnectedView.findViewById(R.id.ok_btn)
          val ssidTv: TextView = mConnectedView.findViewById(R.id.ssid_tv)
          val passwordTv: TextView = mConnectedView.findViewById(R.id.password_tv)
          ssidTv.text = ssid
          passwordTv.text = "Password: $password"
          okBtn.setOnOneClickListener(activity) {
              // The holder is filled when the button is clicked, by which time dialog has been
              // assigned below, so the dismiss action receives the created dialog.
              DetailDialogDismissAction(Ref.ObjectRef<android.app.AlertDialog>().apply { element = dialog })()
          }
          val dialogBuilder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(requireActivity())
          dialogBuilder.setView(mConnectedView)
          dialog = dialogBuilder.create()
          dialog?.setCancelable(false)
          dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
          dialog?.let {
              if (!it.isShowing)
                  it.show()
          }
      }
    }
    /**
     * Paid users and devices with no network get the ad container hidden and nothing loaded.
     * Otherwise the home-loading flag is set and an ad with the SEVEN_B layout is requested for
     * placement "all_wifi_screen", ignoring its result callback.
     */
    private fun nativeAdCalls() {
        activity?.let {
            if (BillingUtilsIAP.isPurchased || !it.isNetworkAvailable()) {
                logNA(this, "elsehomecalls")
                binding.nativeAdContainer.apply {
                    hide()
                }
                return
            }
            NativeHelper.setHomeLoading(true)
            binding.nativeAdContainer.apply {
                val configurations = AdConfigurations(
                    nativeContainer = this as ConstraintLayout,
                    adMobContainer = adFrame,
                    adLayout = AdsLayout.SEVEN_B,
                    adId = getString(R.string.data_usage_native),
                    containerColor = null,
                    CTABackgroundColor = ContextCompat.getColor(it, R.color.primary_ad_color),
                    titleFontColor = ContextCompat.getColor(it, R.color.white),
                    bodyFontColor = ContextCompat.getColor(it, R.color.white)
                )
                NativeAdHelper(it)
                    .showNative("all_wifi_screen", configurations) { _, _ -> }
            }
        }

    }

    /**
     * Fills the same container with an ad delivered through the application-wide listener; here
     * the call-to-action colour is the primary colour, not the ad colour used in nativeAdCalls.
     */
    override fun onAdmobLoaded(nativeAd: NativeAd) {
        activity?.let {activity ->
            binding.nativeAdContainer.apply {
                val configurations = AdConfigurations(
                    nativeContainer = this as ConstraintLayout,
                    adMobContainer = adFrame,
                    adLayout = AdsLayout.SEVEN_B,
                    adId = getString(R.string.data_usage_native),
                    containerColor = null,
                    CTABackgroundColor = ContextCompat.getColor(activity, R.color.primary),
                    titleFontColor = ContextCompat.getColor(activity, R.color.white),
                    bodyFontColor = ContextCompat.getColor(activity, R.color.white)
                )
                NativeAdHelper(activity)
                    .populateUnifiedNativeAdView(
                        nativeAd,
                        configurations
                    )
            }
        }
    }

    /**
     * After the first impression the application listener is cleared, so later ad loads are no
     * longer sent to this fragment.
     */
    override fun onNativeImpression() {
        activity?.let {
            getAdConfigurations(it, it.getString(R.string.data_usage_native),AdsLayout.SEVEN_B)
            BaseApp.getApplicationInstance().addNativeListener(null)
        }
    }
    /**
     * Builds the same SEVEN_B style settings as nativeAdCalls for a given ad id and layout, bound
     * to this fragment's ad container.
     */
    private fun getAdConfigurations(
        fragmentActivity: FragmentActivity,
        adId: String,
        nativeAdLayout: AdsLayout
    ): AdConfigurations {
        return AdConfigurations(

            nativeContainer = binding.nativeAdContainer as ConstraintLayout,

            adMobContainer = binding.nativeAdContainer.adFrame,

            adLayout = nativeAdLayout,

            adId = adId,

            containerColor = null,
                    CTABackgroundColor = ContextCompat.getColor(fragmentActivity, R.color.primary_ad_color),

            titleFontColor = ContextCompat.getColor(fragmentActivity, R.color.white),

            bodyFontColor = ContextCompat.getColor(fragmentActivity, R.color.white),
        )
    }

    /**
     * A failed load collapses the ad slot so no empty space remains in the list screen.
     */
    override fun onFailedToLoad() {
        binding.nativeAdContainer.hide()
    }

    /**
     * The event is forwarded only when the host activity is MainActivity; with no host, or any
     * other host, it is dropped.
     */
    fun postAnalytics(click: String) {
        activity?.let { if (it is MainActivity) it.postAnalytic(click) }
    }
}
