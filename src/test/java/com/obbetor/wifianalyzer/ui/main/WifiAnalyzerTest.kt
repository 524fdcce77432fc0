/*
 * Robolectric tests for the Wi-Fi tab with its channel graphs, the available-networks list and the
 * connected-network details, all driven from the launched MainActivity. @Before gives each test
 * the same scene: five scan results, a connection to the first, DHCP addresses, an active Wi-Fi
 * transport and GPS enabled; a test may override part of it before or after startAtHome.
 * startAtHome launches as a returning user, idles through the splash, navigates straight to
 * homeFragment and keeps the controller for pause and resume. Lists are read by laying their
 * RecyclerView out at a fixed tall size so that every row is bound, and the channel graph is the
 * first child of graphFlipper.
 */
package com.obbetor.wifianalyzer.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.FirebaseApp
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import com.obbetor.wifianalyzer.helpers.GlobalHelper
import unnamed.WifiGraphView
import java.net.InetAddress
import java.time.Duration

/** The WiFi tab (list and graphs), the available-networks list and the connected-WiFi details, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class WifiAnalyzerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    /**
     * Set by startAtHome; a test that pauses or resumes must call startAtHome first, or lateinit
     * throws.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Every network gets the same WPA2 capabilities; only the name, BSSID, frequency in MHz and
     * level in dBm vary.
     */
    private fun scan(ssid: String, bssid: String, mhz: Int, dbm: Int) =
        ScanResult().apply { SSID = ssid; BSSID = bssid; frequency = mhz; level = dbm; capabilities = "[WPA2-PSK-CCMP]" }

    /** Three 2.4 GHz networks (one hidden) and two 5 GHz ones; connected to the first. */
    @Before
    fun givenNetworks() {
        // Order matters, because the list assertions expect rows in this order. 2412, 2437 and
        // 2462 MHz are channels 1, 6 and 11; 5180 and 5500 are 36 and 100. The empty SSID is the
        // hidden network, shown as "*hidden*" on the tab and "unknown" in the networks list.
        shadowOf(wifi).setScanResults(listOf(
            scan("Home24", "02:00:00:00:00:01", 2412, -45),
            scan("Cafe24", "02:00:00:00:00:02", 2437, -60),
            scan("", "02:00:00:00:00:03", 2462, -80),
            scan("Office5", "02:00:00:00:00:04", 5180, -55),
            scan("Lab5", "02:00:00:00:00:05", 5500, -70),
        ))
        // The connection mirrors Home24's scan entry (same SSID, BSSID, level -45 and 2412 MHz)
        // with a 144 Mbps link.
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Home24")
        shadowOf(info).setBSSID("02:00:00:00:00:01")
        shadowOf(info).setNetworkId(1)
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"))
        shadowOf(info).setLinkSpeed(144)
        shadowOf(info).setRssi(-45)
        shadowOf(info).setFrequency(2412)
        shadowOf(wifi).setConnectionInfo(info)
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { gateway = 0x0101A8C0; netmask = 0x00FFFFFF; ipAddress = 0x1701A8C0 })
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Location services are on, so in the no-grant test only the permission is missing.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun tearDown() {
        // Firebase instances are kept statically; clearing them lets the next test's launch
        // register them again.
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * Runs every main-looper task that falls due within the given seconds.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun nav(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

    /** A returning user; the splash ends on mainFragment, from where the code goes home (see HomeHubTest). */
    private fun startAtHome(grant: Boolean = true): MainActivity {
        // commit writes synchronously, before the launch reads the flag.
        app.getSharedPreferences("wifiPref", Context.MODE_PRIVATE).edit().putBoolean("first_launch", true).commit()
        // With grant false, no location permission is held, which the permission-screen test
        // relies on.
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        // Lets the splash run out in looper time before the jump to home.
        idle(20)
        // Navigates to home directly, without HomeHubTest's route through the exit screen and the
        // map.
        nav(activity).navigate(R.id.homeFragment)
        idle(2)
        return activity
    }

    /**
     * Each click gets 2 s of looper time, so navigation and list updates complete before the next
     * lookup.
     */
    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle(2)
    }

    /** The list as laid out on a tall screen, all rows present. */
    private fun laidOut(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1080, 5000) }

    /**
     * childCount counts only attached rows, which is why the list is laid out first; the texts
     * come back in the children's order.
     */
    private fun rowTexts(list: RecyclerView, id: Int): List<String> =
        laidOut(list).let { (0 until it.childCount).map { i -> it.getChildAt(i).findViewById<TextView>(id).text.toString() } }

    /**
     * The channel graph is the flipper's first child; the cast fails if another view comes first.
     */
    private fun channelGraph(activity: MainActivity) =
        activity.findViewById<ViewFlipper>(R.id.graphFlipper).getChildAt(0) as WifiGraphView

    @Test
    fun theWifiTabListsTheNetworksItsChannelGraphFollowsTheBandAndARowOpensShowPassword() {
        val activity = startAtHome()
        click(activity, R.id.wifiListsFragment)
        assertEquals(R.id.wifiListsFragment, nav(activity).currentDestination?.id)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview_inrange)
        // Scan order is kept, and the empty SSID reads *hidden*.
        assertEquals(listOf("Home24", "Cafe24", "*hidden*", "Office5", "Lab5"), rowTexts(list, R.id.tvSSID))
        // Row 3 is Office5 at 5180 MHz: (5180 - 5000) / 5 = 36, in the 5 GHz band.
        assertEquals("CH 36 - 5 GHz", rowTexts(list, R.id.tvChannel)[3])
        // The hotspot row's buttons of the same layout stay hidden.
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.txt_connect).visibility)

        // One series per 2.4 GHz network, its top on its channel at its level.
        val graph = channelGraph(activity)
        assertEquals(listOf("Home24", "Cafe24", "*hidden*"), graph.series.map { it.name })
        // For each series, points at -100 or lower are dropped and the x values of the rest are
        // averaged; a curve centred on its channel averages to it, so 2412, 2437 and 2462 MHz give
        // 1, 6 and 11.
        assertEquals(listOf(1.0, 6.0, 11.0), graph.series.map { s -> s.points.filter { it.second > -100.0 }.map { it.first }.average() })
        // Home24's peak equals its level of -45, with zero tolerance.
        assertEquals(-45.0, graph.series[0].points.maxOf { it.second }, 0.0)

        // The 5 GHz button rebuilds the graph from the 5180 and 5500 MHz networks only.
        click(activity, R.id.btn5Ghz)
        assertEquals(listOf("Office5", "Lab5"), channelGraph(activity).series.map { it.name })

        // Row 1 is Cafe24, so the show-password screen must carry that name.
        laidOut(list).getChildAt(1).performClick()
        idle(2)
        assertEquals("Cafe24", activity.findViewById<TextView>(R.id.txt_wifiname).text.toString())
    }

    @Test
    fun theChosenBandStaysAfterTheTabResumes() {
        val activity = startAtHome()
        click(activity, R.id.wifiListsFragment)
        click(activity, R.id.btn5Ghz)
        // pause then resume runs the tab's onPause and onResume, and the band chosen before must
        // survive them.
        controller.pause().resume()
        idle(2)
        assertEquals(listOf("Office5", "Lab5"), channelGraph(activity).series.map { it.name })
    }

    @Test
    fun aPullOnTheGraphsRescansAndStopsTheSpinner() {
        val activity = startAtHome()
        click(activity, R.id.wifiListsFragment)
        // Replaced after the tab is open, so only a rescan can bring Park24 into the graph.
        shadowOf(wifi).setScanResults(listOf(scan("Park24", "02:00:00:00:00:06", 2437, -50)))
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.graphRefresh)
        // The pull shows the spinner and calls the layout's listener, the tab.
        refresh.isRefreshing = true
        // The current tab is found as the primary navigation fragment of the host's child fragment
        // manager.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Checked without idling: the rescan and the spinner's stop must both happen within
        // onRefresh.
        assertFalse(refresh.isRefreshing)
        assertEquals(listOf("Park24"), channelGraph(activity).series.map { it.name })
    }

    @Test
    fun withoutLocationTheTabAndTheNetworksListShowThePermissionScreen() {
        val activity = startAtHome(grant = false)
        click(activity, R.id.wifiListsFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.permissionsScreen).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.dataLayout).visibility)
        // Kept before the tap, so assertNotSame proves that allowLocation recorded a new request,
        // for fine location alone.
        val asked = shadowOf(activity).lastRequestedPermission
        click(activity, R.id.allowLocation)
        assertNotSame(asked, shadowOf(activity).lastRequestedPermission)
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())

        // The available-networks list shows its own permission cards.
        click(activity, R.id.homeFragment)
        // imageView63 opens the available-networks list, which shows its own permission screen.
        click(activity, R.id.imageView63)
        assertEquals(R.id.WIFINetworksFragment, nav(activity).currentDestination?.id)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.permissionsScreen).visibility)
    }

    @Test
    fun theDetailsScreenShowsTheConnectionSharesDisconnectsAndOpensSignalStrength() {
        val activity = startAtHome()
        click(activity, R.id.container_connected)
        assertEquals(R.id.wifiDetailsFragment, nav(activity).currentDestination?.id)
        // The sleep gives work on other threads real time to run; idle then runs what that work
        // posted to the main looper.
        Thread.sleep(500); idle(2)
        assertEquals("Home24", activity.findViewById<TextView>(R.id.txt_wifiname).text.toString())
        // The connection's link speed of 144, shown with its unit.
        assertEquals("144 Mbps", activity.findViewById<TextView>(R.id.tab_to_speed).text.toString())
        click(activity, R.id.icHelp)
        val dialog = ShadowDialog.getLatestDialog()
        // The hostname field shows the connection's address, and the gateway field the DhcpInfo
        // value traced in givenNetworks.
        assertEquals("192.168.1.23", dialog.findViewById<TextView>(R.id.txt_hostname).text.toString())
        assertEquals("192.168.1.1", dialog.findViewById<TextView>(R.id.txt_gateway).text.toString())
        // Dismissed so that the later clicks reach the activity.
        dialog.dismiss()
        click(activity, R.id.icShare)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps a send intent whose text is the store URL.
        assertEquals(GlobalHelper.URL_PLAYSTORE, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        click(activity, R.id.btn_disconnect)
        // Disconnect only opens the system Wi-Fi settings.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        click(activity, R.id.container_signalstrength)
        assertEquals(R.id.signalsStrengthFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun whenTheWifiDropsToMobileDataHomeShowsTheErrorCardInsteadOfTheLastNetwork() {
        val activity = startAtHome()
        // The connected group shows first; then an empty WifiInfo and a cellular-only network
        // replace the Wi-Fi state.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.group_connected).visibility)
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance())
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        })
        // pause and resume make home read the state again, and the last network must not stay
        // shown.
        controller.pause().resume()
        idle(2)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.group_connected).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.container_error).visibility)
    }

    @Test
    fun withoutAConnectionTheDetailsScreenClosesItself() {
        // The empty WifiInfo is set before the launch, so the details screen opens with no
        // connection.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance())
        val activity = startAtHome()
        val seen = ArrayList<Int>()
        // NavController calls a newly added listener at once with the current destination, which
        // is why homeFragment heads the list.
        nav(activity).addOnDestinationChangedListener { _, destination, _ -> seen += destination.id }
        click(activity, R.id.imageView7)
        Thread.sleep(500); idle(2)
        // The sequence home, details, home shows that the details screen navigated back on its
        // own.
        assertEquals(listOf(R.id.homeFragment, R.id.wifiDetailsFragment, R.id.homeFragment), seen)
    }

    @Test
    fun aTapInTheNetworksListOpensShowPasswordWithThatName() {
        val activity = startAtHome()
        click(activity, R.id.imageView63)
        assertEquals(R.id.WIFINetworksFragment, nav(activity).currentDestination?.id)
        val list = activity.findViewById<RecyclerView>(R.id.rcNetworkData)
        // Here the hidden network reads unknown, unlike the tab's *hidden*.
        assertEquals(listOf("Home24", "Cafe24", "unknown", "Office5", "Lab5"), rowTexts(list, R.id.tvSSID))
        // Row 1 is Cafe24, the name the show-password screen must show.
        laidOut(list).getChildAt(1).performClick()
        idle(2)
        assertEquals(R.id.showPasswordFragment, nav(activity).currentDestination?.id)
        assertEquals("Cafe24", activity.findViewById<TextView>(R.id.txt_wifiname).text.toString())
    }
}
