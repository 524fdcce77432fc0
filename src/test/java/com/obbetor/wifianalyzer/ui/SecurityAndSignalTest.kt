/*
 * Exercises the security test and the signal meter, both reached from home, with the Wi-Fi
 * connection faked through Robolectric's WifiManager shadow. connect sets the connection info and
 * a matching scan result whose capabilities string decides the encryption. openFromHome prepares a
 * returning user and taps a home tile, and runSecurityTest carries a run through to the result
 * screen. Checks run on IO threads, so waitFor mixes real sleeps with virtual looper time. Result
 * icons are judged by the Lottie composition each row holds, and the signal tests read dBm,
 * channel and percent from the meter's text views.
 */
package com.obbetor.wifianalyzer.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.google.firebase.FirebaseApp
import com.obbetor.wifianalyzer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowWifiManager
import java.time.Duration

/** The security test to its result and the signal meter, from home, on the connection WifiManager reports. */
@RunWith(RobolectricTestRunner::class)
class SecurityAndSignalTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Assigned by openFromHome; tests that pause or resume the activity must call it first.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun tearDown() {
        FirebaseApp.clearInstancesForTest()
    }

    /** Connects to "Home" (BSSID, RSSI -70 unless given, 5180 MHz) whose access point announces the given capabilities. */
    private fun connect(capabilities: String, rssi: Int = -70) {
        // A fresh WifiInfo is filled through its shadow with SSID, BSSID, RSSI, frequency, link
        // speed and network id.
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).apply {
            setSSID("Home"); setBSSID("00:11:22:33:44:55"); setRssi(rssi); setFrequency(5180); setLinkSpeed(300); setNetworkId(1)
        }
        val wifi = shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager)
        wifi.setConnectionInfo(info)
        // The scan result repeats the connection's SSID, BSSID and frequency; only the
        // capabilities string varies between tests, for example "[ESS]" with no WPA entry for an
        // open network.
        wifi.setScanResults(listOf(ShadowScanResult.newInstance("Home", "00:11:22:33:44:55", capabilities, -70, 5180)))
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Lets the IO work run while the main looper serves the screen, until done or 10 s passed. */
    private fun waitFor(done: () -> Boolean) {
        // The deadline is wall-clock time; each round sleeps 50 ms of real time for the IO work,
        // then runs one virtual second of the looper, with no extra idle after the condition
        // holds.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50); idle(1)
        }
    }

    private fun nav(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

    /** A returning user with location reaches home; then taps the home tile. */
    private fun openFromHome(tile: Int, location: Boolean = true): FragmentActivity {
        // A true first_launch and both location permissions route start to main without a tap.
        app.getSharedPreferences("wifiPref", Context.MODE_PRIVATE).edit().putBoolean("first_launch", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        idle(20)
        // Home is reached by direct navigation, and then the tile is tapped.
        nav(activity).navigate(R.id.homeFragment)
        idle(2)
        // When location is false, the permissions are withdrawn after home is reached, so the
        // launch goes as usual and only the tile finds them missing.
        if (!location) shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        activity.findViewById<View>(tile).performClick()
        idle(2)
        return activity
    }

    private fun runSecurityTest(capabilities: String): FragmentActivity {
        connect(capabilities)
        // imageView6 is the home tile that opens the security test.
        val activity = openFromHome(R.id.imageView6)
        assertEquals(R.id.securitytestFragment, nav(activity).currentDestination?.id)
        activity.findViewById<View>(R.id.start_test_btn).performClick()
        // img_status turning visible marks the end of the checks, and the phishing row must then
        // be shown.
        waitFor { activity.findViewById<View>(R.id.img_status).visibility == View.VISIBLE }
        assertTrue(activity.findViewById<View>(R.id.ll_phishingwifi).isShown)
        // On the finished test screen, test_again_btn leads to the result screen, as the next
        // assertion checks.
        activity.findViewById<View>(R.id.test_again_btn).performClick()
        idle(2)
        assertEquals(R.id.securityResultFragment, nav(activity).currentDestination?.id)
        return activity
    }

    /** The result rows that show a cross: each row's icon as the animation it was given draws it. */
    private fun crossedRows(activity: FragmentActivity): List<Int> {
        // Loads the tick and cross animations once; the identity checks below need the views to
        // hold these same composition objects, which the factory's cache hands out per raw
        // resource.
        val (tick, cross) = listOf(R.raw.test_success, R.raw.test_cross).map { LottieCompositionFactory.fromRawResSync(activity, it).value }
        val rows = listOf(R.id.img_success_encryption, R.id.img_success_abnormal, R.id.img_success_dnshihacking,
            R.id.img_success_tamperedpages, R.id.img_success_sslpinning, R.id.img_success_phishingwifi)
        fun icon(row: Int) = activity.findViewById<LottieAnimationView>(row).composition
        // Icons load asynchronously, so the wait lasts until every row has a composition.
        waitFor { rows.all { icon(it) != null } }
        // Every row must hold either the tick or the cross.
        assertTrue(rows.all { icon(it) === tick || icon(it) === cross })
        return rows.filter { icon(it) === cross }
    }

    @Test
    fun wpa2NetworkEndsSecured() {
        val activity = runSecurityTest("[WPA2-PSK-CCMP][ESS]")
        assertEquals(activity.getString(R.string.wifi_secured), activity.findViewById<TextView>(R.id.txt_status).text.toString())
        // A WPA2-PSK network leaves every row ticked and the status reading secured.
        assertEquals(emptyList<Int>(), crossedRows(activity))
    }

    @Test
    fun openNetworkEndsInsecure() {
        val activity = runSecurityTest("[ESS]")
        assertEquals(activity.getString(R.string.wifi_insecured), activity.findViewById<TextView>(R.id.txt_status).text.toString())
        // With only "[ESS]", the encryption row alone is crossed and the status reads insecure.
        assertEquals(listOf(R.id.img_success_encryption), crossedRows(activity))
    }

    @Test
    fun resultScreenWithoutLocationGoesToThePermissionScreen() {
        val activity = runSecurityTest("[ESS]")
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Pausing and resuming makes the result screen face the withdrawn location permissions.
        controller.pause().resume()
        idle(2)
        assertEquals(R.id.permissionFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun toolWithoutLocationAsksForItAndOpensOnTheGrant() {
        connect("[WPA2-PSK-CCMP][ESS]")
        // imageView61 is the home tile for the signal meter, and location is missing when it is
        // tapped.
        val activity = openFromHome(R.id.imageView61, location = false)
        // The tap only requests the permission and does not navigate.
        assertEquals(R.id.homeFragment, nav(activity).currentDestination?.id)
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // Only fine location is granted, and that is enough for the result callback to open the
        // meter.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
        idle(2)
        assertEquals(R.id.signalsStrengthFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun stopHaltsTheChecks() {
        connect("[ESS]")
        val activity = openFromHome(R.id.imageView6)
        activity.findViewById<View>(R.id.start_test_btn).performClick()
        activity.findViewById<View>(R.id.container_btn_stop).performClick()
        // Real time lets the stopped IO work reach any point where it would touch the views, and
        // the idle then delivers whatever was posted.
        Thread.sleep(2500); idle(2)
        assertFalse(activity.findViewById<View>(R.id.ll_phishingwifi).isShown)
        assertFalse(activity.findViewById<View>(R.id.img_status).isShown)
        assertTrue(activity.findViewById<View>(R.id.start_test_btn).isShown)
    }

    @Test
    fun startWithoutAConnectionStaysOnTheStartButton() {
        // No connect call is made, so this test sets up no connection on the shadow WifiManager.
        val activity = openFromHome(R.id.imageView6)
        activity.findViewById<View>(R.id.start_test_btn).performClick()
        // The click leaves the start button showing and the stop button hidden.
        assertTrue(activity.findViewById<View>(R.id.start_test_btn).isShown)
        assertFalse(activity.findViewById<View>(R.id.container_btn_stop).isShown)
    }

    @Test
    fun signalMeterShowsPercentDbmAndChannelOfTheConnection() {
        connect("[WPA2-PSK-CCMP][ESS]")
        // Set before the tile is opened, so the first measurement already uses this fraction.
        ShadowWifiManager.setSignalLevelInPercent(0.5f)
        val activity = openFromHome(R.id.imageView61)
        assertEquals(R.id.signalsStrengthFragment, nav(activity).currentDestination?.id)
        waitFor { activity.findViewById<TextView>(R.id.txt_channel).text.isNotEmpty() && activity.findViewById<View>(R.id.complete_tick).isShown }
        assertEquals("-70 dBm", activity.findViewById<TextView>(R.id.txt_strength).text.toString())
        // 5180 MHz is 5 GHz channel 36, since (5180 - 5000) / 5 = 36.
        assertEquals("36", activity.findViewById<TextView>(R.id.txt_channel).text.toString())
        // Robolectric's calculateSignalLevel ignores the RSSI and gives the set fraction of the levels: 0.5 * 39 -> 19 of 40, i.e. 47.5 %.
        assertEquals("47%", activity.findViewById<TextView>(R.id.txt_strengthpercent).text.toString())
        assertEquals("Home", activity.findViewById<TextView>(R.id.txt_hotspot_name).text.toString())
    }

    @Test
    fun signalMeterTakesTheNewReadingWhenTheRssiChanges() {
        // The first reading is -58 dBm, with the level fraction at 0.9.
        connect("[WPA2-PSK-CCMP][ESS]", -58)
        ShadowWifiManager.setSignalLevelInPercent(0.9f)
        val activity = openFromHome(R.id.imageView61)
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        waitFor { activity.findViewById<View>(R.id.complete_tick).isShown }
        assertEquals("-58 dBm", text(R.id.txt_strength))
        // The connection weakens and the platform says so; the open screen shows it, and test again measures it.
        connect("[WPA2-PSK-CCMP][ESS]", -83)
        ShadowWifiManager.setSignalLevelInPercent(0.35f)
        // The broadcast is the platform's signal-change notice; the open screen rereads the
        // connection and shows -83 dBm without a rerun.
        app.sendBroadcast(Intent(WifiManager.RSSI_CHANGED_ACTION))
        waitFor { text(R.id.txt_strength) == "-83 dBm" }
        assertEquals("-83 dBm", text(R.id.txt_strength))
        activity.findViewById<View>(R.id.test_again_btn).performClick()
        // Test again measures anew: 0.35 * 39 gives 13 of 40 levels, which is 32.5 % and shows as
        // "32%", and the status then reports a weak signal.
        waitFor { text(R.id.txt_strengthpercent) == "32%" }
        assertEquals("-83 dBm 32% " + activity.getString(R.string.weaksignals),
            listOf(R.id.txt_strength, R.id.txt_strengthpercent, R.id.status_tv).joinToString(" ") { text(it) })
    }
}
