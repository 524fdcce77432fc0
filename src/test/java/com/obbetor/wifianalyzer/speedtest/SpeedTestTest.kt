/*
 * Runs the speed test from home's button against a local SpeedTestServer, whose base URL is
 * written into the default preferences before launch. openSpeedTest prepares a returning user with
 * location, launches MainActivity, selects the home tab and taps the speed-test tile. It returns
 * the ActivityController so that tests can also pause and resume the activity. The measurement
 * runs off the main thread, so waitFor alternates virtual looper time with real sleeps until a
 * view state shows the end.
 */
package com.obbetor.wifianalyzer.speedtest

import android.Manifest
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.speedtest.ui.SpeedtestFragment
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
import org.robolectric.android.controller.ActivityController
import speedtestserver.SpeedTestServer
import java.time.Duration

/** The speed test from home's button, against the loopback speed-test server. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by the tests that start a server so tearDown can stop it; it stays null in the grade
     * test.
     */
    private var server: SpeedTestServer? = null

    @After
    fun tearDown() {
        // Stops the server even when an assertion failed, so it does not outlive the test.
        server?.stop()
        FirebaseApp.clearInstancesForTest()
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun nav(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

    /** A returning user with location, the app pointed at [url]: start, home tab, speed-test button. */
    private fun openSpeedTest(url: String): ActivityController<MainActivity> {
        // The app reads the server address from this default-preferences key, which sends its
        // requests to the test server.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("speedtest_server_url", url).commit()
        app.getSharedPreferences("wifiPref", Context.MODE_PRIVATE).edit().putBoolean("first_launch", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        idle(20_000)
        // Home is reached through the bottom navigation's selected item, the same route a tab tap
        // takes.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.homeFragment
        idle(1_000)
        assertEquals(R.id.homeFragment, nav(activity).currentDestination?.id)
        // imageView5 is the home tile that opens the speed test.
        activity.findViewById<View>(R.id.imageView5).performClick()
        idle(1_000)
        assertEquals(R.id.speedtestFragment, nav(activity).currentDestination?.id)
        // Returns the controller rather than the activity so that lifecycle calls stay possible.
        return controller
    }

    /** Runs the looper (the test itself runs on IO threads) until [done] or 60 s pass. */
    private fun waitFor(done: () -> Boolean) {
        // The deadline is wall-clock time because idle only advances virtual time, while the
        // measurement threads need real time.
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            idle(200)
            Thread.sleep(50)
        }
        // After the condition holds, or the minute runs out, 1.5 more virtual seconds let updates
        // posted after the trigger reach the views.
        idle(1_500)
    }

    /**
     * Parses a displayed speed, turning a decimal comma into a point so that "12,5" reads as 12.5;
     * non-numeric text throws NumberFormatException.
     */
    private fun number(activity: FragmentActivity, id: Int) =
        activity.findViewById<TextView>(id).text.toString().replace(',', '.').toDouble()

    @Test
    fun speedTestFromHomeShowsMeasuredPingDownloadUploadAndTheResultPanel() {
        server = SpeedTestServer.start(0)
        val activity = openSpeedTest(server!!.baseUrl).get()
        // The wait keys on the finished panel rather than on a number, so it does not depend on
        // how fast the loopback link is.
        waitFor { activity.findViewById<View>(R.id.group_finished).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.group_finished).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.test_again_btn).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.container_error).visibility)
        val download = number(activity, R.id.txt_speeddownload)
        val upload = number(activity, R.id.txt_speedupload)
        assertTrue("download $download", download > 0.0)
        assertTrue("upload $upload", upload > 0.0)
        // Ping shows as whole milliseconds followed by " ms", for example "3 ms".
        assertTrue(activity.findViewById<TextView>(R.id.txt_ping).text.matches(Regex("\\d+ ms")))
        assertEquals("0%", activity.findViewById<TextView>(R.id.txt_loss).text.toString())
        // gradeOf returns a pair whose first part is a string resource id; the label shown must
        // match the grade of the measured download.
        val grade = activity.getString(SpeedtestFragment.gradeOf(download).first)
        assertEquals(grade, activity.findViewById<TextView>(R.id.txt_speedtype).text.toString())
    }

    @Test
    fun testAgainShowsTheRerunsPingJitterAndLoss() {
        server = SpeedTestServer.start(0)
        val activity = openSpeedTest(server!!.baseUrl).get()
        waitFor { activity.findViewById<View>(R.id.test_again_btn).visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.test_again_btn).performClick()
        waitFor { activity.findViewById<View>(R.id.test_again_btn).visibility == View.VISIBLE }

        val latency = listOf(R.id.txt_ping, R.id.txt_jitter, R.id.txt_loss).map { activity.findViewById<TextView>(it).text.toString() }
        // Ping, jitter and loss are joined with spaces, for example "4 ms 1 ms 0%", and matched as
        // one string; the list itself is the failure message.
        assertTrue(latency.toString(), Regex("\\d+ ms \\d+ ms 0%").matches(latency.joinToString(" ")))
    }

    @Test
    fun stoppedServerShowsTheErrorPanelInsteadOfAResult() {
        // Starting the server and stopping it at once leaves a base URL with nothing listening, so
        // every request fails.
        val stopped = SpeedTestServer.start(0).also { it.stop() }
        val activity = openSpeedTest(stopped.baseUrl).get()
        waitFor { activity.findViewById<View>(R.id.container_error).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.container_error).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.group_finished).visibility)
        // Upload keeps its initial "0.0" because the run never reaches it.
        assertEquals("0.0", activity.findViewById<TextView>(R.id.txt_speedupload).text.toString())
    }

    @Test
    fun losingLocationWhileOnTheSpeedTestGoesToThePermissionScreen() {
        server = SpeedTestServer.start(0)
        val controller = openSpeedTest(server!!.baseUrl)
        // Location is revoked between pause and resume, so the screen finds it missing when it
        // resumes.
        controller.pause()
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        controller.resume()
        idle(1_000)
        assertEquals(R.id.permissionFragment, nav(controller.get()).currentDestination?.id)
    }

    @Test
    fun downloadSpeedGradesBadBelowTenGreatBelowTwentyExcellentFromTwenty() {
        // Local helper that maps a speed to its grade label through gradeOf.
        fun label(speed: Double) = app.getString(SpeedtestFragment.gradeOf(speed).first)
        // Both sides of each bound are tested: 9.99 is bad, 10.0 and 19.99 are great, and 20.0 is
        // excellent, so each lower bound is inclusive.
        assertEquals(app.getString(R.string.txt_speed_bad), label(9.99))
        assertEquals(app.getString(R.string.txt_speed_great), label(10.0))
        assertEquals(app.getString(R.string.txt_speed_great), label(19.99))
        assertEquals(app.getString(R.string.txt_speed_excellent), label(20.0))
    }
}
