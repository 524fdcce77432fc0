/*
 * Drives the ping feature end to end under Robolectric. Each test marks the user as returning with
 * location granted, launches MainActivity, goes to home, taps the ping button, then works the
 * input and result screens. Real pings run on background threads, so each wait idles the main
 * looper in virtual time, sleeps briefly in real time, and stops at a wall-clock deadline.
 * Navigation is checked through the main nav host's NavController, and statistics are read back as
 * text from the result screen's views.
 */
package com.obbetor.wifianalyzer.pingtest

import android.Manifest
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.google.firebase.FirebaseApp
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.data.PingServer
import com.obbetor.wifianalyzer.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Ping from home: the input screen, the result screen's live pings, statistics, chart and stop. */
@RunWith(RobolectricTestRunner::class)
class PingTest {

    /**
     * The Robolectric application that the helpers use for preferences, permissions and the launch
     * intent.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Clears FirebaseApp's static instance registry so the next test's application can set up
        // Firebase again.
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * Advances the main looper's virtual clock by the given milliseconds and runs every task due
     * in that span; no real time passes.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun nav(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

    /** A returning user with location: splash → main; home by the NavController (HomeHubTest walks the click path from main); then home's ping button. */
    private fun openPingScreen(): FragmentActivity {
        // A true first_launch is what the app treats as a returning user, so start does not wait
        // on the splash's Start button.
        app.getSharedPreferences("wifiPref", Context.MODE_PRIVATE).edit().putBoolean("first_launch", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup().get()
        // Twenty virtual seconds let the splash run out before the destination is checked.
        idle(20_000)
        assertEquals(R.id.mainFragment, nav(activity).currentDestination?.id)
        // Home is reached by navigating directly rather than by tapping a tab.
        nav(activity).navigate(R.id.homeFragment)
        idle(1_000)
        activity.findViewById<View>(R.id.btn_ping_test).performClick()
        idle(1_000)
        assertEquals(R.id.frg_ping_test, nav(activity).currentDestination?.id)
        return activity
    }

    /**
     * Types the host, taps run and expects the result screen within half a virtual second; the
     * pings themselves keep running after this returns.
     */
    private fun run(activity: FragmentActivity, host: String) {
        activity.findViewById<EditText>(R.id.et_ping_address).setText(host)
        activity.findViewById<View>(R.id.tv_run_now).performClick()
        idle(500)
        assertEquals(R.id.frg_ping_test_result, nav(activity).currentDestination?.id)
    }

    private fun text(activity: FragmentActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Idles the main looper while the real pings run on IO threads, until the statistics show or time runs out. */
    private fun awaitResults(activity: FragmentActivity) {
        // The deadline is wall-clock time, because idle only moves the virtual clock while the
        // pings need real time on their threads.
        val end = System.currentTimeMillis() + 60_000
        // Packet loss ending in "%" is the sign that the statistics are written; on timeout the
        // loop just exits and the caller's assertions fail instead.
        while (!text(activity, R.id.tv_packet_loss).endsWith("%") && System.currentTimeMillis() < end) {
            idle(100)
            // Yields real time so the IO threads can finish a ping between looper passes.
            Thread.sleep(20)
        }
    }

    @Test
    fun pingingLocalhostFromHomeShowsMeasuredStatisticsAndTheChart() {
        val activity = openPingScreen()
        run(activity, "127.0.0.1")
        assertEquals("127.0.0.1", text(activity, R.id.tv_target_host))
        awaitResults(activity)
        assertEquals("0%", text(activity, R.id.tv_packet_loss))
        for (id in listOf(R.id.tv_minimum, R.id.tv_average, R.id.tv_maximum, R.id.tv_std_dev)) {
            // Each statistic must be digits or points followed by "ms", for example "0.05ms"; the
            // shown value doubles as the failure message.
            assertTrue(text(activity, id), Regex("[0-9.]+ms").matches(text(activity, id)))
        }
        assertTrue(activity.findViewById<LineChart>(R.id.graph_view).data.entryCount > 0)
        // The play label going back to Start shows that the run finished on its own.
        assertEquals(activity.getString(R.string.start), text(activity, R.id.tv_play))
    }

    @Test
    fun anEmptyHostIsPingedAsNothingAndCountsAllAsLoss() {
        val activity = openPingScreen()
        // For a whitespace-only entry the target header shows an empty string, so the entry is
        // trimmed before use.
        run(activity, "   ")
        assertEquals("", text(activity, R.id.tv_target_host))
        awaitResults(activity)
        assertEquals("100%", text(activity, R.id.tv_packet_loss))
        // With every packet lost, the maximum falls back to "0ms".
        assertEquals("0ms", text(activity, R.id.tv_maximum))
    }

    @Test
    fun aStoredServerPickedFromTheListIsTheHostPinged() {
        val activity = openPingScreen()
        // The ping input fragment is the nav host's primary navigation fragment; its db is used to
        // seed a server row.
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            .childFragmentManager.primaryNavigationFragment as PingTestFragment
        // The insert runs on its own thread and is joined, so the row is stored before the list is
        // polled.
        Thread { screen.db.getServerDao().insertServer(PingServer("local", "http://www.localhost/", 0, 0, 0, "0%", 0.0, false)) }
            .apply { start(); join() }
        val list = activity.findViewById<RecyclerView>(R.id.rv_servers)
        val end = System.currentTimeMillis() + 10_000
        // Polls until the list has laid out at least one row, for at most ten wall-clock seconds.
        while (list.childCount == 0 && System.currentTimeMillis() < end) { idle(100); Thread.sleep(20) }
        assertEquals("localhost", list.getChildAt(0).findViewById<TextView>(R.id.host_ip).text.toString())
        list.getChildAt(0).performClick()
        idle(500)
        assertEquals(R.id.frg_ping_test_result, nav(activity).currentDestination?.id)
        assertEquals("localhost", text(activity, R.id.tv_target_host))
    }

    /** Starts a run on 127.0.0.1 and waits until its progress reaches the second ping. */
    private fun runToTheSecondPing(activity: FragmentActivity): ProgressBar {
        run(activity, "127.0.0.1")
        val progress = activity.findViewById<ProgressBar>(R.id.play_progress)
        val end = System.currentTimeMillis() + 20_000
        // Progress counts the pings done; reaching 2 means the run is under way but not yet
        // finished.
        while (progress.progress < 2 && System.currentTimeMillis() < end) { idle(100); Thread.sleep(20) }
        return progress
    }

    @Test
    fun stopEndsTheRepeats() {
        val activity = openPingScreen()
        val progress = runToTheSecondPing(activity)
        activity.findViewById<View>(R.id.btn_start_stop).performClick()
        idle(100)
        // The progress read just after the stop is the value that must stay fixed.
        val stoppedAt = progress.progress
        assertEquals(activity.getString(R.string.start), text(activity, R.id.tv_play))
        // Thirty rounds of half a virtual second plus real sleeps give the repeats ample chance to
        // continue if the stop had not held.
        repeat(30) { idle(500); Thread.sleep(20) }
        assertEquals(stoppedAt, progress.progress)
        // No statistics appear, since the run never completed.
        assertTrue(!text(activity, R.id.tv_packet_loss).endsWith("%"))
    }

    @Test
    fun restartingMidRunEndsInTheNewRunsResultsAlone() {
        val activity = openPingScreen()
        runToTheSecondPing(activity)
        // The back arrow is pressed while the first run is still pinging.
        activity.findViewById<View>(R.id.backArrow).performClick()
        awaitResults(activity)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            .childFragmentManager.primaryNavigationFragment as PingResultFragment
        // Exactly 10 results are expected, so pings left over from the first run must not be added
        // to this screen's list.
        assertEquals(10, screen.pingResults.size)
    }

    @Test
    fun infoReplacesTheInputPanelAndItsBackBringsItBack() {
        val activity = openPingScreen()
        activity.findViewById<View>(R.id.iv_info).performClick()
        idle(100)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_ping_info).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_ping).visibility)
        activity.findViewById<View>(R.id.iv_info_back).performClick()
        idle(100)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_ping).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_ping_info).visibility)
    }
}
