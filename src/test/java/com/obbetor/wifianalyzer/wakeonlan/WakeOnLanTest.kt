/*
 * Opens Wake-on-LAN from home in a Robolectric MainActivity and checks what its form sends and
 * saves. The target is a UDP socket bound to a free loopback port: wake types that address and
 * port into the form, and received reads one datagram from the socket, so the tests check the
 * bytes the app actually sends. until polls a condition with both real sleeps and looper time,
 * since the saved profile and the recent list can appear only after the click that starts them has
 * returned. screen() reaches the WakeOnLanFragment on screen to read its profiles and its recent
 * dialog.
 */
package com.obbetor.wifianalyzer.wakeonlan

import android.Manifest
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.time.Duration

/** Wake-on-LAN from home: the magic packet to a loopback listener, refused entries, saved profiles. */
@RunWith(RobolectricTestRunner::class)
class WakeOnLanTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system pick a free port, which the tests read back as localPort; JUnit
     * builds a new instance for each test, so each test gets its own socket, closed in tearDown.
     */
    private val listener = DatagramSocket(0, InetAddress.getByName("127.0.0.1"))
    /**
     * Assigned by openFromHome, and every helper below reads it, so openFromHome must run first in
     * each test.
     */
    private lateinit var activity: FragmentActivity

    @After
    fun tearDown() {
        listener.close()
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * Advances the main looper's clock by the given milliseconds and runs what falls due within
     * that span.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun nav(): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

    /**
     * The nav host's primary navigation fragment is the one on screen; the cast fails unless
     * Wake-on-LAN is current.
     */
    private fun screen() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as WakeOnLanFragment

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /** A returning user with location: the splash leads to main; the bottom bar to home; its button to Wake-on-LAN. */
    private fun openFromHome() {
        app.getSharedPreferences("wifiPref", Context.MODE_PRIVATE).edit().putBoolean("first_launch", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle(20_000)
        // This is the bottom bar item that carries the home destination's id; clicking it
        // navigates to home.
        view<View>(R.id.homeFragment).performClick()
        idle(2_000)
        assertEquals(R.id.homeFragment, nav().currentDestination?.id)
        view<View>(R.id.btn_wake_on_lan).performClick()
        idle(2_000)
        assertEquals(R.id.frg_wake_on_lan, nav().currentDestination?.id)
    }

    /** Types the entry (remote, so the port field counts) and taps Wake. */
    private fun wake(name: String, mac: String, ip: String, port: String) {
        view<EditText>(R.id.et_profile_name).setText(name)
        view<EditText>(R.id.et_mac_address).setText(mac)
        view<EditText>(R.id.et_target_network).setText(ip)
        // The port is typed after choosing remote, so the value the app reads is the one typed
        // here.
        view<RadioButton>(R.id.btn_remote).performClick()
        view<EditText>(R.id.et_target_udp).setText(port)
        view<View>(R.id.btn_send).performClick()
        idle(1_000)
    }

    private fun received(timeoutMillis: Int): ByteArray? {
        // soTimeout bounds the blocking receive; a timeout returns null instead of failing the
        // test.
        listener.soTimeout = timeoutMillis
        val packet = DatagramPacket(ByteArray(512), 512)
        return try {
            // Returns only the bytes actually received, cut from the 512-byte buffer.
            listener.receive(packet); packet.data.copyOf(packet.length)
        } catch (e: SocketTimeoutException) {
            null
        }
    }

    private fun until(what: String, condition: () -> Boolean) {
        // Tries up to 100 times with 50 ms of real sleep and 100 ms of looper time between tries,
        // about 5 seconds of wall time, then fails with the given message.
        repeat(100) { if (condition()) return; Thread.sleep(50); idle(100) }
        fail(what)
    }

    @Test
    fun wakeSendsTheMagicPacketForTheMacToTheTypedAddressAndPort() {
        openFromHome()
        // The MAC mixes upper and lower case with a hyphen among the colons, so the app must
        // accept both separators and either case.
        wake("Desk", "0a:1B-2c:3D:4e:5F", "127.0.0.1", listener.localPort.toString())
        val mac = byteArrayOf(0x0a, 0x1b, 0x2c, 0x3d, 0x4e, 0x5f)
        // A magic packet is six 0xFF bytes followed by the MAC repeated 16 times: 6 + 16 × 6 = 102
        // bytes.
        val magic = ByteArray(6) { 0xFF.toByte() } + (1..16).flatMap { mac.toList() }.toByteArray()
        assertArrayEquals(magic, received(10_000))
    }

    @Test
    fun badMacEmptyIpAndPortOutOfRangeAreRefusedWithTheirMessagesAndNothingIsSent() {
        openFromHome()
        val port = listener.localPort.toString()
        // Each case breaks one field and names the field that must carry the matching error: a MAC
        // of only five bytes, an empty IP, and port 70000, which is above the UDP maximum of
        // 65535.
        val cases = listOf(
            Triple(listOf("00:11:22:33:44", "127.0.0.1", port), R.id.et_mac_address, R.string.invalid_mac_format),
            Triple(listOf("00:11:22:33:44:55", "", port), R.id.et_target_network, R.string.only_ip_format),
            Triple(listOf("00:11:22:33:44:55", "127.0.0.1", "70000"), R.id.et_target_udp, R.string.invalid_udp_range),
        )
        for ((entry, field, message) in cases) {
            wake("Desk", entry[0], entry[1], entry[2])
            assertEquals(activity.getString(message), view<EditText>(field).error?.toString())
            // The error is cleared so that the next case cannot pass on a message left over from
            // this one.
            view<EditText>(field).error = null
        }
        // One second with no datagram shows that none of the three entries was sent, and no
        // profile may have been stored.
        assertEquals(null, received(1_000))
        assertTrue(screen().profiles.isEmpty())
    }

    @Test
    fun aSavedProfileIsListedInRecentAndFillsTheFormWhenPicked() {
        openFromHome()
        wake("Desk", "00:11:22:33:44:55", "127.0.0.1", listener.localPort.toString())
        // The packet is drained first; the profile may be saved later, so until polls for it.
        received(10_000)
        until("profile saved") { screen().profiles.any { it.macAddress == "00:11:22:33:44:55" } }

        view<View>(R.id.btn_recent).performClick()
        idle(1_000)
        assertEquals(R.id.frg_wake_on_lan, nav().currentDestination?.id)
        // Opening recent keeps the Wake-on-LAN screen, and the MAC field must read empty before a
        // profile is picked.
        assertEquals("", view<EditText>(R.id.et_mac_address).text.toString())
        until("recent dialog shown") { screen().dialog?.isShowing == true }
        val list = screen().dialog!!.findViewById<RecyclerView>(R.id.recyclerview)
        // The dialog's list fills asynchronously, so until waits for exactly one row, the single
        // saved profile.
        until("profile listed") { list.childCount == 1 }
        list.getChildAt(0).performClick()
        idle(1_000)

        assertEquals("Desk", view<EditText>(R.id.et_profile_name).text.toString())
        assertEquals("00:11:22:33:44:55", view<EditText>(R.id.et_mac_address).text.toString())
        assertEquals("127.0.0.1", view<EditText>(R.id.et_target_network).text.toString())
        assertEquals(listener.localPort.toString(), view<EditText>(R.id.et_target_udp).text.toString())
        // Picking the profile must restore every field, including the remote mode, and close the
        // dialog.
        assertTrue(view<RadioButton>(R.id.btn_remote).isChecked)
        assertFalse(screen().dialog!!.isShowing)
    }

    @Test
    fun newProfileOpensAnEmptyFormInPlaceOfTheFilledOne() {
        openFromHome()
        view<EditText>(R.id.et_mac_address).setText("00:11:22:33:44:55")
        view<View>(R.id.btn_new).performClick()
        idle(1_000)
        assertEquals("", view<EditText>(R.id.et_mac_address).text.toString())
        // After btn_new the form is empty and home is the previous back-stack entry, so the filled
        // form was replaced rather than stacked under a new one.
        assertEquals(R.id.homeFragment, nav().previousBackStackEntry?.destination?.id)
    }
}
