/*
 * Runs one of many unrelated actions, chosen by the kind code, over two untyped arguments that
 * each branch casts to the types it expects; a mismatched pair fails with ClassCastException on
 * invoke. The branches cover back-stack trimming, native ad reloads, preference and DataStore file
 * lookups, a first regex match, permission prompts and dialogs, enum descriptor building, HTTP/2
 * stream and settings handling, and JSON alternative-name mapping. Branch 8 queues a kind-9
 * instance, so the listener hears of new peer settings only after they are stored. The secondary
 * constructor always builds kind 15.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.obbetor.wifianalyzer.Ads.bannerAds.BannerAdView
import com.obbetor.wifianalyzer.ui.appsusage.AppsUsageFragment
import com.obbetor.wifianalyzer.ui.daily_report.DailyReportFragment
import com.obbetor.wifianalyzer.ui.feedback.FeedbackFragment
import com.obbetor.wifianalyzer.ui.main.ExitScreen
import com.obbetor.wifianalyzer.ui.main.HomeFragment
import com.obbetor.wifianalyzer.ui.map.MapFragment
import com.obbetor.wifianalyzer.ui.on_boarding_language.OnBoardingLanguageFragment
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.Gp
import com.inmobi.media.Hp
import com.inmobi.media.Nq
import com.inmobi.media.Oq
import com.inmobi.media.T5
import com.ironsource.I
import com.ironsource.U0
import com.obbetor.wifianalyzer.R
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Kinds 0 to 22 have their own branches; any other code falls to the last branch, which expects a
 * String and a List.
 */
class DispatchRunnable2(
    val kind: Int,
    val context: Any?,
    val key: Any?,
) :
    Function0<Any?> {

    constructor(context: NavEntryState, key: NavEntry, isStaticContext: Boolean) : this(15, context, key)

    override fun invoke(): Any? {
        return when (kind) {
        15 -> {
            val context = context as NavEntryState
            val key = key as NavEntry
            // Keep only the entries that come before the given one
            synchronized(context.lock) {
                // takeWhile stops at the first entry equal to key, so key and everything after it
                // are dropped, e.g. [A, B, C] with key B becomes [A]; if key is absent the whole
                // list is kept.
                context.backStack.updateState(null, context.backStack.current().takeWhile { it != key })
            }
            Unit
        }
        16 -> {
            val context = context as OnBoardingLanguageFragment
            val key = key as FragmentActivity
            (context.binding.nativeContainer as BannerAdView).visibility = View.GONE
            // The ad container is hidden first, then the fragment is asked to show a native ad for
            // the given activity.
            context.showNativeAd(key, AdsIDModel.FIVE_A)
            Unit
        }
        17 -> {
            Oq.a(context as View, key as Nq)
        }
        18 -> {
            val context = context as Context
            val key = key as DataStoreSpec
            // The file name is the spec's name plus a fixed suffix, e.g. name "settings" gives
            // "settings.preferences_pb".
            FrameworkExtensions.dataStoreFile(context, "${key.name}.preferences_pb")
        }
        19 -> {
            val context = context as Regex
            val key = key as CharSequence
            val match = context.toPattern().matcher(key)
            // find(0) resets the matcher and searches from the start of the input; the result is
            // null when nothing matches.
            if (match.find(0)) RegexMatch(match, key) else null
        }
        20 -> {
            val context = context as Context
            val key = key as String
            // MODE_PRIVATE makes the preferences file readable only by the calling app.
            context.getSharedPreferences(key, Context.MODE_PRIVATE)
        }
        21 -> {
            com.inmobi.media.c.a(context as com.inmobi.media.c, key as T5)
        }
        22 -> {
            com.inmobi.media.r.a(context as Context, key as com.inmobi.media.l)
        }
        0 -> {
            val context = context as EventOwner
            val key = key as AppsUsageFragment

            try {
                // The event is logged before the launch, so it is recorded even when the launch
                // throws.
                context.logEvent("allow_permission_dialog_in_app_usage")
                // Launch settings to request Usage Access permission
                val intent = Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS).apply {
                    // The package URI points the settings screen at one app's entry; if building
                    // or launching this intent throws, the catch block retries without the URI.
                    data = Uri.fromParts(
                        "package",
                        "com.wifi.password.wifipassword.unlock.freewifi.wifianalyzer.findinternet",
                        null
                    )
                }
                // With a null launcher nothing is launched and no exception is raised.
                key.permissionLauncher2?.launch(intent, null)

            } catch (e: Exception) {
                // Fallback: If the above intent fails, attempt with a simpler settings intent
                key.permissionLauncher2?.launch(
                    Intent(
                        android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS
                    ),
                    null
                )

            }
            Unit
        }
        1 -> {
            val context = context as DailyReportFragment
            val key = key as ThemedContext
            // The layout is inflated with key as its context and no parent; the window size set
            // below decides how large it is shown.
            val view =
                LayoutInflater.from(key).inflate(R.layout.dialog_data_usage_permission, null)
            val builder = AlertDialog.Builder(context.requireContext())
                .setView(view)
            // The new dialog replaces any one already stored on the fragment, and all later steps
            // reach it through safe calls.
            context.dialog = builder.create()
            context.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            context.dialog?.setCancelable(true)
            // A full-screen window with a transparent background leaves only the inflated layout's
            // own drawing visible.
            context.dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            context.dialog?.window?.setGravity(Gravity.CENTER)
            val btnCancel = view.findViewById<TextView>(R.id.btn_cancel)
            val btnAllow = view.findViewById<TextView>(R.id.btn_allow)
            // Both buttons ignore repeat clicks within 600 ms, and the codes 1 and 2 tell
            // DialogButtonAction which button was pressed.
            btnCancel.setOnClickListener(DebouncedClickListener(600L, DialogButtonAction(context, 1)))
            btnAllow.setOnClickListener(DebouncedClickListener(600L, DialogButtonAction(context, 2)))
            context.dialog?.show()
            Unit
        }
        2 -> {
            val context = context as EnumTypeSerializer
            val key = key as String
            val values = context.values
            // The descriptor is sized by the number of constants, and each constant's name is
            // added as a non-optional element in declaration order.
            val descriptor = EnumTypeDescriptor(key, values.size)
            for (value in values) {
                descriptor.addElement(value.name, false)
            }
            descriptor
        }
        3 -> {
            val context = context as ExitScreen
            val key = key as FragmentActivity
            // The banner flag is cleared and the container hidden before a new native ad is
            // loaded.
            context.isBannerShown = false
            (context.getBinding().nativeContainer as BannerAdView).visibility = View.GONE
            context.loadNativeAd(key, AdsIDModel.FIVE_A)
            Unit
        }
        4 -> {
            val context = context as FeedbackEventOwner
            val key = key as FeedbackFragment
            context.logEvent("feedback_fragment_sendbtn")
            // The upload work runs as SuspendBlock kind 6 in a new scope built on the provider's
            // dispatcher, so the click handler returns at once.
            AppGlobals.launch(
                CoroutineScopes.create(DispatcherProvider.dispatcher),
                null,
                SuspendBlock(key, null, 6),
                3
            )
            Unit
        }
        5 -> {
            val context = context as HomeFragment
            val key = key as NavTarget
            // Navigation happens only while home is the current destination, so the action does
            // nothing from other screens.
            if (context.isOnHomeDestination()) {
                context.getNavController().navigate(key)
            }
            Unit
        }
        6 -> {
            Hp.a(context as View, key as Gp)
        }
        7 -> {
            val context = context as H2Connection
            val key = key as H2Stream

            try {
                // An IOException from the listener is logged at level 4 and the stream is closed
                // with PROTOCOL_ERROR; a failure while closing is ignored, and other exception
                // types propagate.
                context.listener.onStream(key)
            } catch (e: IOException) {
                PlatformLogger.instance.log("Http2Connection.Listener failure for " + context.connectionName, 4, e)
                try {
                    key.close(H2ErrorCode.PROTOCOL_ERROR, e)
                } catch (ignored: IOException) {
                }
            }
            Unit
        }
        8 -> {
            val context = context as H2ReaderTask
            val key = key as H2Settings
            // The ref lets the merged settings reach both the queued kind-9 task and the ack sent
            // after the inner lock is released.
            val peerSettingsRef = Ref.ObjectRef<H2Settings>()
            var ezArray: Array<H2Stream>? = null
            var delta2: Long = 0
            val h = context.connection
            // The writer lock is taken before the connection lock and held through the ack, so the
            // settings change and its ack happen without another writer-locked write in between.
            synchronized(h.writer) {
                synchronized(h) {
                    val oldPeerSettings = h.peerSettings
                    val result = H2Settings()
                    // Merge the previous peer settings with the newly received ones
                    for (i in 0 until 10) {
                        if (((1 shl i) and oldPeerSettings.mask) != 0) {
                            result.put(i, oldPeerSettings.values[i])
                        }
                    }
                    for (i in 0 until 10) {
                        if (((1 shl i) and key.mask) != 0) {
                            result.put(i, key.values[i])
                        }
                    }
                    peerSettingsRef.element = result
                    // The change in initial window size is applied to every stream, e.g. 65535 to
                    // 131070 gives +65535, and a shrink gives a negative delta.
                    delta2 = result.initialWindowSize().toLong() - oldPeerSettings.initialWindowSize()
                    if (delta2 != 0L && !h.streams.isEmpty()) {
                        // Streams are copied under the lock only when there is a change to apply,
                        // and they are adjusted after both locks are released.
                        ezArray = h.streams.values.toTypedArray()
                    }
                    h.peerSettings = peerSettingsRef.element
                    TaskQueues.schedule(h.taskQueue, h.connectionName + " onSettings", DispatchRunnable2(9, h, peerSettingsRef))
                }
                try {
                    h.writer.ackSettings(peerSettingsRef.element)
                } catch (e: IOException) {
                    val errs = H2ErrorCode.PROTOCOL_ERROR
                    // A failed ack closes the connection, with PROTOCOL_ERROR used as both error
                    // codes.
                    h.close(errs, errs, e)
                }
            }
            if (ezArray != null) {
                for (stream in ezArray!!) {
                    synchronized(stream) {
                        // The window may go below zero on a shrink; notifyAll runs only on growth,
                        // waking writers blocked waiting for window space.
                        stream.writeWindow += delta2
                        if (delta2 > 0) (stream as java.lang.Object).notifyAll()
                    }
                }
            }
            Unit
        }
        9 -> {
            val context = context as H2Connection
            val key = key as Ref.ObjectRef<*>
            context.listener.onSettings(context, key.element as H2Settings)
            Unit
        }
        10 -> {
            I.b(context as U0, key as I)
        }
        11 -> {
            InMobiBanner.a(context as InMobiBanner, key as ByteArray)
        }
        12 -> {
            val context = context as ElementDescriptor
            val key = key as JsonFormat
            val result = LinkedHashMap<String, Int>()
            getElementJsonName(key, context)
            val elementsCount = context.getElementsCount()
            for (i in 0 until elementsCount) {
                val names = context
                    .getElementAnnotations(i)
                    .filterIsInstance<AlternativeNames>()
                    .firstOrNull()
                    ?.names
                if (names != null) {
                    for (name in names) {
                        val property = if (context.getKind() == DescriptorKind.ENUM) "enum value" else "property"
                        // Any name seen before, even one from the same element, raises a
                        // JsonException that names both elements.
                        if (result.containsKey(name)) {
                            throw JsonException(
                                JsonErrors.formatMessage(
                                    "The suggested name '$name' for $property ${context.getElementName(i)} is already one of the names for $property ${context.getElementName(result.getValue(name))} in $context",
                                    -1,
                                    null,
                                    null,
                                    null
                                )
                            )
                        }
                        result[name] = i
                    }
                }
            }
            // When no element has alternative names, an empty map is returned instead of the empty
            // LinkedHashMap.
            if (result.isEmpty()) emptyMap<String, Int>() else result
        }
        13 -> {
            val context = context as EventOwner
            val key = key as MapFragment
            context.logEvent("hotspot_map_view_locator_tab")
            // The tab event is logged before location access is requested.
            key.requestLocationAccess()
            Unit
        }
        14 -> {
            val context = context as MapFragment
            val key = key as FragmentActivity
            try {
                // The dialog is dismissed only while the map is the current destination and the
                // activity is neither finishing nor destroyed; any exception from the lookup or
                // the dismiss is swallowed.
                if (FrameworkExtensions.navControllerOf(context).impl.currentEntry()?.destination?.id == R.id.mapFragment && !key.isFinishing && !key.isDestroyed) {
                    context.alertDialog?.dismiss()
                }
            } catch (e: Exception) {
            }
            Unit
        }

        else -> {
            // This branch handles every kind code without its own case.
            com.ironsource.vb.d(context as String, key as List<Any?>)
        }
    }
}
}
