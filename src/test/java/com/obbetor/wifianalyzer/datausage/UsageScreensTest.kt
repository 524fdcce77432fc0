/*
 * setUp installs two apps with fixed uids and registers a proxied network stats service. That
 * service answers per-uid history from the buckets table and refuses it without usage access.
 * setUp also records foreground sessions in the UsageStatsManager shadow. Each test sets the
 * usage-access mode, reaches home through startHome(), opens a screen by its home button and
 * compares shown texts, chart values or list rows with sums of that data. WiFi traffic belongs
 * only to Alpha and mobile traffic only to Beta, so per-app and per-network totals can be told
 * apart.
 */
package com.obbetor.wifianalyzer.datausage

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.INetworkStatsService
import android.net.INetworkStatsSession
import android.net.NetworkStatsHistory
import android.net.NetworkTemplate
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.google.firebase.FirebaseApp
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.appsusage.AppsUsageFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.shadows.ShadowTrafficStats
import org.robolectric.shadows.ShadowUsageStatsManager
import java.lang.reflect.Proxy
import java.time.Duration

/** Data usage, apps usage, battery usage and the daily report, from the app's start, over shadowed usage data. */
@RunWith(RobolectricTestRunner::class)
class UsageScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    private val now = System.currentTimeMillis()
    private val hour = 3_600_000L
    /**
     * One MB here is 1,048,576 bytes, the unit the screens are compared in.
     */
    private val mb = 1024L * 1024L
    private lateinit var controller: ActivityController<MainActivity>

    /** Network stats per (uid, template match rule): hours ago, MB received, MB sent. */
    private val buckets = mapOf(
        (ALPHA to NetworkTemplate.MATCH_WIFI) to listOf(bucket(2, 3, 1), bucket(72, 10, 0), bucket(480, 100, 0), bucket(960, 1000, 0)),
        (BETA to NetworkTemplate.MATCH_MOBILE) to listOf(bucket(2, 2, 0), bucket(72, 0, 20), bucket(480, 200, 0)),
    )

    /**
     * The Entry arguments are bucket start, active time, rx bytes, rx packets, tx bytes, tx
     * packets and operations; only the start and the byte counts are set.
     */
    private fun bucket(hoursAgo: Long, rx: Long, tx: Long) =
        NetworkStatsHistory.Entry(now - hoursAgo * hour, 0, rx * mb, 0, tx * mb, 0, 0)

    /**
     * The reflected static collection of AppCompat delegates survives between tests, so clearing
     * it drops delegates of activities from earlier tests.
     */
    @Before
    fun setUp() {
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        install("com.alpha.app", "Alpha", ALPHA)
        install("com.beta.app", "Beta", BETA)
        // The platform's stats service, answering the uid queries from the buckets above inside the asked interval; without usage access it refuses them.
        val session = proxy<INetworkStatsSession> { name, args ->
            if (name != "getHistoryIntervalForUid") return@proxy null
            // The mode is checked on every query, so a usageAccess() change takes effect on the
            // next load without rebuilding the proxy.
            if (app.getSystemService(AppOpsManager::class.java).unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName) != AppOpsManager.MODE_ALLOWED)
                throw SecurityException("Network stats history of uid ${args[1]} is forbidden")
            // args[0] is the template and args[1] the uid. The key picks one bucket list, and any
            // other pair gets none.
            val key = args[1] as Int to (args[0] as NetworkTemplate).matchRule
            // Builds one-hour buckets with room for 4 entries. Only entries starting within
            // [args[5], args[6]) are added, so the end is excluded.
            NetworkStatsHistory.Builder(hour, 4).apply {
                buckets[key].orEmpty().filter { it.bucketStart >= args[5] as Long && it.bucketStart < args[6] as Long }.forEach { addEntry(it) }
            }.build()
        }
        // Every other method of the service answers null.
        val service = proxy<INetworkStatsService> { name, _ -> if (name == "openSessionForUsageStats") session else null }
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService::class.java, service)
        // Foreground time today: Alpha 60 min, Beta 30 min, until a minute ago.
        for ((pkg, minutes) in listOf("com.alpha.app" to 60L, "com.beta.app" to 30L)) use(pkg, now - (minutes + 1) * 60_000, now - 60_000)
    }

    /** A foreground session as the platform records it: resume and pause events, and a usage record spanning it. */
    private fun use(pkg: String, from: Long, to: Long) = shadowOf(app.getSystemService(UsageStatsManager::class.java)).run {
        // Resume at from and pause at to. The usage record's foreground total is to - from, for
        // example 60 minutes for Alpha.
        addEvent(pkg, from, UsageEvents.Event.ACTIVITY_RESUMED)
        addEvent(pkg, to, UsageEvents.Event.ACTIVITY_PAUSED)
        addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
            .setPackageName(pkg).setFirstTimeStamp(from).setLastTimeStamp(to).setTotalTimeInForeground(to - from).build())
    }

    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    /**
     * The version defaults to 1.0; Gamma passes null.
     */
    private fun install(pkg: String, label: String, uid: Int, version: String? = "1.0") = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = pkg
        versionName = version
        applicationInfo = ApplicationInfo().apply { packageName = pkg; this.uid = uid; nonLocalizedLabel = label }
    })

    /**
     * Calls without arguments arrive with null args, which are replaced by an empty array.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args ?: arrayOf()) } as T

    /**
     * Sets the same op, uid and package that the proxied service checks.
     */
    private fun usageAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, mode)

    /**
     * Advances looper time in whole seconds. settle() runs 30 rounds of a 100 ms real sleep plus 1
     * s of this, which is 3 s of wall time and 30 s of looper time.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Waits for loads that run on background dispatchers and post back to the main thread. */
    private fun settle() = repeat(30) { Thread.sleep(100); idle(1) }

    private fun nav(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

    /** A returning user with location reaches mainFragment by the splash; home is where permission and onboarding end. */
    private fun startHome(): MainActivity {
        // The flag is written before launch.
        app.getSharedPreferences("wifiPref", Context.MODE_PRIVATE).edit().putBoolean("first_launch", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val activity = controller.get()
        // 20 s of looper time pass before the jump straight to homeFragment.
        idle(20)
        nav(activity).navigate(R.id.homeFragment)
        idle(2)
        return activity
    }

    private fun open(activity: MainActivity, button: Int, destination: Int) {
        activity.findViewById<View>(button).performClick()
        settle()
        assertEquals(destination, nav(activity).currentDestination?.id)
    }

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Scrolls each position into view and idles so its holder is bound, then joins the given
     * views' texts with spaces, for example "Beta 222.00 MB".
     */
    private fun rows(list: RecyclerView, vararg ids: Int) = (0 until list.adapter!!.itemCount).map { i ->
        list.scrollToPosition(i)
        idle(1)
        ids.joinToString(" ") { list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun dataUsageSumsEachRangeSplitIntoWifiAndMobile() {
        usageAccess(AppOpsManager.MODE_ALLOWED)
        val activity = startHome()
        open(activity, R.id.btn_data_usage, R.id.frg_data_usage)
        val mbs = " " + activity.getString(R.string.mbs)
        fun shown() = listOf(text(activity, R.id.tv_total_usage), text(activity, R.id.tv_wifi), text(activity, R.id.tv_data))
        // Default range: WiFi 114 is Alpha's 4 + 10 + 100, mobile 222 is Beta's 2 + 20 + 200, and
        // the total is 336. Alpha's 960-hour bucket falls outside it.
        assertEquals(listOf("336.00$mbs", "114.00$mbs", "222.00$mbs"), shown())
        // The line chart plots the live traffic rates in its three series.
        val chart = activity.findViewById<LineChart>(R.id.graph_view).data
        // The labels are deduplicated in order, so each series label counts once.
        assertEquals(listOf(R.string.total_usage, R.string.wifi_usage, R.string.network_usage).map(activity::getString), chart.dataSets.map { it.label }.distinct())
        // Today takes only the 2-hour buckets: 4 + 2 = 6. Seven days adds the 72-hour ones: 14
        // WiFi and 22 mobile, 36 in all.
        for ((item, expected) in listOf(R.id.today to listOf("6.00$mbs", "4.00$mbs", "2.00$mbs"), R.id.seven_day to listOf("36.00$mbs", "14.00$mbs", "22.00$mbs"))) {
            activity.findViewById<View>(R.id.tv_days).performClick()
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            // The popup's listener is called directly with the chosen menu item.
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
            settle()
            assertEquals(expected, shown())
        }
    }

    @Test
    fun theLiveChartPlotsRatesUnderAKilobyteAndPollsOnlyWhileTheScreenIsResumed() {
        // This is the baseline count before the screen takes its first sample.
        ShadowTrafficStats.setTotalRxBytes(1_000_000)
        usageAccess(AppOpsManager.MODE_ALLOWED)
        val activity = startHome()
        open(activity, R.id.btn_data_usage, R.id.frg_data_usage)
        // 1000 bytes come in between two samples, 1.5 s or more apart: under 1 KB/s.
        ShadowTrafficStats.setTotalRxBytes(1_001_000)
        settle()
        fun rates() = activity.findViewById<LineChart>(R.id.graph_view).data.getDataSetByIndex(0).let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } }
        // The maximum lies above 0 and below 1, so fractional rates are plotted rather than
        // rounded down.
        assertTrue(rates().toString(), rates().max() > 0f && rates().max() < 1f)
        controller.pause()
        // These are the points plotted up to the pause; settling while paused must add none.
        val points = rates().size
        settle()
        assertEquals(points, rates().size)
        controller.resume()
        settle()
        // Resuming starts the sampling again.
        assertTrue(rates().size > points)
    }

    @Test
    fun appsWithoutAVersionNameOrUninstalledSinceTheStartHideNoOtherApp() {
        usageAccess(AppOpsManager.MODE_ALLOWED)
        // Gamma, which has no version name, is read before Beta.
        shadowOf(app.packageManager).removePackage("com.beta.app")
        install("com.gamma.app", "Gamma", GAMMA, version = null)
        install("com.beta.app", "Beta", BETA)
        val activity = startHome()
        // Alpha is uninstalled after the app has read the installed apps.
        shadowOf(app.packageManager).removePackage("com.alpha.app")
        open(activity, R.id.btn_data_usage, R.id.frg_data_usage)
        val mbs = " " + activity.getString(R.string.mbs)
        // Only Beta's 222 MB is counted. Alpha's 114 MB of WiFi went with Alpha, and Gamma has no
        // buckets.
        assertEquals(listOf("222.00$mbs", "0.00$mbs", "222.00$mbs"), listOf(R.id.tv_total_usage, R.id.tv_wifi, R.id.tv_data).map { text(activity, it) })
        // Returns to home without popping home itself.
        nav(activity).popBackStack(R.id.homeFragment, false)
        settle()
        open(activity, R.id.btn_App_usage, R.id.frg_apps_usage)
        // Beta heads the list even though Gamma is read first.
        assertEquals(listOf("Beta 222.00 MB"), rows(activity.findViewById(R.id.recyclerview), R.id.app_name, R.id.tv_usage).take(1))
        nav(activity).navigate(R.id.frg_daily_report)
        settle()
        assertEquals(listOf("Beta 222.00 MB"), rows(activity.findViewById(R.id.recyclerview_data_usage), R.id.app_name, R.id.tv_usage).take(1))
    }

    @Test
    fun appsUsageListsTheAppsOnReturnFromGrantingUsageAccess() {
        usageAccess(AppOpsManager.MODE_IGNORED)
        val activity = startHome()
        open(activity, R.id.btn_App_usage, R.id.frg_apps_usage)
        activity.findViewById<View>(R.id.btn_usage_stat_permission).performClick()
        // This is the usage-access settings screen, started for a result.
        val settings = shadowOf(activity).nextStartedActivityForResult
        // The settings screen covers the app while the user grants access; its result comes before the app resumes.
        controller.pause().stop()
        usageAccess(AppOpsManager.MODE_ALLOWED)
        // The result is delivered while the activity is stopped, after access has been granted.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null)
        controller.restart().resume()
        settle()
        // After resume, the list holds both apps over the default range, largest first.
        assertEquals(listOf("Beta 222.00 MB", "Alpha 114.00 MB"), rows(activity.findViewById(R.id.recyclerview), R.id.app_name, R.id.tv_usage).take(2))
    }

    @Test
    fun appsUsageListsBothAppsForTheChosenRangeLargestFirst() {
        usageAccess(AppOpsManager.MODE_ALLOWED)
        val activity = startHome()
        open(activity, R.id.btn_App_usage, R.id.frg_apps_usage)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(listOf("Beta 222.00 MB", "Alpha 114.00 MB"), rows(list, R.id.app_name, R.id.tv_usage).take(2))
        // Today Alpha used more than Beta.
        activity.findViewById<View>(R.id.tv_days).performClick()
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager
            .primaryNavigationFragment as AppsUsageFragment).popUp.contentView.findViewById<View>(R.id.today).performClick()
        settle()
        // Today Alpha has 3 + 1 MB and Beta 2 MB, so Alpha leads.
        assertEquals(listOf("Alpha 4.00 MB", "Beta 2.00 MB"), rows(list, R.id.app_name, R.id.tv_usage).take(2))
    }

    @Test
    fun batteryUsageChartsAndListsTheForegroundTimeAndNewUsageOnTheNextVisit() {
        usageAccess(AppOpsManager.MODE_ALLOWED)
        val activity = startHome()
        open(activity, R.id.btn_battery_usage, R.id.frg_battery_usage)
        fun bars() = activity.findViewById<BarChart>(R.id.barChart).data.getDataSetByIndex(0).let { set -> (0 until set.entryCount).map { set.getEntryForIndex(it).y } }
        // Eight 3-hour slots; the last one holds the 90 minutes: 50 %. Empty slots show 0.3.
        assertEquals(listOf(0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 50f), bars())
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview)
        // The percentages are shares of the 90 minutes: 60/90 = 66.7 % and 30/90 = 33.3 %.
        assertEquals(listOf("Alpha 1h 0m 66.7%", "Beta 30m 33.3%"), rows(list, R.id.app_name, R.id.tv_total_time, R.id.tv_percentage))
        // An hour of Beta across the slots' boundary 3 hours ago; the next visit charts half of it in each slot.
        use("com.beta.app", now - 3 * hour - 30 * 60_000, now - 3 * hour + 30 * 60_000)
        // Leaving and opening the screen again reloads its data, now including the new session.
        nav(activity).popBackStack()
        settle()
        // On this visit the last slot holds 90 + 30 = 120 of its 180 minutes, 120/1.8 = 66.7 %,
        // and the slot before holds 30/1.8 = 16.7 %. The divisor 1.8 is 180 minutes over 100.
        open(activity, R.id.btn_battery_usage, R.id.frg_battery_usage)
        // (Within half a point: the app's clock has run on by the screens' waits.)
        assertArrayEquals(floatArrayOf(0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 0.3f, 30 / 1.8f, 120 / 1.8f), bars().toFloatArray(), 0.5f)
    }

    @Test
    fun theDailyReportListsTodaysTimeAndTheMonthsDataPerApp() {
        usageAccess(AppOpsManager.MODE_ALLOWED)
        val activity = startHome()
        // Nothing in the code opens the daily report (Constants.isOpenedReport is only ever cleared).
        nav(activity).navigate(R.id.frg_daily_report)
        settle()
        // Today's foreground time per app, as in the battery list.
        assertEquals(listOf("Alpha 1h 0m", "Beta 30m"), rows(activity.findViewById<RecyclerView>(R.id.recyclerview_battery), R.id.app_name, R.id.tv_total_time))
        // Data per app over the default range, as on the apps usage screen.
        assertEquals(listOf("Beta 222.00 MB", "Alpha 114.00 MB"), rows(activity.findViewById<RecyclerView>(R.id.recyclerview_data_usage), R.id.app_name, R.id.tv_usage).take(2))
    }

    @Test
    fun withoutUsageAccessEachScreenShowsItsGate() {
        usageAccess(AppOpsManager.MODE_IGNORED)
        val activity = startHome()
        // Data usage asks in a sheet. Its load, which the platform refuses, counts as no data (shown in place of the error panel).
        open(activity, R.id.btn_data_usage, R.id.frg_data_usage)
        val sheet = ShadowDialog.getLatestDialog()
        // The sheet is the latest dialog, and its heading identifies it as the data-usage request.
        assertEquals(activity.getString(R.string.datausage_permission_heading), sheet.findViewById<TextView>(R.id.tvPermissionHeading).text.toString())
        assertTrue(sheet.isShowing)
        // The refused load shows as 0.00 MB rather than as an error.
        assertEquals("0.00 " + activity.getString(R.string.mbs), text(activity, R.id.tv_total_usage))
        sheet.findViewById<View>(R.id.tvAllowPermission).performClick()
        // Allow starts the usage access settings screen for a result.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)

        // A button of 0 marks the daily report, which has no home button and is reached by
        // navigating directly.
        for ((button, destination) in listOf(R.id.btn_battery_usage to R.id.frg_battery_usage, R.id.btn_App_usage to R.id.frg_apps_usage, 0 to R.id.frg_daily_report)) {
            nav(activity).popBackStack(R.id.homeFragment, false)
            settle()
            if (button == 0) nav(activity).navigate(destination).also { settle() } else open(activity, button, destination)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_error).visibility)
            // The daily report's list has its own id; isShown is false when the list or any parent
            // is not visible.
            assertTrue(activity.findViewById<RecyclerView>(if (button == 0) R.id.recyclerview_data_usage else R.id.recyclerview).isShown.not())
        }
    }

    private companion object {
        /**
         * Fixed uids in the application range; they key the buckets and the installed apps'
         * ApplicationInfo.uid.
         */
        const val ALPHA = 10101
        const val BETA = 10102
        const val GAMMA = 10103
    }
}
