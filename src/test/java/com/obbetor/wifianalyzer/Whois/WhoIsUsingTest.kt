/*
 * Drives the who-is-using flow from a real launch. connect() fakes the Wi-Fi connection and scan
 * list, openDetails() walks the screens to the connected-network details, and scan() opens the
 * scanner and waits until its view model reports the devices fetched. Checks then read the stored
 * devices straight from the fragment's repository and the four counters in the order online,
 * offline, stranger, known. The helpers share the lateinit activity, so openDetails() must run
 * first in each test, and a later connect() changes what the next scan sees.
 */
package com.obbetor.wifianalyzer.Whois

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.Whois.presentation.ui.WhoIsUsingWifiFragment
import com.obbetor.wifianalyzer.models.WhoisDevice
import com.obbetor.wifianalyzer.presentation.whois.DevicesconnectedFragment
import com.obbetor.wifianalyzer.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import unnamed.DeviceListAdapter
import java.net.InetAddress
import java.time.Duration

/**
 * Who is using my WiFi, opened from the connected-WiFi details. The WifiManager shadow puts the
 * device on 127.0.0.2, so the scan walks 127.0.0.0-254; every loopback address answers
 * InetAddress.isReachable, so all 255 are found.
 */
@RunWith(RobolectricTestRunner::class)
class WhoIsUsingTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: FragmentActivity
    private val subnet = (0..254).map { "127.0.0.$it" }

    @After
    fun tearDown() {
        FirebaseApp.clearInstancesForTest()
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun nav(): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

    /**
     * The primary navigation fragment of the host's child manager is the current destination's
     * fragment; the !! fails when there is none.
     */
    private fun screen(): Fragment = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

    /** Runs the main thread while background work (the scan, Room) goes on, until [done] or 30 s. */
    private fun waitFor(done: () -> Boolean) {
        // Uses wall-clock time, not looper time, because the scan and the database run on real
        // threads that the paused looper's clock does not drive.
        val start = System.currentTimeMillis()
        while (!done() && System.currentTimeMillis() - start < 30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Runs what the background work posted after done() turned true, such as list updates. A
        // 30 s timeout also ends up here, so callers assert afterwards.
        idle(500)
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Each tap gets 2 s of looper time, then the current destination must match.
     */
    private fun click(id: Int, destination: Int) {
        activity.findViewById<View>(id).performClick()
        idle(2_000)
        assertEquals(destination, nav().currentDestination?.id)
    }

    /** The connection the WifiManager shadow reports: network [ssid], this device at [ip]. */
    private fun connect(ip: String, ssid: String = "HomeNet") {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        // The SSID, network id and address are all set on the same WifiInfo before it becomes the
        // connection info.
        shadowOf(info).setNetworkId(1)
        shadowOf(info).setInetAddress(InetAddress.getByName(ip))
        shadowOf(wifi).setConnectionInfo(info)
        // The single scan result carries the same SSID as the connection.
        shadowOf(wifi).setScanResults(listOf(ScanResult().apply { SSID = ssid; BSSID = "02:00:00:00:00:02"; capabilities = "[WPA2-PSK-CCMP]" }))
    }

    /** A returning user with location and GPS on: splash, main, back to the exit screen, "try out" (map), the home tab, the connected-WiFi details. */
    private fun openDetails() {
        connect("127.0.0.2")
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The flag is written before the activity is built, so the launch reads it as already set.
        app.getSharedPreferences("wifiPref", Context.MODE_PRIVATE).edit().putBoolean("first_launch", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // 20 s of looper time lets the launch's queued and delayed work run before the first back
        // press.
        idle(20_000)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(2_000)
        click(R.id.tryout, R.id.mapFragment)
        click(R.id.homeFragment, R.id.homeFragment)
        click(R.id.container_connected, R.id.wifiDetailsFragment)
    }

    /** Taps "who is using" on the details and lets the scan run until its devices are stored and listed. */
    private fun scan(): WhoIsUsingWifiFragment {
        click(R.id.container_whoisusing, R.id.whoIsUsingFragment)
        val whoIs = screen() as WhoIsUsingWifiFragment
        waitFor { whoIs.newViewModel.isDetailsFetched }
        // waitFor gives up silently after 30 s; this assert turns that into a failure with a
        // message.
        assertTrue("scan not stored", whoIs.newViewModel.isDetailsFetched)
        return whoIs
    }

    /**
     * Always queries HomeNet, so devices stored under CafeNet are read with getDevice instead. It
     * concatenates the repository's two lists, with the flag false and then true, and the
     * assertions expect the join to hold each device once.
     */
    private fun stored(whoIs: WhoIsUsingWifiFragment): List<WhoisDevice> =
        runBlocking { whoIs.repo.getDevices("HomeNet", false) + whoIs.repo.getDevices("HomeNet", true) }

    /**
     * Reads the online, offline, stranger and known counter texts, for example 255, 0, 255, 0
     * after a first scan of the loopback subnet.
     */
    private fun counts() = listOf(R.id.txt_online_count, R.id.txt_offline_count, R.id.txt_stranger_count, R.id.txt_known_count).map(::text)

    /** The device list screen's rows. */
    private fun rows(): RecyclerView = activity.findViewById(R.id.recyclerview_devices)

    private fun back(destination: Int) {
        activity.onBackPressedDispatcher.onBackPressed()
        idle(2_000)
        assertEquals(destination, nav().currentDestination?.id)
    }

    @Test
    fun aScanOfTheLoopbackSubnetFindsTheHostsThatAnswerAndStoresThem() {
        openDetails()
        val whoIs = scan()
        assertEquals("HomeNet", text(R.id.txt_hotspot_name))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressbar).visibility)
        val devices = stored(whoIs)
        // Sorts by the last octet as a number, so .2 precedes .10; a string sort would not match
        // subnet.
        assertEquals(subnet, devices.map { it.ipaddress }.sortedBy { it.substringAfterLast('.').toInt() })
        assertTrue(devices.all { it.isonline && !it.isknown && it.ssid == "HomeNet" })
        // All 255 are online and none offline; all are strangers and none known.
        assertEquals(listOf("255", "0", "255", "0"), counts())
        // The connected count equals the online count here.
        assertEquals("255", text(R.id.txt_connected))
    }

    /** Opens the online devices, names the first one Laptop and marks it known; gives its address. */
    private fun nameTheFirstOnlineDeviceLaptop(): String {
        click(R.id.container_online, R.id.devicesconnectedFragment)
        // Every device of the first scan is online, so this list holds all 255 rows.
        assertEquals(255, rows().adapter!!.itemCount)
        val row = rows().findViewHolderForAdapterPosition(0)!!.itemView
        // The row shows the address after an "IP: " prefix; the bare address is the key getDevice
        // takes.
        val ip = row.findViewById<TextView>(R.id.txt_ipaddress).text.toString().removePrefix("IP: ")
        // Tapping the row's stranger label opens the naming dialog, read back as the latest dialog
        // shown.
        row.findViewById<View>(R.id.txt_stranger).performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edt_devicename).setText("Laptop")
        dialog.findViewById<View>(R.id.btn_done).performClick()
        val list = screen() as DevicesconnectedFragment
        // Polls the repository until the change is saved; a null from getDevice fails through the
        // !!.
        waitFor { runBlocking { list.mRepo.getDevice(ip)!!.isknown } }
        return ip
    }

    @Test
    fun aDeviceRenamedAndMarkedKnownInItsListStaysSoAfterANewScan() {
        openDetails()
        scan()
        val ip = nameTheFirstOnlineDeviceLaptop()
        val renamed = rows().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Laptop", renamed.findViewById<TextView>(R.id.txt_name).text.toString())
        assertEquals(activity.getString(R.string.known), renamed.findViewById<TextView>(R.id.txt_stranger).text.toString())

        back(R.id.whoIsUsingFragment)
        back(R.id.wifiDetailsFragment)
        val whoIs = scan()
        // The rescan keeps Laptop known: 255 online, 254 strangers and 1 known.
        assertEquals(listOf("255", "0", "254", "1"), counts())
        // single() also fails if the rescan left no known device, or more than one.
        assertEquals(WhoisDevice(ip, "HomeNet", null, "Laptop", true, true), stored(whoIs).single { it.isknown })
        click(R.id.container_known, R.id.devicesconnectedFragment)
        // The list fills asynchronously, so this waits for the first load before asserting a
        // single row.
        waitFor { rows().adapter!!.itemCount > 0 }
        assertEquals(1, rows().adapter!!.itemCount)
        assertEquals("Laptop", rows().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.txt_name).text.toString())
        back(R.id.whoIsUsingFragment)
        click(R.id.container_stranger, R.id.devicesconnectedFragment)
        waitFor { rows().adapter!!.itemCount > 0 }
        // The strangers are the 254 other addresses.
        assertEquals(254, rows().adapter!!.itemCount)
    }

    /** Devices are stored by address: a device known on HomeNet leaves no name or known flag to the next network's device there. */
    @Test
    fun aDeviceKnownOnOneNetworkIsAStrangerOnTheNextNetworkAtTheSameAddress() {
        openDetails()
        scan()
        val ip = nameTheFirstOnlineDeviceLaptop()
        back(R.id.whoIsUsingFragment)
        back(R.id.wifiDetailsFragment)
        // Same address on a new SSID. Going back home and in again makes the details read the new
        // connection.
        connect("127.0.0.2", "CafeNet")
        back(R.id.homeFragment)
        click(R.id.container_connected, R.id.wifiDetailsFragment)
        val whoIs = scan()
        // The counts are as after a first scan: the Laptop record no longer counts as known.
        assertEquals(listOf("255", "0", "255", "0"), counts())
        // One record is kept per address, so the CafeNet scan replaced the HomeNet record and
        // dropped its name and known flag.
        assertEquals(WhoisDevice(ip, "CafeNet", null, null, false, true), runBlocking { whoIs.repo.getDevice(ip) })
    }

    /** An unnamed device is labelled the router only at the subnet's .1, not at .10 or .123. */
    @Test
    fun onlyTheHostEndingInDotOneIsLabelledTheRouter() {
        openDetails()
        scan()
        click(R.id.container_online, R.id.devicesconnectedFragment)
        // Positions come from the adapter's differ list, because the rows follow the adapter's
        // order, not the address order.
        val ips = (rows().adapter as DeviceListAdapter).differ.currentList.map { it.ipaddress }
        // The match is on the exact last octet: .10 and .123 also begin with .1 but are labelled
        // Unknown.
        assertEquals(listOf("Router", "Unknown", "Unknown"), listOf("127.0.0.1", "127.0.0.10", "127.0.0.123").map { ip ->
            val position = ips.indexOf(ip)
            // RecyclerView binds only rows near the viewport. Scrolling plus a short idle binds
            // the row, so findViewHolderForAdapterPosition does not return null.
            rows().scrollToPosition(position)
            idle(100)
            rows().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.txt_name).text.toString()
        })
    }

    /**
     * Every address of a loopback /24 answers, so here the hosts stop answering by the device
     * moving to another /24 of the same network (127.0.1.x): the next scan reaches none of them.
     */
    @Test
    fun hostsTheNewScanNoLongerReachMoveToOffline() {
        openDetails()
        scan()
        back(R.id.wifiDetailsFragment)
        connect("127.0.1.2")
        val whoIs = scan()
        // 255 new devices are online, the 255 old ones offline, and all 510 are strangers.
        assertEquals(listOf("255", "255", "510", "0"), counts())
        val (online, offline) = stored(whoIs).partition { it.isonline }
        assertTrue(online.all { it.ipaddress.startsWith("127.0.1.") } && offline.all { it.ipaddress.startsWith("127.0.0.") })
        assertEquals(255, offline.size)

        click(R.id.container_offline, R.id.devicesconnectedFragment)
        assertEquals(activity.getString(R.string.offline_devices), text(R.id.txt_section_name))
        assertEquals(255, rows().adapter!!.itemCount)
        // findViewById returns the first matching view, which is the topmost bound row.
        assertTrue(text(R.id.txt_ipaddress).startsWith("IP: 127.0.0."))
    }
}
