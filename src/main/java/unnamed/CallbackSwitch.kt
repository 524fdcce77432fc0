/*
 * Implements one Function1 whose behavior is chosen by the integer type given at construction, so
 * a single class can stand in for many distinct callbacks. receiver and argument are captured when
 * the callback is built, and value arrives with each invoke call. Each branch casts those three
 * objects to the types it expects, so a mismatch between type and the supplied objects fails with
 * a ClassCastException only when invoke runs. Several branches read a String result and skip their
 * work when it equals "on_dismissed". Others write rows through a store's insert adapter, update
 * fragment views from a WifiInfo, or set navigation options, and branches that forward to library
 * helpers return those helpers' results.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.obbetor.wifianalyzer.generatePassword.GeneratePasswordFragment
import com.obbetor.wifianalyzer.models.NearbyHotspotDB
import com.obbetor.wifianalyzer.models.WiFiNetwork
import com.obbetor.wifianalyzer.pingtest.PingTestFragment
import com.obbetor.wifianalyzer.securitytest.presentation.fragments.SecurityResultFragment
import com.obbetor.wifianalyzer.signalStrength.ui.SignalsStrengthFragment
import com.obbetor.wifianalyzer.speedtest.ui.SpeedtestFragment
import com.obbetor.wifianalyzer.ui.SplashFragment
import com.obbetor.wifianalyzer.ui.main.HomeFragment
import com.obbetor.wifianalyzer.ui.main.WifiListsFragment
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.zzak
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Ej
import com.inmobi.media.Hd
import com.inmobi.media.Jg
import com.ironsource.Ge
import com.obbetor.wifianalyzer.R
import java.io.File
import java.security.SecureRandom
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

/**
 * type is fixed for the life of the instance. Values 0 to 24 have explicit branches, and any other
 * value takes the else branch, so an unknown type is not rejected at dispatch but still has to
 * pass that branch's casts.
 */
class CallbackSwitch(val type: Int, val receiver: Any?, val argument: Any?) :
    Function1<Any?, Any?> {
    /**
     * The expected type of value depends on type: a String result code for 3, 8, 9, 21, 22 and 23,
     * a WifiInfo for 10, 19 and 20, and a DbConnection for 11, 15, 16 and 18.
     */
    public override operator fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val it = receiver as SyncTarget
                val task = argument as TaskHandle
                // Locks on the receiver so handleFailure does not run at the same time as other
                // code synchronized on the same object. The monitor is released even if
                // handleFailure throws.
                synchronized(it) {
                    task.handleFailure()
                }
                return Unit
            }
            // Branches 1, 2, 5, 6, 7, 24 and else only cast and forward to static library helpers
            // and return their results unchanged. The nullable casts let a null receiver, argument
            // or value reach the helper.
            1 -> return Ge.q(
                receiver as Ge?,
                argument as Ref.ObjectRef<*>?,
                value as com.ironsource.ue?
            )

            2 -> return Ge.k(
                receiver as Ge?, argument as Context?, value as com.ironsource.se?
            )

            3 -> {
                val this_run = receiver as GeneratePasswordBinding
                val this_generate = argument as GeneratePasswordFragment
                // Any result other than "on_dismissed" starts a generation, so a dismissed dialog
                // leaves the button and the views untouched.
                if ((value as String) != "on_dismissed") {
                    // The button is disabled before the delayed work is posted, so it cannot be
                    // tapped again while the 2000 ms delay is pending. This branch never
                    // re-enables it.
                    this_run.generateButton.isEnabled = false
                    // The alphabet has 62 characters: 26 upper case, 26 lower case and 10 digits.
                    // Eight independent draws of nextInt(62) make 62^8 possible strings, and
                    // characters may repeat, so a result such as aB3aB3xZ can occur.
                    val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
                    val secureRandom = SecureRandom()
                    val randomString: String =
                        (1..8).map { chars[secureRandom.nextInt(chars.length)] }.joinToString("")
                    // The progress indicator is shown and the previous result is hidden for the
                    // length of the wait.
                    this_run.progressBar.visibility = View.VISIBLE
                    this_run.resultText.visibility = View.GONE
                    val binding = this_generate.binding
                    // The generated string is handed to DispatchRunnable together with the
                    // fragment's binding and posted on the fragment's handler. The result
                    // therefore appears 2000 ms later, not during this call.
                    this_generate.handler.postDelayed(
                        DispatchRunnable(16, binding, randomString, this_generate),
                        2000
                    )
                    // firstLoad is true until the first non-dismissed result and false afterwards.
                    // The first tap logs the generate event, and every later tap logs the
                    // regenerate event.
                    if (this_generate.firstLoad) {
                        this_run.logEvent("wifi_password_generate_btn_click")
                        this_generate.firstLoad = false
                    } else {
                        this_run.logEvent("wifi_password_regenerate_btn_click")
                    }
                }
                return Unit
            }

            4 -> {
                val mActiveAdView = receiver as NativeAdHost
                val runnable = argument as DelayedRunnable
                // Cancels the DelayedRunnable if it is still queued on the ad host's view.
                // removeCallbacks does nothing when the runnable is not pending.
                mActiveAdView.view.removeCallbacks(runnable)
                return Unit
            }

            5 -> return Hd.a(
                receiver as Hd?,
                argument as InMobiAdRequestStatus?,
                value as InMobiNative?
            )

            // Uses the same helper name as branch 5, but the static type of the argument cast
            // selects a different overload. Branch 7 works the same way.
            6 -> return Hd.a(
                receiver as Hd?,
                argument as AdMetaInfo?,
                value as InMobiNative?
            )

            7 -> return Hd.a(
                receiver as Hd?,
                argument as com.inmobi.media.sm?,
                value as InMobiNative?
            )

            8 -> {
                val this_launch = receiver as HomeFragment
                val request = argument as WifiRequest
                val it = value as String
                // Passes the String result on to onAdResult together with a DispatchRunnable2 that
                // captures the fragment and the request. onAdResult decides what to do with that
                // runnable.
                this_launch.onAdResult(it, DispatchRunnable2(5, this_launch, request))
                return Unit
            }

            9 -> {
                val this_onAdF = receiver as HomeFragment
                val dialogListener = argument as DialogListener
                if ((value as String) != "on_dismissed") {
                    // Navigation happens only for a non-dismissed result and only when a route
                    // controller is found for the fragment. A null controller skips navigation
                    // without error.
                    val navController = findRouteController(this_onAdF)
                    navController?.navigate(dialogListener)
                }
                return Unit
            }

            10 -> {
                val this_start = receiver as HomeFragment
                val coroutineScope = argument as ScopeHandle
                val it = value as WifiInfo?
                if (it != null) {
                    val nonNullContext = this_start.mContext
                    // The WifiManager comes from the application context, while the
                    // ConnectivityManager comes from the fragment's own context.
                    val info = nonNullContext.applicationContext.getSystemService(
                        Context.WIFI_SERVICE
                    ) as WifiManager
                    if (info.isWifiEnabled) {
                        val connectivityManager = nonNullContext.getSystemService(
                            Context.CONNECTIVITY_SERVICE
                        ) as ConnectivityManager
                        // activeNetwork is null when there is no default network. In that case
                        // control falls through to the no-Wi-Fi layout below.
                        val network = connectivityManager.activeNetwork
                        if (network != null) {
                            val networkCapabilities =
                                connectivityManager.getNetworkCapabilities(network)
                            // Both conditions must hold: Wi-Fi must be enabled, and the active
                            // network must report a Wi-Fi transport. Null capabilities count as
                            // no transport.
                            if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                                coroutineScope.logDebug("SSID:::::: ${it.ssid}")
                                // The platform usually wraps the SSID in double quotes, so
                                // "\"HomeNet\"" becomes HomeNet here. Every quote character is
                                // removed, including any inside the name itself.
                                this_start.wifiName = it.ssid.replace("\"", "")
                                // The two layouts are toggled as a pair, so after this branch
                                // exactly one of connectedLayout and noWifiLayout is visible.
                                this_start.binding.connectedLayout.visibility = View.VISIBLE
                                this_start.binding.wifiNameText.text = this_start.wifiName
                                this_start.binding.noWifiLayout.visibility = View.GONE
                                return Unit
                            }
                        }
                    }
                    // Reached when Wi-Fi is off, when there is no active network, or when it has
                    // no Wi-Fi transport. A null WifiInfo leaves both layouts unchanged.
                    this_start.binding.noWifiLayout.visibility = View.VISIBLE
                    this_start.binding.connectedLayout.visibility = View.GONE
                }
                return Unit
            }
            11 -> {
                val store = receiver as GoProfileStore
                val profile = argument as GoProfile
                val connection = value as DbConnection
                // Inserts the profile on the given connection through the store's insert adapter
                // and returns the id that the adapter produces to the caller of invoke. Branch 16
                // does the same for a LanPreset.
                return store.insertAdapter.insertReturningId(connection, profile)
            }

            12 -> {
                val this_startWatching = receiver as File
                val events = argument as EventProducer
                val fileName = value as String?
                if (fileName == this_startWatching.name) {
                    val producer = events as ChannelProducer
                    // The Unit element carries no data and only signals that the watched name was
                    // reported. trySend returns immediately without suspending.
                    val reservationResult = producer.channel.trySend(Unit)
                    // Falls back to a blocking send when the immediate send fails
                    if (reservationResult is FailedResult) {
                        (runBlockingTask(
                            EmptyCoroutineContext,
                            SendBlock(producer, Unit, null, 2)
                        ) as ResultHolder).value
                    }
                }
                return Unit
            }

            13 -> {
                val forEachPredecessorInclusive = receiver as RouteDestination
                val navController = argument as RouteController
                val result = value as RouteOptionsBuilder
                // Animations are zeroed first, for every target, before any popUpTo decision is
                // made.
                result.options.apply {
                    enterAnim = 0
                    exitAnim = 0
                }
                // Only graph targets get popUpTo handling. A plain destination keeps options that
                // have only the zeroed animations.
                if (forEachPredecessorInclusive is RouteGraph) {
                    val filter = sequenceFrom(
                        forEachPredecessorInclusive,
                        LambdaDispatcher2(17)
                    ).iterator()
                    var found = false
                    while (filter.hasNext()) {
                        val element = filter.next()
                        // The current destination is read again on every iteration. The loop stops
                        // at the first sequence element equal to that destination's parent.
                        val currentDestination = navController.impl.currentDestination()
                        if (element == currentDestination?.parent) {
                            found = true
                            break
                        }
                    }
                    // When the current destination's parent is not in the sequence, popUpTo is set
                    // to the start destination of the controller's root graph, inclusive. For
                    // example, if the current destination sits in graph A and the sequence built
                    // from the target graph never yields A, the back stack is popped down to and
                    // including that start destination.
                    if (!found) {
                        result.popUpToId = startDestinationOf(navController.impl.graph()).info.id
                        result.popUpToInclusive = true
                    }
                }
                return Unit
            }

            14 -> {
                val navigator = receiver as RouteNavigator
                val navOptions = argument as RouteNavOptions?
                val entry = value as RouteEntry
                // A null destination or a null result from navigate makes the whole mapping return
                // null.
                val destination = entry.destination ?: return null
                val navigatedTo =
                    navigator.navigate(destination, entry.arguments(), navOptions) ?: return null
                // Reuse is decided by equals, not identity. If the navigator landed somewhere
                // else, a new entry is created for that destination, with the entry's arguments
                // passed through addDefaultArguments.
                return if (navigatedTo == destination) {
                    entry
                } else {
                    navigator.state().createEntry(
                        navigatedTo,
                        navigatedTo.addDefaultArguments(entry.arguments())
                    )
                }
            }

            15 -> {
                val store = receiver as HotspotStore
                val hotspot = argument as NearbyHotspotDB
                val connection = value as DbConnection
                // Inserts the hotspot row and discards any result, so the caller of invoke gets
                // Unit. Branch 18 does the same for ServerArgs.
                store.insertAdapter.insert(connection, hotspot)
                return Unit
            }
            16 -> {
                val store = receiver as LanEndpointDescriptor
                val preset = argument as LanPreset
                val connection = value as DbConnection
                return store.insertAdapter.insertReturningId(connection, preset)
            }

            17 -> {
                val binding = receiver as PingTestBinding
                val noData: View = binding.noDataView
                val list: View = binding.serverListView
                val includeCardView: View = binding.cardView
                val it = argument as PingTestFragment
                val serverList = value as List<PingTestServer>?
                Log.i("ser_ver_checker", "onViewCreated: $serverList")
                // A null or empty list takes the else path, which hides both the card and the list
                // and shows only the empty view.
                if (!serverList.isNullOrEmpty() && serverList.isNotEmpty()) {
                    includeCardView.visibility = View.VISIBLE
                    list.visibility = View.VISIBLE
                    noData.visibility = View.GONE
                    val adapter = it.serverAdapter.value
                    // The adapter's item list is cleared and refilled in place, so the adapter
                    // keeps the same list object. notifyDataSetChanged then redraws every row,
                    // because no finer change information is given.
                    val items = adapter.items
                    items.clear()
                    items.addAll(serverList)
                    adapter.notifyDataSetChanged()
                } else {
                    includeCardView.visibility = View.GONE
                    list.visibility = View.GONE
                    noData.visibility = View.VISIBLE
                }
                return Unit
            }
            18 -> {
                val store = receiver as ServerArgsStore
                val serverArgs = argument as ServerArgs
                val connection = value as DbConnection
                store.insertAdapter.insert(connection, serverArgs)
                return Unit
            }

            19 -> {
                val this_net = argument as SecurityResultFragment
                val connectedWifi = value as WifiInfo?
                Log.d("native_ad_log", "mViewModel.getConnectedWifi() = $connectedWifi")
                // resultShown keeps checkWifi from running again once a result is on screen. A
                // null WifiInfo is ignored.
                if (connectedWifi != null && !this_net.resultShown) {
                    this_net.getViewModel().checkWifi(connectedWifi, "res")
                }
                return Unit
            }

            20 -> {
                val this_net = argument as SignalsStrengthFragment
                val it = value as WifiInfo?
                if (it != null) {
                    it.toString()
                    // updateSignalInfo runs before the field is assigned, so the fragment's
                    // wifiInfo still holds the previous value during that call.
                    this_net.updateSignalInfo(it)
                    this_net.wifiInfo = it
                }
                return Unit
            }

            21 -> {
                val this_handleSpeedTest = receiver as SpeedtestFragment
                val activity = argument as FragmentActivity
                if (value as String != "on_dismissed") {
                    // For a non-dismissed result the flow splits on whether location is enabled.
                    // When it is enabled, the speed-test screen is set up; when it is disabled, a
                    // location settings check is started instead.
                    if (this_handleSpeedTest.isLocationEnabled()) {
                        // The retry button is shown with the retry label only when
                        // SpeedTestState.isConnected is false, and it is hidden otherwise.
                        if (!SpeedTestState.isConnected) {
                            this_handleSpeedTest.currentBinding()?.retryButton?.text = this_handleSpeedTest.resources.getString(R.string.retry)
                            this_handleSpeedTest.currentBinding()?.retryButton?.visibility = View.VISIBLE
                        } else {
                            this_handleSpeedTest.currentBinding()?.retryButton?.visibility = View.GONE
                        }
                        // Jobs are started in this order: SpeedTestJob modes 4 and 5,
                        // SpeedTestFlowJob mode 1, modes 6, 7, 8 and 12, mode 0 through startJob,
                        // then modes 1, 2 and 3.
                        this_handleSpeedTest.launchScope().launchJob(
                            SpeedTestJob(this_handleSpeedTest, null, 4)
                        )
                        this_handleSpeedTest.currentBinding()?.let { speedtestBinding ->
                            this_handleSpeedTest.activity
                            // The start and retry buttons get DebouncedClickListener wrappers with
                            // 600L, holding SpeedTestClick modes 0 and 1. currentBinding() is
                            // checked for null each time, so a missing view skips the wiring.
                            speedtestBinding.startButton.setOnClickListener(
                                DebouncedClickListener(600L, SpeedTestClick(this_handleSpeedTest, 0))
                            )
                        }
                        this_handleSpeedTest.currentBinding()?.let { speedtestBinding ->
                            this_handleSpeedTest.activity
                            speedtestBinding.retryButton.setOnClickListener(
                                DebouncedClickListener(600L, SpeedTestClick(this_handleSpeedTest, 1))
                            )
                        }
                        this_handleSpeedTest.launchScope().launchJob(
                            SpeedTestJob(this_handleSpeedTest, null, 5)
                        )
                        this_handleSpeedTest.launchScope().launchJob(
                            SpeedTestFlowJob(this_handleSpeedTest, null, 1)
                        )
                        this_handleSpeedTest.launchScope().launchJob(
                            SpeedTestJob(this_handleSpeedTest, null, 6)
                        )
                        this_handleSpeedTest.launchScope().launchJob(
                            SpeedTestJob(this_handleSpeedTest, null, 7)
                        )
                        this_handleSpeedTest.launchScope().launchJob(
                            SpeedTestJob(this_handleSpeedTest, null, 8)
                        )
                        this_handleSpeedTest.launchScope().launchJob(
                            SpeedTestJob(this_handleSpeedTest, null, 12)
                        )
                        // Mode 0 is the only job started through startJob instead of launchJob on
                        // the scope.
                        startJob(
                            this_handleSpeedTest.launchScope(),
                            block = SpeedTestJob(this_handleSpeedTest, null, 0)
                        )
                        this_handleSpeedTest.launchScope().launchJob(
                            SpeedTestJob(this_handleSpeedTest, null, 1)
                        )
                        this_handleSpeedTest.launchScope().launchJob(
                            SpeedTestJob(this_handleSpeedTest, null, 2)
                        )
                        this_handleSpeedTest.launchScope().launchJob(
                            SpeedTestJob(this_handleSpeedTest, null, 3)
                        )
                    } else {
                        try {
                            // Builds a location settings request, submits it through the settings
                            // client obtained for the activity, and hands completion to
                            // LocationSettingsResolver. Any exception thrown while building or
                            // submitting the request is caught and dropped, leaving the fragment
                            // as it was.
                            val locationRequest =
                                LocationRequest.m()
                            zzak.a(100)
                            locationRequest.a = 100
                            locationRequest.S(60000L)
                            locationRequest.Q(50000L)
                            val builder =
                                LocationSettingsRequest.Builder()
                            builder.a(locationRequest)
                            builder.b = true
                            val task =
                                LocationServices.b(activity).g(
                                    builder.b()
                                )
                            task.addOnCompleteListener(LocationSettingsResolver(activity, 2))
                        } catch (e: Exception) {
                        }
                    }
                }
                return Unit
            }

            22 -> {
                val this_onDialogDismiss = receiver as SplashFragment
                val lambda = argument as Function0<Unit>
                // pendingCallback is cleared for every result, including "on_dismissed", before
                // the comparison is made. Only a non-dismissed result passes lambda to
                // runWhenResumed.
                if ((value as String).also { this_onDialogDismiss.pendingCallback = null } != "on_dismissed") {
                    this_onDialogDismiss.runWhenResumed(lambda)
                }
                return Unit
            }

            23 -> {
                val this_showDialog = receiver as WifiListsFragment
                val wiFiNetwork = argument as WiFiNetwork
                val it = value as String
                // The details dialog opens only for a non-dismissed result, only while the
                // fragment has an activity, and only when no held dialog is showing. A held dialog
                // that was dismissed is replaced by a new one.
                if (it != "on_dismissed") {
                    val context = this_showDialog.activity
                    if (context != null) {
                        val dialog = this_showDialog.detailsDialog
                        if (dialog == null || !dialog.isShowing) {
                            val builder = AlertDialog.Builder(context)
                            val factory = context.layoutInflater
                            val dialogView: View = factory.inflate(R.layout.wifi_details_dialog, null, false)
                            // Every one of these views must be present in the details layout
                            val requiredIds = listOf(
                                R.id.textView,
                                R.id.textView3,
                                R.id.textView43,
                                R.id.textView44,
                                R.id.textView5,
                                R.id.textView7,
                                R.id.textView9,
                                R.id.tvCapabilities,
                                R.id.tvChannelWidth,
                                R.id.tvFrequency,
                                R.id.tvMAC,
                                R.id.tvOK,
                                R.id.tvSSID,
                                R.id.tvStrength,
                                R.id.view2,
                                R.id.view3,
                                R.id.view4,
                                R.id.view5,
                                R.id.view6
                            )

                            // Each required id is looked up in the inflated view. The first
                            // missing one is reported by its resource name through
                            // throwNullPointer, and this branch then stops, so no dialog is built
                            // from an incomplete layout.
                            for (id in requiredIds) {
                                if (findChildView(id, dialogView) == null) {
                                    val idName = dialogView.resources.getResourceName(id)
                                    throwNullPointer("Missing required view with ID: $idName")
                                    return null
                                }
                            }
                            val tvCapabilities = findChildView(R.id.tvCapabilities, dialogView) as TextView
                            val textView_tvChannelWidth = findChildView(R.id.tvChannelWidth, dialogView) as TextView
                            val tvFrequency = findChildView(R.id.tvFrequency, dialogView) as TextView
                            val tvMAC = findChildView(R.id.tvMAC, dialogView) as TextView
                            val tvOK: View = findChildView(R.id.tvOK, dialogView) as TextView
                            val textView_tvSSID = findChildView(R.id.tvSSID, dialogView) as TextView
                            val tvStrength = findChildView(R.id.tvStrength, dialogView) as TextView
                            // The cast requires the root view of wifi_details_dialog to be a
                            // ConstraintLayout.
                            builder.setView(dialogView as ConstraintLayout)
                            this_showDialog.detailsDialog = builder.create()
                            // The transparent background and the animation style are applied to
                            // the new dialog's window after create.
                            this_showDialog.detailsDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            this_showDialog.detailsDialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
                            tvCapabilities.isSelected = true
                            // An empty SSID is shown as *hidden*. Strength gets a dBm suffix, so a
                            // strength of -67 is shown as -67 dBm.
                            textView_tvSSID.text = (wiFiNetwork.ssid.ifEmpty { "*hidden*" })
                            tvMAC.text = wiFiNetwork.bssid
                            tvCapabilities.text = wiFiNetwork.wifiCapabilities
                            tvStrength.text = "${wiFiNetwork.strength} dBm"
                            tvFrequency.text = wiFiNetwork.frequency.toString()
                            textView_tvChannelWidth.text = wiFiNetwork.channelWidth.toString()
                            // The OK click and the dismissal are handled by separate objects, and
                            // each captures the activity and the fragment.
                            tvOK.setOnClickListener(ClickHandler3(10, context, this_showDialog))
                            this_showDialog.detailsDialog?.setOnDismissListener(
                                DismissHandler(context, this_showDialog)
                            )
                            // The dialog was just created, so this check normally passes and show
                            // is called once for it.
                            if (this_showDialog.detailsDialog != null && !this_showDialog.detailsDialog!!.isShowing) {
                                this_showDialog.detailsDialog?.show()
                            }
                            return Unit
                        }
                    }
                }
                return Unit
            }

            24 -> return com.inmobi.media.ub.a(
                receiver as com.inmobi.media.ub?,
                argument as Jg?,
                value as Ej?
            )

            else -> return com.ironsource.zd.b(receiver as com.ironsource.wd?, argument as com.ironsource.zd?, value as Boolean?)
        }
    }
}
