package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.obbetor.iap.billing.helper.billingPrefernces.PurchaseDatabase_Impl
import com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiViewModel
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView
import com.obbetor.wifianalyzer.pingtest.PingResultFragment
import com.obbetor.wifianalyzer.signalStrength.ui.SignalsStrengthFragment
import com.obbetor.wifianalyzer.speedtest.SpeedtestViewModel
import com.obbetor.wifianalyzer.ui.networks.WIFINetworksFragment
import com.obbetor.wifianalyzer.ui.permission.PermissionFragment
import com.obbetor.wifianalyzer.ui.premium.PremiumBlackFragment
import com.obbetor.wifianalyzer.ui.premium.PremiumWeeklySliderFragment
import com.obbetor.wifianalyzer.ui.scan_wifi.QRScanningFragment
import com.obbetor.wifianalyzer.ui.setting.SettingFragment
import com.obbetor.wifianalyzer.ui.showPassword.ShowPasswordViewModel
import com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailViewModel
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.inmobi.media.V2
import com.evvebex.gauges.library.ScArcGauge
import com.obbetor.wifianalyzer.R
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.Objects
import java.util.UUID
import java.util.concurrent.Callable

/**
 * Runs one of several small actions, chosen by [id], on [value].
 */
class DispatchingLambda(
    val id: Int,
    val value: Any,
) : Function0<Any?> {
    /**
     * Each id fixes the type that value must have; a mismatch makes the cast in that branch throw
     * ClassCastException.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                val it = value as BackDispatcher
                BackDispatcherCallback(it)
            }

            1 -> {
                val it = value as OpenRequest
                it.opener.open(it.target)
            }

            2 -> {
                val it = value as PermissionFragment
                val view = it.layoutInflater.inflate(R.layout.fragment_permission, null, false)
                // Id of the first required child that could not be found
                var missingId = R.id.btn_allowpermission
                // Children whose result is discarded are still required: if any is absent or has
                // another type, no binding is produced.
                val binding = run bind@{
                    val btnAllowPermission =
                        findChildViewById(R.id.btn_allowpermission, view) as TextView? ?: return@bind null
                    missingId = R.id.check_who_is_using_my_wifi
                    findChildViewById(R.id.check_who_is_using_my_wifi, view) as TextView? ?: return@bind null
                    missingId = R.id.connect_with_all_available_wifi_s
                    findChildViewById(R.id.connect_with_all_available_wifi_s, view) as TextView? ?: return@bind null
                    missingId = R.id.container_features
                    findChildViewById(R.id.container_features, view) as ConstraintLayout? ?: return@bind null
                    missingId = R.id.guideline
                    findChildViewById(R.id.guideline, view) as Guideline? ?: return@bind null
                    missingId = R.id.imageView
                    findChildViewById(R.id.imageView, view) as ImageView? ?: return@bind null
                    missingId = R.id.skip
                    findChildViewById(R.id.skip, view) as TextView? ?: return@bind null
                    missingId = R.id.text1
                    findChildViewById(R.id.text1, view) as TextView? ?: return@bind null
                    missingId = R.id.text2
                    findChildViewById(R.id.text2, view) as TextView? ?: return@bind null
                    missingId = R.id.text3
                    findChildViewById(R.id.text3, view) as TextView? ?: return@bind null
                    missingId = R.id.txt_features
                    findChildViewById(R.id.txt_features, view) as TextView? ?: return@bind null
                    missingId = R.id.wifi_security_test
                    findChildViewById(R.id.wifi_security_test, view) as TextView? ?: return@bind null
                    missingId = R.id.wifi_speed_test
                    findChildViewById(R.id.wifi_speed_test, view) as TextView? ?: return@bind null
                    FragmentPermissionBinding(view as ConstraintLayout, btnAllowPermission)
                }
                if (binding != null) {
                    return binding
                }
                failWithMessage("Missing required view with ID: " + view.resources.getResourceName(missingId))
                null
            }

            3 -> {
                val it = value as PingResultFragment
                val view = it.layoutInflater.inflate(R.layout.fragment_ping_result, null, false)
                // Id of the first required child that could not be found
                var missingId = R.id.appBar
                val binding = run bind@{
                    findChildViewById(R.id.appBar, view) as AppBarLayout? ?: return@bind null
                    missingId = R.id.backArrow
                    val backArrow = findChildViewById(R.id.backArrow, view) as ImageView? ?: return@bind null
                    missingId = R.id.btn_back
                    val btnBack = findChildViewById(R.id.btn_back, view) as ImageView? ?: return@bind null
                    missingId = R.id.btn_start_stop
                    val btnStartStop = findChildViewById(R.id.btn_start_stop, view) as View? ?: return@bind null
                    missingId = R.id.constraintLayout10
                    findChildViewById(R.id.constraintLayout10, view) as ConstraintLayout? ?: return@bind null
                    missingId = R.id.constraintLayout11
                    findChildViewById(R.id.constraintLayout11, view) as ConstraintLayout? ?: return@bind null
                    missingId = R.id.constraintLayout12
                    findChildViewById(R.id.constraintLayout12, view) as ConstraintLayout? ?: return@bind null
                    missingId = R.id.constraintLayout7
                    findChildViewById(R.id.constraintLayout7, view) as ConstraintLayout? ?: return@bind null
                    missingId = R.id.constraintLayout8
                    findChildViewById(R.id.constraintLayout8, view) as ConstraintLayout? ?: return@bind null
                    missingId = R.id.constraintLayout9
                    findChildViewById(R.id.constraintLayout9, view) as ConstraintLayout? ?: return@bind null
                    missingId = R.id.container_error
                    val containerError =
                        findChildViewById(R.id.container_error, view) as RelativeLayout? ?: return@bind null
                    missingId = R.id.error_message
                    findChildViewById(R.id.error_message, view) as TextView? ?: return@bind null
                    missingId = R.id.graph_container
                    findChildViewById(R.id.graph_container, view) as ConstraintLayout? ?: return@bind null
                    missingId = R.id.graph_view
                    val graphView = findChildViewById(R.id.graph_view, view) as LineChart? ?: return@bind null
                    missingId = R.id.imageView6
                    findChildViewById(R.id.imageView6, view) as ImageView? ?: return@bind null
                    missingId = R.id.img_error
                    val imgError = findChildViewById(R.id.img_error, view) as ImageView? ?: return@bind null
                    missingId = R.id.nativeAdContainer
                    val nativeAdContainer =
                        findChildViewById(R.id.nativeAdContainer, view) as NativeAdView? ?: return@bind null
                    missingId = R.id.play_icon
                    val playIcon = findChildViewById(R.id.play_icon, view) as ImageView? ?: return@bind null
                    missingId = R.id.play_progress
                    val playProgress =
                        findChildViewById(R.id.play_progress, view) as CircularProgressIndicator? ?: return@bind null
                    missingId = R.id.textView20
                    findChildViewById(R.id.textView20, view) as TextView? ?: return@bind null
                    missingId = R.id.textView3
                    findChildViewById(R.id.textView3, view) as TextView? ?: return@bind null
                    missingId = R.id.textView33
                    findChildViewById(R.id.textView33, view) as TextView? ?: return@bind null
                    missingId = R.id.textView4
                    findChildViewById(R.id.textView4, view) as TextView? ?: return@bind null
                    missingId = R.id.textView5
                    findChildViewById(R.id.textView5, view) as TextView? ?: return@bind null
                    missingId = R.id.textView6
                    findChildViewById(R.id.textView6, view) as TextView? ?: return@bind null
                    missingId = R.id.textView7
                    findChildViewById(R.id.textView7, view) as TextView? ?: return@bind null
                    missingId = R.id.toolbar
                    findChildViewById(R.id.toolbar, view) as ConstraintLayout? ?: return@bind null
                    missingId = R.id.tv_average
                    val tvAverage = findChildViewById(R.id.tv_average, view) as TextView? ?: return@bind null
                    missingId = R.id.tv_maximum
                    val tvMaximum = findChildViewById(R.id.tv_maximum, view) as TextView? ?: return@bind null
                    missingId = R.id.tv_minimum
                    val tvMinimum = findChildViewById(R.id.tv_minimum, view) as TextView? ?: return@bind null
                    missingId = R.id.tv_packet_loss
                    val tvPacketLoss = findChildViewById(R.id.tv_packet_loss, view) as TextView? ?: return@bind null
                    missingId = R.id.tv_play
                    val tvPlay = findChildViewById(R.id.tv_play, view) as TextView? ?: return@bind null
                    missingId = R.id.tv_std_dev
                    val tvStdDev = findChildViewById(R.id.tv_std_dev, view) as TextView? ?: return@bind null
                    missingId = R.id.tv_target_host
                    val tvTargetHost = findChildViewById(R.id.tv_target_host, view) as TextView? ?: return@bind null
                    FragmentPingResultBinding(
                        view as ConstraintLayout,
                        backArrow,
                        btnBack,
                        btnStartStop,
                        containerError,
                        graphView,
                        imgError,
                        nativeAdContainer,
                        playIcon,
                        playProgress,
                        tvAverage,
                        tvMaximum,
                        tvMinimum,
                        tvPacketLoss,
                        tvPlay,
                        tvStdDev,
                        tvTargetHost,
                    )
                }
                if (binding != null) {
                    return binding
                }
                failWithMessage("Missing required view with ID: " + view.resources.getResourceName(missingId))
                null
            }

            4 -> {
                val it = value as PolymorphicTypeSerializer
                val descriptor = buildTypeDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    OpenPolymorphicKind,
                    arrayOf<TypeDescriptor>(),
                    IndexedBuilderAction(24, it),
                )
                val baseClass = it.baseClass
                ContextualDescriptor(descriptor, baseClass)
            }

            5 -> {
                val file = (value as ProduceFileLambda).invoke() as File
                val name = file.name
                // substringAfterLast returns "" when the name has no dot, so "settings" fails the
                // check while "settings.preferences_pb" passes. Only the last extension counts, so
                // "a.preferences_pb.bak" fails.
                if (name.substringAfterLast('.', "") == "preferences_pb") {
                    file.absoluteFile
                } else {
                    failWithValue(
                        file,
                        " does not match required extension for Preferences file: preferences_pb",
                        "File extension for file: ",
                    )
                    null
                }
            }

            6 -> {
                val it = value as PremiumBlackFragment
                it.logAnalyticsEvent("premium_start_free_trial_click")
                it.startPurchase()
                Unit
            }

            7 -> {
                val it = value as PremiumWeeklySliderFragment
                it.logAnalyticsEvent(
                    when {
                        // Users without the trial enabled log the weekly continue event; all
                        // others log the free-trial event.
                        !it.trialEnabled -> "premium_weekly_continue_click"
                        else -> "premium_start_free_trial_click"
                    },
                )
                it.startPurchase()
                Unit
            }

            8 -> {
                // The cast only checks the type. Each call returns a new random 36-character UUID
                // string.
                value as IdGenerator
                UUID.randomUUID().toString()
            }

            9 -> {
                val it = value as PurchaseDatabase_Impl
                PurchaseDaoImpl(it)
            }

            10 -> {
                val arguments = (value as QRScanningFragment).arguments
                // Missing arguments are treated as false rather than an error.
                arguments != null && arguments.getBoolean("isFromLauncherShortcut")
            }

            11 -> {
                // Collects the classpath roots: plain directories, then jar files opened as zip file systems
                val it = value as ClasspathFileSystem
                val classLoader = it.classLoader
                val systemFileSystem = it.systemFileSystem
                val resourceUrls = Collections.list(classLoader.getResources(""))
                val fileRoots = ArrayList<Pair<BaseFileSystem, FsPath>>()
                for (url in resourceUrls) {
                    // Only "file" URLs become directory roots; any other protocol is dropped here,
                    // and jars are picked up through their manifests below.
                    val pair = if (url.protocol != "file") {
                        null
                    } else {
                        systemFileSystem to pathOf(File(url.toURI()))
                    }
                    if (pair != null) {
                        fileRoots.add(pair)
                    }
                }
                val manifestUrls = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                val jarRoots = ArrayList<Pair<ZipArchiveFileSystem, FsPath>>()
                for (url in manifestUrls) {
                    val urlString = url.toString()
                    var pair: Pair<ZipArchiveFileSystem, FsPath>? = null
                    // Only manifests inside local jar files are used; other URL forms add no root.
                    if (urlString.startsWith("jar:file:", false)) {
                        val separatorIndex = urlString.indexOf("!")
                        if (separatorIndex != -1) {
                            // The URL has the form "jar:file:/a/b.jar!/META-INF/MANIFEST.MF".
                            // Dropping the first four characters and everything from the "!"
                            // leaves "file:/a/b.jar", the archive itself.
                            val zipPath = pathOf(File(URI.create(urlString.substring(4, separatorIndex))))
                            val handle = systemFileSystem.openReadOnly(zipPath)
                            val zipFileSystem = try {
                                val size = handle.size()
                                // The end record is at least 22 bytes, so the last byte where it
                                // can start is size minus 22; a file smaller than 22 bytes cannot
                                // hold one.
                                var scanOffset = size - 22L
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + handle.size())
                                }
                                // The record's trailing comment is at most 65535 bytes, so the
                                // search never goes back further than 22 + 65535 = 65558 bytes
                                // from the end. A 100-byte file is scanned from offset 78 down to
                                // 0.
                                val stopOffset = Math.max(size - 65558L, 0L)
                                lateinit var record: CentralDirectoryEnd
                                var commentByteCount = 0
                                // Scan backwards for the end of central directory record
                                while (true) {
                                    // A new source is opened at every candidate offset and closed
                                    // in the finally block, so each one-byte step back rereads
                                    // from that position.
                                    val source = BufferedByteSource(handle.source(scanOffset))
                                    try {
                                        if (source.readIntLe() == 101010256) {
                                            // Two-byte fields are masked with 0xffff so they read
                                            // as unsigned; a stored 0xFFFF gives 65535 rather than
                                            // -1.
                                            val diskNumber = source.readShortLe().toInt() and 0xffff
                                            val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                            val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                            // The entry count for this disk and the total entry
                                            // count must match, and both disk numbers must be
                                            // zero; anything else is a multi-disk archive and is
                                            // rejected.
                                            if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() ||
                                                diskNumber != 0 || diskWithCentralDir != 0
                                            ) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips the 4-byte central directory size, which this
                                            // reader does not use.
                                            source.skip(4L)
                                            // The offset is a 32-bit unsigned value, so it is
                                            // masked to a Long to keep offsets above 2 GiB
                                            // positive.
                                            val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                            commentByteCount = source.readShortLe().toInt() and 0xffff
                                            // The record is assigned before the only break, and
                                            // the loop otherwise ends by throwing, so the lateinit
                                            // record is always set after the loop.
                                            record = CentralDirectoryEnd(entryCount, centralDirectoryOffset, commentByteCount)
                                            source.readUtf8(commentByteCount.toLong())
                                            break
                                        }
                                    } finally {
                                        source.close()
                                    }
                                    scanOffset -= 1L
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }
                                // A zip64 locator, if present, sits just before the end of central directory record
                                val zip64LocatorOffset = scanOffset - 20L
                                // The locator is 20 bytes long, so it can only exist when the end
                                // record starts more than 20 bytes into the file.
                                if (zip64LocatorOffset > 0L) {
                                    BufferedByteSource(handle.source(zip64LocatorOffset)).use { locator ->
                                        if (locator.readIntLe() == 117853008) {
                                            val diskWithCentralDir = locator.readIntLe()
                                            val zip64RecordOffset = locator.readLongLe()
                                            // The locator must report exactly one disk, with the
                                            // zip64 record on disk zero.
                                            if (locator.readIntLe() != 1 || diskWithCentralDir != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            BufferedByteSource(handle.source(zip64RecordOffset)).use { zip64Source ->
                                                val signature = zip64Source.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + hex(101075792) +
                                                            " but was " + hex(signature),
                                                    )
                                                }
                                                // Skips the 8-byte record size and the two 2-byte
                                                // version fields.
                                                zip64Source.skip(12L)
                                                val diskNumber = zip64Source.readIntLe()
                                                val diskWithCentralDirStart = zip64Source.readIntLe()
                                                val entryCount = zip64Source.readLongLe()
                                                if (entryCount != zip64Source.readLongLe() ||
                                                    diskNumber != 0 || diskWithCentralDirStart != 0
                                                ) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the 8-byte central directory size; only the
                                                // offset and entry count are kept.
                                                zip64Source.skip(8L)
                                                val centralDirectoryOffset = zip64Source.readLongLe()
                                                // The comment length from the 32-bit record is
                                                // carried over, since the zip64 record has no
                                                // comment field.
                                                record = CentralDirectoryEnd(entryCount, centralDirectoryOffset, commentByteCount)
                                            }
                                        }
                                    }
                                }
                                val entries = ArrayList<CentralDirectoryEntry>()
                                BufferedByteSource(handle.source(record.centralDirectoryOffset)).use { source ->
                                    var index = 0L
                                    while (index < record.entryCount) {
                                        val entry = readEntry(source)
                                        // Every local header must start before the central
                                        // directory; an entry pointing at or past it makes the
                                        // whole archive fail.
                                        if (entry.offset >= record.centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Entries rejected by keepPath are left out of the index,
                                        // but they are still read so the source stays aligned on
                                        // the next entry.
                                        if (keepPath(entry.canonicalPath)) {
                                            entries.add(entry)
                                        }
                                        index += 1L
                                    }
                                }
                                // The file system gets the archive path and the system file system
                                // rather than this handle, so the handle is only needed while the
                                // directory is read.
                                ZipArchiveFileSystem(zipPath, systemFileSystem, buildIndex(entries))
                            } catch (e: Throwable) {
                                // On failure the handle is closed, and an error while closing is
                                // attached to the original exception instead of replacing it.
                                try {
                                    handle.close()
                                } catch (closeError: Throwable) {
                                    e.addSuppressed(closeError)
                                }
                                throw e
                            }
                            // On success a failure to close the handle is ignored, because the
                            // index has already been built.
                            try {
                                handle.close()
                            } catch (ignored: Throwable) {
                            }
                            pair = zipFileSystem to ClasspathFileSystem.ROOT
                        }
                    }
                    if (pair != null) {
                        jarRoots.add(pair)
                    }
                }
                // Directory roots come before jar roots in the result.
                fileRoots + jarRoots
            }

            12 -> {
                val it = value as DependencyHolder
                // Reading the lazy value here forces it to be created on first use.
                DependencyWrapper((it.lazyDependency as SynchronizedLazy).value as SharedDependency)
            }

            13 -> {
                val callable = value as Callable<*>
                // Any exception thrown by call() propagates out of invoke.
                callable.call()
            }

            14 -> {
                val it = value as StoreOwner
                createFromOwner(it)
            }

            15 -> {
                val it = value as LifecycleComponent
                it.lifecycle.addObserver(IndexedObserver(0, it))
                Unit
            }

            16 -> {
                val it = value as LocalDatabaseImpl
                LocalDaoImpl(it)
            }

            // Returns value itself unchanged.
            17 -> value

            18 -> {
                val it = value as TypeDescriptorImpl
                descriptorHashCode(it, it.typeParameterDescriptors)
            }

            19 -> {
                val it = value as ArrayList<*>
                (it[0] as ClassifierType).classifier
            }

            20 -> {
                val fragment: Fragment = value as SettingFragment
                // requireActivity throws when the fragment is not attached to an activity.
                SharedPrefs(Objects.requireNonNull(fragment.requireActivity()))
            }

            21 -> {
                val it = value as SharedStatement
                val query = it.createQuery()
                val database = it.database
                // Both checks run before the writable database is opened and the statement
                // compiled.
                database.assertNotMainThread()
                database.assertNotSuspendingTransaction()
                database.openHelper.writableDatabase.compileStatement(query)
            }

            22 -> {
                val it = value as ShowPasswordViewModel
                ShowPasswordAdapter(it)
            }

            23 -> {
                val it = value as SignalsStrengthFragment
                it.logAnalyticsEvent("signal_strength_test_again")
                val context = it.requireContext()
                // Both conditions must hold: Wi-Fi must be switched on and the active network must
                // have a Wi-Fi or cellular transport.
                val wifiManager = context.applicationContext.getSystemService("wifi") as WifiManager
                if (wifiManager.isWifiEnabled) {
                    val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    if (network != null) {
                        val capabilities = connectivityManager.getNetworkCapabilities(network)
                        if (capabilities != null &&
                            (
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                )
                        ) {
                            it.isTestCompleted = false
                            val wifiInfo = it.wifiInfo
                            // With no stored Wi-Fi info nothing is reset or started, but the
                            // screen is still kept open.
                            if (wifiInfo != null) {
                                it.binding.apply {
                                    (tvBottomCh as TextView).setText("___")
                                    (tvCenterFr as TextView).setText("___")
                                    (tvChannelWidth as TextView).setText("___")
                                    (tvPrimaryCh as TextView).setText("___")
                                    (tvRssi as TextView).setText("___")
                                    (tvWifiState as TextView).setText("___")
                                    speedTxt.setText(" ")
                                    (suggestion as ImageView).setVisibility(8)
                                    (progressBar as ScArcGauge).setVisibility(0)
                                }
                                it.startSignalTest(wifiInfo)
                            }
                            return Unit
                        }
                    }
                }
                // No usable connection: leave the signal strength screen
                val backStackEntry = navControllerOf(it).backStack.currentEntry()
                // The pop only happens while the signal strength screen is the current
                // destination, so a user who has already navigated away is not moved. Passing
                // false keeps mainFragment on the stack.
                if (backStackEntry != null && backStackEntry.destination.id == R.id.signalsStrengthFragment) {
                    navControllerOf(it).popBackStack(R.id.mainFragment, false)
                }
                Unit
            }

            24 -> {
                val it = value as SpeedtestViewModel
                IndexedCallback(4, it)
            }

            25 -> {
                val it = value as V2
                V2.a(it)
            }

            26 -> {
                val it = value as StoreLookup
                val store = it.store as ModelStore?
                val model: DefaultStoredModel
                // With a store the model is cached by key, so repeated lookups with the same key
                // return the same instance. Without a store a fresh model is returned each time
                // and is not kept.
                if (store != null) {
                    val key = it.key as String
                    val models = store.models
                    var stored = models[key]
                    if (stored == null) {
                        stored = DefaultStoredModel()
                        models[key] = stored
                    }
                    model = (stored as StoredModel) as DefaultStoredModel
                } else {
                    model = DefaultStoredModel()
                }
                model
            }

            27 -> {
                val fragment: Fragment = value as WIFINetworksFragment
                SharedPrefs(Objects.requireNonNull(fragment.requireActivity()))
            }

            28 -> {
                val it = value as WhoIsUsingWifiViewModel
                WhoIsUsingWifiAdapter(it)
            }

            else -> {
                val it = value as WifiDetailViewModel
                WifiDetailAdapter(it)
            }
        }
    }
}
