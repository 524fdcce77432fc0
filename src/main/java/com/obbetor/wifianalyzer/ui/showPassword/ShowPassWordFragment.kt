/*
 * Shows one Wi-Fi hotspot passed in through navigation arguments, and lets the user connect to it,
 * reveal a password behind a rewarded ad, and see a native ad. onViewCreated reads the arguments,
 * fills the screen through initGui, requests the ad, and then installs the final connect click.
 * onResume leaves for the permission screen whenever location permission is missing. Connecting
 * uses WifiUtils directly or adds a WifiNetworkSuggestion; the suggestion path then registers a
 * broadcast receiver that waits for the target SSID. These paths share mShouldShare, mQuality,
 * mNearbyHotspot and the dialog and receiver fields, and onDestroy releases the dialog, receiver
 * and ad listener.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import coil.load

import com.example.superresolution.Interface.INativeAdListener
import com.obbetor.wifianalyzer.Ads.NativeHelper
import com.obbetor.wifianalyzer.Ads.RewardedAdHelper
import com.obbetor.wifianalyzer.Ads.newnative.AdConfigurations
import com.obbetor.wifianalyzer.Ads.newnative.AdsLayout
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdHelper
import com.obbetor.wifianalyzer.InterstitialHelperNew
import com.obbetor.wifianalyzer.NavGraphDirections
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.adapters.AllListAdapter
import com.obbetor.wifianalyzer.databinding.FragmentShowPasswordBinding
import com.obbetor.wifianalyzer.di.BaseApp
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.main.MainViewModel
import com.obbetor.wifianalyzer.ui.premium.BillingUtilsIAP
import com.obbetor.wifianalyzer.utils.Constants
import com.obbetor.wifianalyzer.utils.CustomToast
import com.obbetor.wifianalyzer.utils.Extensions.hide
import com.obbetor.wifianalyzer.utils.Extensions.isNetworkAvailable
import com.obbetor.wifianalyzer.utils.Extensions.setOnOneClickListener
import com.obbetor.wifianalyzer.utils.logD
import com.obbetor.wifianalyzer.utils.logNA
import com.obbetor.wifianalyzer.utils.MyDateUtil
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.maps.model.LatLng
import com.google.android.play.core.review.ReviewManagerFactory
import com.thanosfisherman.wifiutils.WifiUtils
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener

import dagger.hilt.android.AndroidEntryPoint

import java.security.SecureRandom
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref


@AndroidEntryPoint
class ShowPassWordFragment : Hilt_ShowPassWordFragment(), INativeAdListener {
    /**
     * The binding is inflated on first access and then kept for the whole life of the fragment
     * object, so onCreateView and every later access work on this same view tree.
     */
    val binding by lazy { FragmentShowPasswordBinding.inflate(layoutInflater) }
    /**
     * Reassigned each time dialogForConnectBelowQ or connectToWifi builds an enter-password
     * dialog, so a cancel button dismisses the most recently created one. Reading it before either
     * dialog exists throws UninitializedPropertyAccessException.
     */
    lateinit var mDialogEnterPass: AlertDialog
    /**
     * Holds the connected Wi-Fi state and the hotspot insert, update and remove calls that the
     * connection callbacks and the network receiver use.
     */
    val myViewModel: MainViewModel by viewModels()
    /**
     * Reading an argument that is missing from the fragment's arguments throws
     * IllegalArgumentException, and onViewCreated catches that case.
     */
    val mNavArgs: ShowPassWordFragmentArgs by navArgs()
    /**
     * Set in onCreateView, so it is ready before onViewCreated, initGui and onResume navigate with
     * it.
     */
    lateinit var mNavController: NavController
    val mViewModel: ShowPasswordViewModel by viewModels()
    private var mListener: AllListAdapter.OnWifiItemClickListener? = null
    private var nativeHelper: NativeHelper? = null
    /**
     * Keeps the password dialog so that its close button can dismiss it; showPassword replaces it
     * on every call.
     */
    private var mPassDialog: android.app.AlertDialog? = null
    /**
     * At most one receiver is kept here. goOutOfTheApp unregisters the previous one before it
     * registers a new one, the receiver clears this field when it unregisters itself, and
     * onDestroy unregisters whatever is left.
     */
    private var mNetworkReceiver: BroadcastReceiver? = null


    /**
     * Application context: the receiver, toasts, geocoder and WifiUtils calls use it, so they do
     * not hold on to the activity.
     */
    @Inject
    lateinit var mContext: Application

    @Inject
    lateinit var mWifiManager: WifiManager
    /**
     * Set from the navigation arguments in onViewCreated before initGui runs. initGui's when block
     * reads it, so that order must be kept.
     */
    lateinit var mWifiType: String
    /**
     * Read when the network receiver inserts a new hotspot. A null value sends empty strings for
     * latitude and longitude.
     */
    var mLastLocation: Location? = null
    var mLocation: Location? = null
    /**
     * Starts at 0 and changes only in the network receiver, and only when the hotspot has a
     * last_connected date. Without a date, the previous value is written back unchanged.
     */
    var mQuality = 0
    var mNearbyHotspot: NearbyHotspot? = null
    /**
     * True by default. The switch in an enter-password dialog overwrites it, and the value carries
     * over to later dialogs on this fragment because the switch is not set from it.
     */
    var mShouldShare: Boolean = true
    /**
     * Holds the string that showPassword last generated.
     */
    var password = ""

    companion object {
        var isShowPassPause: Boolean = false
        /**
         * These constants are compared with the wifitype argument in initGui. Any other value
         * leaves the connect button's visibility and click as the layout and onViewCreated set
         * them.
         */
        val WIFITYPE_INRANGE = "Inrange"
        val WIFITYPE_NEARBY = "Nearby"
    }

    /**
     * Dismissed in onDestroy, so a still-open dialog is not left attached once the fragment is
     * gone.
     */
    var mWatchAdDialog: android.app.AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mNavController = findNavController()
        return binding.root
    }

    /**
     * The steps run in a fixed order. The arguments must be read before initGui, and the connect
     * click set at the end replaces the one initGui installed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logNA("onViewCreated called")
        // Registers this fragment for native ad callbacks. onNativeImpression, or onDestroy while
        // the registration is still this fragment's, later replaces it with null.
        BaseApp.getApplicationInstance().addNativeListener(this)

        // If the arguments cannot be read, the fragment pops itself and returns early, so
        // mWifiType is never set and initGui never runs.
        try {
            mWifiType = mNavArgs.wifitype
            mNearbyHotspot = mNavArgs.nearbyhotspot
        } catch (e: IllegalArgumentException) {
            findNavController().popBackStack()
            return
        }
        Log.i("get_nearby_data_of_wifi", "NearBy: $mNearbyHotspot")
        postAnalytics("wifi_details_show_password_opened")
        postFragName("show_pass_word_fragment")

        // initGui fills the views before nativeAdCalls may hide the ad container inside the same
        // binding.
        initGui()
        nativeAdCalls()

        // Cleared here and handed to BackClickEnabler. That call runs in a new CoroutineScope on
        // the IO dispatcher, which is not tied to this fragment's lifecycle, so it is not
        // cancelled when the fragment is destroyed.
        MainActivity.backClickValidForMap = false
        CoroutineScope(Dispatchers.IO).launch {
            BackClickEnabler().enableAfterDelay()
        }
        // This runs after initGui, so it replaces the connect click installed there for in-range
        // networks: the shown network, with its security from the scan and the typed password.
        binding.txtConnect.setOnClickListener {
            logD("initClicks  2")
            val ssid = mNavArgs.hotspotname
            // Looks up the first scan result whose SSID matches the shown name exactly and takes
            // its capabilities, for example "[WPA2-PSK-CCMP][ESS]". If there is no match or no
            // scan list, it uses an empty string.
            val securityType = mWifiManager.scanResults.orEmpty().firstOrNull { it.SSID == ssid }?.capabilities.orEmpty()
            dialogForConnectBelowQ(securityType, ssid, mNearbyHotspot)
        }

    }

    /**
     * This check runs on every resume, so a permission revoked while the app was in the background
     * is caught when the user comes back.
     */
    override fun onResume() {
        super.onResume()

        checkInterNetConnection()

        val hasLocationPermission = checkLocationPermission()

        // The current-destination check makes sure the back stack is changed only while this
        // screen is on top. The pop removes mainFragment and everything above it before the
        // permission screen opens.
        if (!hasLocationPermission) {
            val destination = findNavController().currentDestination
            if (destination != null && destination.id == R.id.showPasswordFragment) {
                mNavController.popBackStack(R.id.mainFragment, true)
                mNavController.navigate(R.id.permissionFragment)
            }
        }
    }

    /**
     * The ad listener is cleared only if it still points at this fragment. This keeps a newer
     * fragment's registration from being wiped. The receiver is unregistered on the same
     * Application context it was registered on.
     */
    override fun onDestroy() {
        mWatchAdDialog?.dismiss()
        if (BaseApp.getApplicationInstance().iNativeAdListener === this) BaseApp.getApplicationInstance().addNativeListener(null)
        mNetworkReceiver?.let { mContext.unregisterReceiver(it) }
        mNetworkReceiver = null
        super.onDestroy()
    }

    private fun initClicks() {
        logD("initClicks  1")
        binding.txtConnect.setOnClickListener {
            logD("initClicks  2")
            val securityType = ""
            val ssid = getString(R.string.unknown)
            dialogForConnectBelowQ(securityType, ssid, null)
        }
    }

    /**
     * Builds the enter-password dialog for the given SSID. The save button passes the dialog view,
     * this fragment, the SSID, the hotspot and the security type to ConnectBelowQDialogAction.
     * mDialogEnterPass is overwritten with the new dialog each time.
     */
    private fun dialogForConnectBelowQ(
        securityType: String,
        ssid: String,
        nearbyWifi: NearbyHotspot?
    ) {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(requireContext())
        val enterPasswordView = inflater.inflate(R.layout.dialog_enterpassword, null)

        // The switch only writes mShouldShare when it is toggled. Its starting position comes from
        // the layout, not from the field.
        enterPasswordView.findViewById<Switch>(R.id.switch_makepublic)
            .setOnCheckedChangeListener { _, isChecked -> mShouldShare = isChecked }
        enterPasswordView.findViewById<TextView>(R.id.txt_connect_to).text =
            getString(R.string.enter_password_for) + " " + ssid
        val btnCancel = enterPasswordView.findViewById<TextView>(R.id.txt_cancel)
        val btnSaveConnect = enterPasswordView.findViewById<TextView>(R.id.txt_save_and_connect)
        btnSaveConnect.setOnOneClickListener(activity) {
            ConnectBelowQDialogAction(enterPasswordView, this, ssid, nearbyWifi, securityType)()
        }

        btnCancel.setOnOneClickListener(activity) { mDialogEnterPass.dismiss() }

        builder.setView(enterPasswordView)
        mDialogEnterPass = builder.create()
        mDialogEnterPass.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialogEnterPass.show()
    }

    /**
     * Requests a Play in-app review and opens it only if the request succeeded and the fragment
     * still has an activity. The result of the flow is ignored.
     */
    private fun showInApprating() {
        val manager = ReviewManagerFactory.create(mContext)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                activity?.let {
                    val flow = manager.launchReviewFlow(it, reviewInfo)
                    flow.addOnCompleteListener { _ ->
                    }
                }
            }
        }
    }

    /**
     * Connects directly through WifiUtils with a 40000 ms timeout. On success it publishes the new
     * connection, removes that SSID from the view model's list, asks for a review and, if sharing
     * is on, saves the network on an IO coroutine. On failure it shows a toast for each error
     * code. Any exception thrown while the request is being set up is swallowed.
     */
    fun connectBelowQ(password: String, ssid: String, nearbyWifi: NearbyHotspot?) {
        try {
            WifiUtils.withContext(mContext).connectWith(ssid, password)
                .setTimeout(40000)
                .onConnectionResult(object : ConnectionSuccessListener {

                    override fun success() {
                        val mWifiInfo: WifiInfo = mWifiManager.connectionInfo
                        // postValue is used because this callback is not assumed to run on the
                        // main thread, and postValue can be called from any thread.
                        myViewModel.mConnectedInfo.postValue(mWifiInfo)
                        mNearbyHotspot = nearbyWifi
                        // connectionInfo reports the SSID in quotes, so "\"Home\"" becomes Home
                        // before it is stored and removed from the list.
                        myViewModel.mConnectedSsid = mWifiInfo.ssid.replace("\"", "")
                        myViewModel.removeConnectedWifi(myViewModel.mConnectedSsid)
                        showInApprating()
                        if (mShouldShare) {
                            CoroutineScope(Dispatchers.IO).launch {
                                saveConnectedWifi(
                                    nearbyWifi = nearbyWifi,
                                    ssid = ssid,
                                    pass = password
                                )
                            }
                        }
                    }

                    override fun failed(errorCode: ConnectionErrorCode) {
                        when (errorCode) {
                            ConnectionErrorCode.COULD_NOT_CONNECT -> {
                                CustomToast(mContext).showToast(mContext.getString(R.string.could_not_connect))
                            }

                            ConnectionErrorCode.AUTHENTICATION_ERROR_OCCURRED -> {
                                CustomToast(mContext).showToast(mContext.getString(R.string.kindly_try_again_manually))
                                // Marks the hotspot as not working (quality 0, update flag
                                // "false") only when sharing is on and a hotspot object was given.
                                if (mShouldShare) nearbyWifi?.let {
                                    it.quality = 0
                                    myViewModel.updateWifi(it, "false")
                                }
                            }

                            ConnectionErrorCode.COULD_NOT_ENABLE_WIFI -> {
                                CustomToast(mContext).showToast(mContext.getString(R.string.kindly_enable_wifi))
                            }

                            else -> {
                                CustomToast(mContext).showToast(mContext.getString(R.string.could_not_connect))
                            }
                        }
                    }
                }).start()
        } catch (e: Exception) {
        }
    }


    /**
     * Only does anything on Android 10 (Q) and above, where it adds a WifiNetworkSuggestion built
     * from the scan's security string and then waits for that SSID to connect. Below Q the method
     * returns without doing anything.
     */
    fun goOutOfTheApp(
        securityType: String,
        ssid: String,
        password: String,
        nearbyWifi: NearbyHotspot?
    ) {
        val suggestionsList = ArrayList<WifiNetworkSuggestion>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var suggestion: WifiNetworkSuggestion? = null
            try {
                // "WPA2" is tested before "WPA" because every "WPA2" string also contains "WPA".
                // Reversing the checks would send WPA2 networks into the plain WPA branch.
                if (securityType.contains("WPA2")) {
                    suggestion = WifiNetworkSuggestion.Builder().setSsid(ssid)
                        .setWpa2Passphrase(password).build()
                } else if (securityType.contains("WPA")) {
                    // The WPA2 passphrase builder, which also covers WPA personal networks, is
                    // used here only above Android 10. On Android 10 itself, a plain "WPA" type
                    // leaves suggestion null, and an empty list is submitted.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        suggestion = WifiNetworkSuggestion.Builder().setSsid(ssid)
                            .setWpa2Passphrase(password).build()
                    }
                } else {
                    // Any security string without "WPA", including an empty one from a failed scan
                    // lookup, builds a suggestion with no passphrase.
                    suggestion = WifiNetworkSuggestion.Builder().setSsid(ssid).build()
                }
            } catch (e: NoSuchMethodError) {
            } catch (e: Exception) {
            }
            // The type check filters out a null suggestion. A suggestion that failed to build, or
            // a plain "WPA" network on Android 10, therefore gives an empty list.
            if (suggestion is WifiNetworkSuggestion) suggestionsList.add(suggestion)
            val suggestionStatus: Int = mWifiManager.addNetworkSuggestions(suggestionsList)
            // Status 0 is WifiManager's success code. For any other status, the app-disallowed
            // code shows its own message and every remaining code is reported as already
            // suggested.
            when (suggestionStatus) {
                0 -> {
                    try {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            detailDialogConnectWifi(ssid, password)
                        }
                    } catch (e: Exception) {
                    }
                }

                else -> {
                    if (suggestionStatus == WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_APP_DISALLOWED)
                        CustomToast(mContext).showToast(getString(R.string.approval_rejected_by_user))
                    else
                        CustomToast(mContext).showToast(getString(R.string.this_wifi_is_already_suggested))
                }
            }
            // The filter and receiver are set up whatever the suggestion status was.
            val filter = IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)

            // The receiver is registered on the Application context and fires on network state
            // change broadcasts. Once the target network is connected, it unregisters itself,
            // opens the review flow and, when sharing is on, updates or inserts the hotspot.
            mNetworkReceiver?.let { mContext.unregisterReceiver(it) }
            mNetworkReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        if (intent.action != WifiManager.NETWORK_STATE_CHANGED_ACTION) {
                            return
                        }
                        val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                        // The receiver ignores every broadcast until the network is connected and
                        // the current SSID, with its quotes removed, equals the requested one.
                        if (info?.isConnected != true || mWifiManager.connectionInfo.ssid.replace("\"", "") != ssid) {
                            return
                        }
                        mContext.unregisterReceiver(this)
                        mNetworkReceiver = null
                        showInApprating()
                        if (mShouldShare) {
                            if (nearbyWifi != null) {
                                try {
                                    val lastDate = nearbyWifi.last_connected
                                    var lastDays: Long? = null
                                    if (lastDate != null) {
                                        lastDays = MyDateUtil.getDays(lastDate)
                                    }
                                    // MyDateUtil.getDays turns the last-connected date into a day
                                    // count. More than 90 days gives quality 1, for example 120
                                    // days gives 1 and 30 days gives 2. Any exception in this
                                    // block drops the update without a message.
                                    if (lastDays != null) {
                                        mQuality = if (lastDays > 90) 1 else 2
                                    }

                                    // Updating Wifi
                                    nearbyWifi.quality = mQuality
                                    // An existing hotspot is updated with the flag "true". A new
                                    // network is inserted with the typed password and the last
                                    // known coordinates.
                                    myViewModel.updateWifi(nearbyWifi, "true")
                                } catch (ex: Exception) {
                                }
                            } else {
                                // inserting Wifi
                                myViewModel.insertWifi(
                                    ssid, password, "4",
                                    mLastLocation?.latitude?.toString().orEmpty(),
                                    mLastLocation?.longitude?.toString().orEmpty(),
                                    "2"
                                )
                            }
                        }
                    }
                }
            // Registered on the Application context, so it keeps running after this fragment's
            // view is gone, until it unregisters itself or onDestroy removes it.
            mContext.registerReceiver(mNetworkReceiver, filter)
        }
    }

    /**
     * Requests the native ad only for users who have not purchased and who have a network
     * connection. The completion callback is ignored, and the result arrives through the
     * INativeAdListener methods below. In every other case the container is hidden.
     */
    private fun nativeAdCalls() {
        logNA("nativeAdCalls called")
        activity?.let {
            if (BillingUtilsIAP.isPurchased.not() && it.isNetworkAvailable()) {
                logNA("ifhomecalls")
                val adConfigurationSecondNative = getAdConfigurations(
                    it, it.getString(R.string.data_usage_native), AdsLayout.SEVEN_B
                )
                NativeAdHelper(it)
                    .showNative(
                        "show_password_screen",
                        adConfigurationSecondNative
                    ) { _, _ -> }
            } else {
                logNA("elsehomecalls")
                binding.nativeAdContainer.hide()
            }
        }
    }


    /**
     * Builds its configuration inline with R.color.primary as the container color, unlike
     * getAdConfigurations, which uses R.color.primary_ad_color. It then fills the ad view in the
     * binding's container. Nothing happens if the fragment has no activity.
     */
    override fun onAdmobLoaded(nativeAd: NativeAd) {
        logNA("onAdmobLoaded called")
        activity?.let {
            val adConfigurationBanner = AdConfigurations(
                nativeContainer = binding.nativeAdContainer, adMobContainer = binding.nativeAdContainer.adFrame,
                adLayout = AdsLayout.SEVEN_B, adId = it.getString(R.string.data_usage_native),

                containerColor = ContextCompat.getColor(it, R.color.primary),
                titleFontColor = ContextCompat.getColor(it, R.color.white),
                bodyFontColor = ContextCompat.getColor(it, R.color.white),
                CTABackgroundColor = null
            )
            Log.d("onAdmobLoaded", "onAdmobLoaded: $nativeAd")
            NativeAdHelper(it).populateUnifiedNativeAdView(
                nativeAd, adConfigurationBanner
            )
        }
    }

    /**
     * Clears the BaseApp listener so that later ad callbacks no longer reach this fragment. This
     * happens only while an activity is attached.
     */
    override fun onNativeImpression() {
        logNA("onNativeImpression called")
        activity?.let {
            val adConfigurationSecondNative = getAdConfigurations(
                it, it.getString(R.string.data_usage_native), AdsLayout.SEVEN_B
            )
            BaseApp.getApplicationInstance().addNativeListener(null)
        }
    }

    /**
     * Points both containers at the binding's native ad view with white text. The layout and ad
     * unit are supplied by the caller.
     */
    private fun getAdConfigurations(it: FragmentActivity, adId: String, nativeAdLayout: AdsLayout): AdConfigurations {
        return AdConfigurations(
            nativeContainer = binding.nativeAdContainer, adMobContainer = binding.nativeAdContainer.adFrame,
            adLayout = nativeAdLayout, adId = adId,

            containerColor = ContextCompat.getColor(it, R.color.primary_ad_color),
            titleFontColor = ContextCompat.getColor(it, R.color.white),
            bodyFontColor = ContextCompat.getColor(it, R.color.white),
            CTABackgroundColor = null
        )
    }

    override fun onFailedToLoad() {
        binding.nativeAdContainer.hide()
    }

    /**
     * Sends the event only when the host is MainActivity. When the host is another activity, or
     * when the fragment is detached, nothing is sent.
     */
    fun postAnalytics(click: String) {
        activity?.let {
            if (it is MainActivity) {
                it.postAnalytic(click)
            }
        }
    }

    fun postFragName(string: String) {
        activity?.let {
            if (it is MainActivity) {
                it.postFragNameAnalytic(string)
            }
        }
    }

    /**
     * Fills the name and type, and for a nearby hotspot also the time, signal, status and address.
     * It then sets up the connect button for the wifi type, the show-password click, and two flow
     * collectors.
     */
    private fun initGui() {
        binding.imgError.setImageResource(R.drawable.ic_error_network)

        binding.txtWifiname.text = mNavArgs.hotspotname
        binding.txtWifitype.text = mNavArgs.wifitype

        /* When Wifi_Creates_A_Nearby Hotspot */
        mNearbyHotspot?.let { wifi ->
            binding.txtTime.text = "${wifi.time} mins"
            // Quality 0, 1 and 2 each choose an icon. Any other value keeps the layout's default
            // image; the status text below follows the same rule.
            when (wifi.quality) {
                0 -> binding.imgWifisignal.load(R.drawable.ic_wifi_0)
                1 -> binding.imgWifisignal.load(R.drawable.ic_wifi_1)
                2 -> binding.imgWifisignal.load(R.drawable.ic_wifi_2)
            }
            activity?.let { activity ->
                binding.txtLocation.setOnOneClickListener(activity) {
                    postAnalytics("wifi_list_show_password_location")
                    val direction =
                        NavGraphDirections.actionGlobalFindhotspotFragmentAgain(wifi)
                    // Navigation runs only while this screen is current, so a fast second tap
                    // after leaving does not ask the controller for an action from the wrong
                    // destination. cameFromMap is set either way.
                    val destination = findNavController().currentDestination
                    if (destination != null && destination.id == R.id.showPasswordFragment)
                        mNavController.navigate(direction)
                    MainActivity.cameFromMap = true
                }
                binding.txtTime.setOnOneClickListener(activity) {
                    postAnalytics("wifi_list_show_password_location")
                    val direction =
                        NavGraphDirections.actionGlobalFindhotspotFragmentAgain(wifi)
                    val destination = findNavController().currentDestination
                    if (destination != null && destination.id == R.id.showPasswordFragment)
                        mNavController.navigate(direction)
                    MainActivity.cameFromMap = true
                }
                binding.containerLocation.setOnOneClickListener(activity) {
                    postAnalytics("wifi_list_show_pass_curr_loctn")
                    val direction =
                        NavGraphDirections.actionGlobalFindhotspotFragmentAgain(wifi)
                    val destination = findNavController().currentDestination
                    if (destination != null && destination.id == R.id.showPasswordFragment)
                        mNavController.navigate(direction)
                    MainActivity.cameFromMap = true
                }
            }

            when (wifi.quality) {
                0 -> {
                    binding.txtStatus.text = mContext.getString(R.string.not_working)
                    binding.imgStatus.load(R.drawable.ic_marker_red)
                }

                1 -> {
                    binding.txtStatus.text = mContext.getString(R.string.often_works)
                    binding.imgStatus.load(R.drawable.ic_marker_yellow)
                }

                2 -> {
                    binding.txtStatus.text = mContext.getString(R.string.working)
                    binding.imgStatus.load(R.drawable.ic_marker_green)
                }
            }

            // The geocoder lookup can block, so it runs on an IO coroutine. That coroutine is in a
            // new scope that the fragment's lifecycle does not cancel.
            CoroutineScope(Dispatchers.IO).launch {
                getAddress(LatLng(wifi.lat, wifi.lng))
            }
        }


        when (mWifiType) {
            WIFITYPE_INRANGE -> {
                binding.txtConnect.visibility = View.VISIBLE
                binding.txtConnect.setOnOneClickListener(activity) {
                    postAnalytics("wifi_detail_connect_clicked")
                    // Connects only when the hotspot and its password are present. The ssid!!
                    // still throws if the hotspot has a password but no SSID.
                    if (mNearbyHotspot?.password != null) {

                        val password = mNearbyHotspot?.password!!
                        val ssid = mNearbyHotspot?.ssid!!

                        connectToThisWifi(ssid, password)
                    }
                }
            }

            WIFITYPE_NEARBY -> {
                binding.txtConnect.visibility = View.GONE
            }
        }
        binding.txtShowpassword.setOnOneClickListener(activity) {
            activity?.let { act ->
                if (act.isNetworkAvailable()) {
                    // The loading dialog is shown before the rewarded ad is requested. The result
                    // goes to RewardedLoadCallback, which gets this fragment and its activity.
                    Constants.AdLoaderHelper.showLoadingDialog(act)

                    RewardedAdHelper.loadRewardedAD(act, RewardedLoadCallback(this@ShowPassWordFragment, act))
                } else {
                    Toast.makeText(
                        act, "No Internet Connection",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        //Dialog Observers collections
        lifecycleScope.launch {
            // Each collector starts when the view reaches STARTED and is cancelled when it drops
            // below that, so it restarts on every return to the foreground.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                WifiStateCollector(this@ShowPassWordFragment).collectWifiState()
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                LastLocationObserver(this@ShowPassWordFragment).observeLastLocation()
            }
        }
    }

    /**
     * On Q and above, adds a WPA2 suggestion. A passphrase the builder rejects throws
     * IllegalArgumentException, which leaves the list empty so nothing else happens. Success shows
     * the details dialog only on Android 10 itself. Any error other than app-disallowed copies the
     * password and opens the system Wi-Fi picker. Below Q, WifiUtils connects directly with a
     * 40000 ms timeout and reports only failures.
     */
    private fun connectToThisWifi(ssid: String, password: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val suggestionList = ArrayList<WifiNetworkSuggestion>()
            var status = -1

            try {
                val suggestion = WifiNetworkSuggestion.Builder()
                    .setSsid(ssid)
                    .setWpa2Passphrase(password)
                    .build()
                suggestionList.add(suggestion)
            } catch (e: IllegalArgumentException) {
            }
            if (suggestionList.size > 0) {
                status = mWifiManager.addNetworkSuggestions(suggestionList)
                if (status == 0) {
                    // Together with the outer check (SDK >= Q), this condition is true only when
                    // the device runs exactly Android 10.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        detailDialogConnectWifi(ssid, password)
                    }
                } else {
                    when (status) {
                        WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_APP_DISALLOWED -> {
                            CustomToast(mContext).showToast(getString(R.string.approval_rejected_by_user))
                        }

                        else -> {
                            copyToClipBoard(password)
                            startActivity(Intent(WifiManager.ACTION_PICK_WIFI_NETWORK))
                        }
                    }
                }
            }
        } else {
            WifiUtils.withContext(mContext).connectWith(ssid, password)
                .setTimeout(40000)
                .onConnectionResult(object : ConnectionSuccessListener {
                    override fun success() {

                    }

                    override fun failed(errorCode: ConnectionErrorCode) {
                        when (errorCode) {
                            ConnectionErrorCode.COULD_NOT_CONNECT -> {
                                CustomToast(mContext).showToast(getString(R.string.could_not_connect))
                            }

                            ConnectionErrorCode.AUTHENTICATION_ERROR_OCCURRED -> {
                                CustomToast(mContext)
                                    .showToast(getString(R.string.could_not_connect) + errorCode)
                            }

                            ConnectionErrorCode.COULD_NOT_ENABLE_WIFI -> {
                                CustomToast(mContext).showToast(getString(R.string.kindly_enable_wifi))
                            }

                            else -> {
                                CustomToast(mContext).showToast(getString(R.string.kindly_use_manual_password))
                            }
                        }

                    }
                })
                .start()
        }
    }

    private fun checkInterNetConnection(): Boolean {
        return true
    }

    /**
     * Always puts one uppercase letter, one lowercase letter, one digit and one special character
     * first, then fills up to length. For length 8, that is 4 fixed picks and 4 from the combined
     * set. A length below 4 still gives 4 characters, because the loop body never runs.
     */
    fun generateRandomPassword(length: Int): String {
        val secureRandom = SecureRandom()
        val uppercase = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val lowercase = "abcdefghijklmnopqrstuvwxyz"
        val numbers = "0123456789"
        val specialCharacters = "!@#\$%^&*()-_=+[]{}|;:,.<>?/"

        val allCharacters = uppercase + lowercase + numbers + specialCharacters

        // Ensure the password contains at least one character from each set
        val passwordBuilder = StringBuilder()
        passwordBuilder.append(uppercase[secureRandom.nextInt(uppercase.length)])
        passwordBuilder.append(lowercase[secureRandom.nextInt(lowercase.length)])
        passwordBuilder.append(numbers[secureRandom.nextInt(numbers.length)])
        passwordBuilder.append(specialCharacters[secureRandom.nextInt(specialCharacters.length)])

        // Fill the rest of the password length with random characters
        for (i in 4 until length) {
            val randomIndex = secureRandom.nextInt(allCharacters.length)
            passwordBuilder.append(allCharacters[randomIndex])
        }

        // Shuffle the password to ensure randomness
        return passwordBuilder.toString().toList().shuffled().joinToString("")
    }

    /**
     * Builds the password dialog around a new random 8-character string. It shows the string,
     * stores it in password, and writes it onto the in-memory hotspot. The network name shows the
     * "unknown" string, and share and copy each run after an interstitial through their callbacks.
     * Each call creates a new dialog and replaces mPassDialog.
     */
    fun showPassword() {
        logD("debug dialog 3")
        val inflater = LayoutInflater.from(mContext)
        val mPasswordView = inflater.inflate(R.layout.dialog_showpassword, null)

        val iv_close = mPasswordView.findViewById<ImageView>(R.id.img_close)


        iv_close.setOnOneClickListener(activity) {
            mPassDialog?.dismiss()

        }
        val txt_password = mPasswordView.findViewById<TextView>(R.id.txt_password)
        logD("PasswordCheck copy 11")
        password = generateRandomPassword(8)
        txt_password.text = password
        logD("PasswordCheck copy 8")
        mNearbyHotspot?.password = password
        logD("PasswordCheck copy 7")

        logD("PasswordCheck copy 9")
        mPasswordView.findViewById<TextView>(R.id.txt_wifiname).text =
            getString(R.string.unknown)
        mPasswordView.findViewById<TextView>(R.id.txt_share)
            .setOnOneClickListener(activity) {
                activity?.let { act ->
                    InterstitialHelperNew.showAndLoadInterstitial(act) { value ->
                        SharePasswordCallback(this)(value)
                    }
                }
            }

        mPasswordView.findViewById<TextView>(R.id.txt_copy)
            .setOnOneClickListener(activity) {
                activity?.let { act ->
                    logD("PasswordCheck copy 13")
                    InterstitialHelperNew.showAndLoadInterstitial(act) { value ->
                        CopyPasswordCallback(this)(value)
                    }
                }

            }
        val img_status = mPasswordView.findViewById<ImageView>(R.id.img_status)
        val txt_status = mPasswordView.findViewById<TextView>(R.id.txt_status)
        // The status row follows the same 0, 1 and 2 quality mapping as initGui. A missing hotspot
        // or any other quality leaves the layout defaults.
        mNearbyHotspot?.quality?.let {
            when (it) {
                0 -> {
                    txt_status.text = mContext.getString(R.string.not_working)
                    img_status.load(R.drawable.ic_marker_red)
                }

                1 -> {
                    txt_status.text = mContext.getString(R.string.often_works)
                    img_status.load(R.drawable.ic_marker_yellow)
                }

                2 -> {
                    txt_status.text = mContext.getString(R.string.working)
                    img_status.load(R.drawable.ic_marker_green)
                }
            }
        }

        val mPasswordDialog = android.app.AlertDialog.Builder(requireActivity())
        mPasswordDialog.setView(mPasswordView)
        mPassDialog = mPasswordDialog.create()



        mPassDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        if (mPassDialog?.isShowing == false) {
            mPassDialog?.show()
        }
    }

    /**
     * Sends the text through the system chooser. A null title lets the platform use its default
     * heading.
     */
    internal fun sharePassword(passWord: String) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, passWord)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(intent, null)
        startActivity(shareIntent)
    }

    /**
     * Puts the string on the clipboard as plain text and then confirms with a toast. Callers
     * include connectToThisWifi, before it opens the Wi-Fi picker.
     */
    internal fun copyToClipBoard(s: String) {
        val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", s)
        clipboard.setPrimaryClip(clip)
        CustomToast(mContext).showToast(getString(R.string.password_copy_successfully))
    }

    /**
     * Called from an IO coroutine. It takes the first geocoder result and that result's first
     * address line, then switches to Main to set the text. An empty result list, a null entry, or
     * any geocoder exception leaves the text unchanged.
     */
    private suspend fun getAddress(position: LatLng) {
        // Turn the position into a street address
        try {
            val geocoder = Geocoder(mContext, Locale.getDefault())
            val addressList =
                geocoder.getFromLocation(position.latitude, position.longitude, 1) as MutableList<Address?>

            val txtAddress = addressList[0]!!.getAddressLine(0)
            withContext(Dispatchers.Main) {
                binding.txtLoc.text = txtAddress
            }
        } catch (e: Exception) {
        }
    }


    private fun connectToWifi(ssid: String, nearbyWifi: NearbyHotspot?) {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(requireContext())
        val enterPasswordView = inflater.inflate(R.layout.dialog_enterpassword, null)

        enterPasswordView.findViewById<Switch>(R.id.switch_makepublic)
            .setOnCheckedChangeListener { _, isChecked ->
                mShouldShare = isChecked
            }
        enterPasswordView.findViewById<TextView>(R.id.txt_connect_to).text =
            getString(R.string.enter_password_for) + " " + ssid
        val btnCancel = enterPasswordView.findViewById<TextView>(R.id.txt_cancel)
        val btnSaveConnect = enterPasswordView.findViewById<TextView>(R.id.txt_save_and_connect)
        btnSaveConnect.setOnOneClickListener(activity) {
            ConnectToWifiAction(enterPasswordView, this, ssid, nearbyWifi)()
        }

        btnCancel.setOnOneClickListener(activity) { mDialogEnterPass.dismiss() }

        builder.setView(enterPasswordView)
        mDialogEnterPass = builder.create()
        mDialogEnterPass.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialogEnterPass.show()

    }

    /**
     * Both fine and coarse location must be granted. If either is missing, onResume sends the user
     * to the permission screen.
     */
    private fun checkLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            mContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }

    private fun distanceBetween(latLng1: LatLng, latLng2: LatLng): Float {
        val srcLocation = Location(LocationManager.GPS_PROVIDER)
        val desLocation = Location(LocationManager.GPS_PROVIDER)
        srcLocation.latitude = latLng1.latitude
        srcLocation.longitude = latLng1.longitude
        desLocation.latitude = latLng2.latitude
        desLocation.longitude = latLng2.longitude
        val result = srcLocation.distanceTo(desLocation) / 100
        return result
    }

    private fun watchRewardedAdToContinue(act: Activity, s: String, dismissCallback: (Int) -> Unit) {
        val inflater = LayoutInflater.from(act)
        val builder: android.app.AlertDialog.Builder
        val mAdView: View = inflater.inflate(R.layout.watch_ad_to_show_pass, null)
        val watch_ad_: RelativeLayout = mAdView.findViewById(R.id.watch_ad)
        val count_view: TextView = mAdView.findViewById(R.id.count_view)
        val group_view: Group = mAdView.findViewById(R.id.group_view)
        val textView: TextView = mAdView.findViewById(R.id.textView)
        val go_premium: RelativeLayout = mAdView.findViewById(R.id.go_premium)
        val skip_btn: TextView = mAdView.findViewById(R.id.skip_btn)

        val imgGift: TextView = mAdView.findViewById(R.id.img_gift)
        imgGift.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(act, R.drawable.ic_watch_ad_),
            null,
            null
        )
        watch_ad_.setBackgroundResource(com.obbetor.wifianalyzer.R.drawable.rward_bg_layer)
        go_premium.setBackgroundResource(com.obbetor.wifianalyzer.R.drawable.rward_bg_layer)
        watch_ad_.setOnClickListener {
            watchRewardedAdClick(group_view,count_view,act,this,it)
        }
        go_premium.setOnClickListener {
            if (!act.isDestroyed && !act.isFinishing) {
                mWatchAdDialog?.dismiss()

            }
            dismissCallback(1)
        }
        skip_btn.setOnOneClickListener(act) {
            ShowPassWordFragmentRewardedAdCancel(act, this)()
        }
        builder = android.app.AlertDialog.Builder(act)
        builder.setView(mAdView)
        mWatchAdDialog = builder.create()
        mWatchAdDialog?.setCancelable(false)
        mWatchAdDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        if (!act.isDestroyed && !act.isFinishing) {
            if (mWatchAdDialog?.isShowing == false) {
                mWatchAdDialog?.show()
            }
        }
    }

    private fun watchRewardedAdClick(
        group_view: Group,
        count_view: TextView,
        act: Activity,
        fragment: ShowPassWordFragment,
        view: View?
    ) {
        group_view.visibility = View.GONE
        count_view.visibility = View.VISIBLE
        ShowPassWordFragmentRewardedAdTimer(act,fragment).start()
    }

    /**
     * Shows the SSID and password in a dialog that cannot be cancelled, so only the OK button,
     * through DismissDetailDialog, closes it. Nothing happens when the fragment has no activity.
     */
    fun detailDialogConnectWifi(ssid: String, password: String) {
        activity?.let {
            // The OK lambda reads this local only when it is clicked. The dialog is assigned below
            // before it is shown, so the value is set by the time any click can happen.
            lateinit var mConnectWifi: android.app.AlertDialog
            val inflater = LayoutInflater.from(it)
            val mConnectToWifiView = inflater.inflate(R.layout.connect_wifi_detail_dialog, null)

            val ok_btn = mConnectToWifiView.findViewById<TextView>(R.id.ok_btn)
            val ssid_tv = mConnectToWifiView.findViewById<TextView>(R.id.ssid_tv)
            val password_tv = mConnectToWifiView.findViewById<TextView>(R.id.password_tv)

            ssid_tv.text = ssid
            password_tv.text = "Password: $password"

            ok_btn.setOnOneClickListener(it) {
                // The dialog is wrapped in an object reference before it is handed to
                // DismissDetailDialog, which receives the same dialog instance that is shown
                // below.
                DismissDetailDialog(Ref.ObjectRef<android.app.AlertDialog>().apply { element = mConnectWifi })()
            }

            val mLoginDialog = android.app.AlertDialog.Builder(requireActivity())
            mLoginDialog.setView(mConnectToWifiView)
            mConnectWifi = mLoginDialog.create()
            // Not cancelable, so the back button and outside touches leave it open.
            mConnectWifi.setCancelable(false)
            mConnectWifi.window?.setBackgroundDrawableResource(android.R.color.transparent)
            if (!mConnectWifi.isShowing) {
                mConnectWifi.show()
            }
        }

    }
}
