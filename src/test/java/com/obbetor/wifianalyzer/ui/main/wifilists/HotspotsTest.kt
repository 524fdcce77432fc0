/*
 * Robolectric tests that launch MainActivity as a user would and drive the hotspot tabs, the
 * show-password screen and the connect dialog against a local HotspotApiServer. setUp clears the
 * static lists on MainActivity, starts the server, sets the base URL property to its address,
 * simulates the device location and empties the scan results. Each test then seeds hotspots with
 * share() and networks with scan() before calling openTab, because the activity is launched inside
 * openTab. Rows are read back with names(), and tearDown stops the server and clears the property
 * and Firebase instances.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.HotspotApiServer
import com.google.firebase.FirebaseApp
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.helpers.GlobalHelper
import com.obbetor.wifianalyzer.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import com.obbetor.wifianalyzer.sharePref.SharePref
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The hotspot tabs on mainFragment, show password and connect, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class HotspotsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private lateinit var server: HotspotApiServer
    /**
     * A single fixed position serves as the simulated device location, as the origin for every
     * share() offset and as the query point of the nearby lookup.
     */
    private val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.85; longitude = 2.35; time = 1 }

    @Before
    fun setUp() {
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        // These lists belong to MainActivity rather than to one activity instance, so without
        // clearing, rows from an earlier test would still be shown.
        MainActivity.nearByList.clear()
        MainActivity.inRangeListGeneral.clear()
        // The server is started with port 0, and every request reads the real address back from
        // url().
        server = HotspotApiServer.start(0)
        // The property is set here, before any test builds an activity, so the launched app sees
        // the local server from its first call.
        System.setProperty(GlobalHelper.BASE_URL_PROPERTY, server.url())
        // The shadow LocationManager reports this simulated fix, so the app sees the same position
        // that share() offsets from.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(here)
        // Called with no pairs, scan() sets an empty scan list, so no network is in range unless a
        // test scans again before openTab.
        scan()
    }

    @After
    fun tearDown() {
        // The server stops before the property is cleared, so nothing points at a stopped server
        // during the next setUp.
        server.stop()
        System.clearProperty(GlobalHelper.BASE_URL_PROPERTY)
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * Advances the main looper's clock by the given seconds and runs every message that falls due
     * in that time.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Lets the app's IO work (API calls) finish while the main looper runs. */
    private fun settle() = repeat(20) { Thread.sleep(50); idle(1) }

    /**
     * Reads the NavController of the activity's nav host, so tests can assert which destination is
     * current.
     */
    private fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

    /** Shares a hotspot to the API server, [km] north of here. */
    private fun share(ssid: String, km: Double, quality: Int, isPublic: Int) {
        // Dividing km by 111.2 turns the distance into degrees of latitude. For example, 1.0 km
        // adds about 0.00899, giving 48.85899, so the hotspot lies due north. The form is not
        // URL-encoded, so each ssid is a plain word.
        val form = "ssid=$ssid&password=pass-$ssid&security_type=4&lat=${here.latitude + km / 111.2}&lng=${here.longitude}&quality=$quality&is_public=$isPublic"
        val http = URL(server.url() + "hotspots/insert").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.outputStream.use { it.write(form.toByteArray()) }
        // Reading responseCode waits for the reply, and the assertion makes a failed insert stop
        // the test at once.
        assertEquals(200, http.responseCode)
    }

    /**
     * Each BSSID ends in the SSID length mod 10, so "Strong" gets ...:06 and "" gets ...:00. Two
     * SSIDs of equal length share a BSSID. Every result is WPA2-PSK-CCMP.
     */
    private fun scan(vararg networks: Pair<String, Int>) = shadowOf(wifi).setScanResults(networks.map { (ssid, level) ->
        ScanResult().apply { SSID = ssid; BSSID = "02:00:00:00:00:0${ssid.length % 10}"; capabilities = "[WPA2-PSK-CCMP]"; this.level = level }
    })

    /** A returning user with location: the splash ends on mainFragment, whose chip opens a tab. */
    private fun openTab(chip: Int): Pair<MainActivity, Fragment> {
        // commit() writes the flag synchronously, so it is stored before the activity reads it on
        // launch.
        app.getSharedPreferences("wifiPref", Context.MODE_PRIVATE).edit().putBoolean("first_launch", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The launcher intent starts MainActivity as tapping the app icon would.
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Twenty seconds of looper time let the splash run out before the destination is checked.
        idle(20)
        assertEquals(R.id.mainFragment, nav(activity).currentDestination?.id)
        // settle() gives the first API calls time to finish before a chip is clicked.
        settle()
        return activity to openTab(activity, chip)
    }

    private fun openTab(activity: MainActivity, chip: Int): Fragment {
        activity.findViewById<View>(chip).performClick()
        settle()
        // The nav host's primary navigation fragment is mainFragment, and its own child manager
        // holds the tab fragments.
        val main = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager.primaryNavigationFragment!!
        // This relies on only the selected tab being resumed. A second resumed child would make
        // the result depend on list order.
        return main.childFragmentManager.fragments.first { it.isResumed }
    }

    private fun list(tab: Fragment) = tab.requireView().findViewById<RecyclerView>(R.id.recyclerview_inrange)

    /**
     * The id parameter lets the same walk read other text views of a row, such as status or
     * distance.
     */
    private fun names(tab: Fragment, id: Int = R.id.txt_hotspot_name): List<String> {
        val rv = list(tab)
        return (0 until rv.adapter!!.itemCount).map { row ->
            rv.scrollToPosition(row)
            idle(1)
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
            // is why each row is scrolled to and idled first.
            rv.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(id).text.toString()
        }
    }

    @Test
    fun theInRangeTabListsTheScannedNetworksStrongestFirst() {
        // The empty SSID is the strongest at -30 but must not appear, and the other two are
        // ordered by level, -40 before -85.
        scan("Weak" to -85, "Strong" to -40, "" to -30)
        val (_, tab) = openTab(R.id.chip_range)
        assertTrue(tab is InRangeWifiFragment)
        assertEquals(listOf("Strong", "Weak"), names(tab))
    }

    @Test
    fun theInRangeTabEmptiesOnceTheNetworksAreGone() {
        scan("Cafe" to -40)
        val (activity, _) = openTab(R.id.chip_range)
        // The networks vanish while the in-range tab is open. Going to the all tab and back makes
        // the in-range tab read the now empty scan.
        scan()
        openTab(activity, R.id.chip_all)
        val tab = openTab(activity, R.id.chip_range)
        assertEquals(0, list(tab).adapter!!.itemCount)
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.empty_data_view).visibility)
    }

    @Test
    fun theAllTabListsTheNetworksInRangeThenTheHotspotsNearby() {
        // The in-range network comes first, then the shared hotspot 1 km away.
        scan("Strong" to -40)
        share("Attic", 1.0, 2, 0)
        val (_, tab) = openTab(R.id.chip_all)
        assertTrue(tab is AllWifiFragment)
        assertEquals(listOf("Strong", "Attic"), names(tab))
    }

    @Test
    fun theAllTabListsEachHotspotNearbyOnceWithNoNetworkInRange() {
        share("Attic", 1.0, 2, 0)
        val (activity, _) = openTab(R.id.chip_all)
        // Leaving the all tab and returning must not add Attic a second time.
        openTab(activity, R.id.chip_free)
        assertEquals(listOf("Attic"), names(openTab(activity, R.id.chip_all)))
    }

    @Test
    fun theFreeTabShowsOnlyPublicHotspots() {
        // HomeNet is private and FarAway lies 30 km off, so neither may show. The two public ones
        // come nearest first: OpenCafe at 1 km, then Library at 3 km.
        share("OpenCafe", 1.0, 2, 1)
        share("HomeNet", 0.5, 2, 0)
        share("Library", 3.0, 1, 1)
        share("FarAway", 30.0, 2, 1)
        val (_, tab) = openTab(R.id.chip_free)
        assertTrue(tab is FreeWifiFragment)
        assertEquals(listOf("OpenCafe", "Library"), names(tab))
    }

    @Test
    fun sharedHotspotsComeBackInThe10KmTabSortedAsChosen() {
        // The default order is by distance: Weak at 0.5 km, Near at 1.0 km, Far at 3.7 km.
        share("Far", 3.7, 2, 0)
        share("Weak", 0.5, 1, 0)
        share("Near", 1.0, 2, 0)
        val (activity, tab) = openTab(R.id.chip_nearby)
        assertTrue(tab is WifiWithIn10KmFragment)
        assertEquals(listOf("Weak", "Near", "Far"), names(tab))
        // Each row's status follows its quality.
        assertEquals(listOf(R.string.often_works, R.string.working, R.string.working).map { activity.getString(it) }, names(tab, R.id.txt_status))
        // Offline, a row shows its distance truncated, with the mins suffix: "3.70" km is "3 mins".
        assertEquals("3 mins", names(tab, R.id.txt_distancetime).last())

        // Opens the filter dialog from the action bar's filter item, taps the row whose label
        // matches, then taps done.
        fun sortBy(label: Int) {
            // The action bar's item, as the options menu builds and prepares it.
            val menu = MenuBuilder(activity)
            // onCreatePanelMenu and onPreparePanel are called in the order the framework uses, so
            // the item's visibility reflects the current screen.
            activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
            activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)
            val item = menu.findItem(R.id.action_filter)
            assertTrue(item.isVisible)
            activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
            idle(1)
            val dialog = ShadowDialog.getLatestDialog()
            val rows = dialog.findViewById<RecyclerView>(R.id.recyclerview_filter)
            (0 until rows.childCount).map { rows.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.txt_sorttype).text == activity.getString(label) }.performClick()
            idle(1)
            dialog.findViewById<View>(R.id.txt_done).performClick()
            idle(1)
        }
        sortBy(R.string.strongsignals)
        // Strong signals leaves only the quality-2 rows, Near then Far, and drops Weak, whose
        // quality is 1.
        assertEquals(listOf("Near", "Far"), names(tab))
        sortBy(R.string.closedistance)
        // Sorting by close distance brings all three back in distance order.
        assertEquals(listOf("Weak", "Near", "Far"), names(tab))
    }

    @Test
    fun connectAsksWifiManagerToJoinWithThePasswordAndSharesIt() {
        scan("Cafe" to -40)
        val (activity, tab) = openTab(R.id.chip_range)
        connectFirstRow(tab)
        // single() also checks that the dialog made exactly one suggestion.
        val suggestion = wifi.networkSuggestions.single()
        assertEquals("Cafe", suggestion.ssid)
        assertEquals("latte-2024", suggestion.passphrase)
        val shared = sharedOnlyOnceCafeIsJoined(activity)
        // The shared JSON is passed as the assertion message, so a failure shows what the API
        // returned.
        assertTrue(shared, shared.contains("\"ssid\":\"Cafe\"") && shared.contains("\"password\":\"latte-2024\""))
    }

    /** Types "latte-2024" into the connect dialog of [tab]'s first row and saves it. */
    private fun connectFirstRow(tab: Fragment) {
        // The click targets row 0, so callers scan one network, which puts that network in the
        // first row.
        list(tab).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.txt_connect).performClick()
        idle(1)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edt_password).setText("latte-2024")
        dialog.findViewById<View>(R.id.txt_save_and_connect).performClick()
        idle(1)
    }

    /**
     * A state change that is no connection to "Cafe" shares nothing; once the phone joins it, the
     * network is shared to the API at the user's location. Returns what the API then lists here.
     */
    private fun sharedOnlyOnceCafeIsJoined(activity: MainActivity): String {
        fun nearby() = URL(server.url() + "hotspots/nearby?lat=${here.latitude}&lng=${here.longitude}&radius=1").readText()
        // A state change without network info, while no connection is set, must leave the nearby
        // lookup empty.
        activity.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        settle()
        assertEquals("[]", nearby())
        // The connection info reports "Cafe" before the broadcast is sent, so the app sees Cafe
        // when it handles the CONNECTED wifi state.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Cafe") })
        activity.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)))
        settle()
        return nearby()
    }

    @Test
    fun connectOnTheAllTabSuggestsAWpaNetworkAsWpaAndSharesItOnlyOnceJoined() {
        // A WPA-PSK-TKIP capability is set directly so the suggestion is built for WPA rather than
        // WPA2.
        shadowOf(wifi).setScanResults(listOf(ScanResult().apply { SSID = "Cafe"; BSSID = "02:00:00:00:00:04"; capabilities = "[WPA-PSK-TKIP]"; level = -40 }))
        val (activity, tab) = openTab(R.id.chip_all)
        connectFirstRow(tab)
        // WPA_PSK in allowedKeyManagement is how the suggestion records a WPA network.
        assertTrue(wifi.networkSuggestions.single().wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK))
        assertTrue(sharedOnlyOnceCafeIsJoined(activity).contains("\"ssid\":\"Cafe\""))
    }

    @Test
    fun connectOnShowPasswordSuggestsTheShownNetworkWithTheTypedPassword() {
        scan("Cafe" to -40)
        val (activity, tab) = openTab(R.id.chip_range)
        // The share-wifi action on a row opens the show-password screen for that network.
        list(tab).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.txt_sharewifi).performClick()
        settle()
        assertEquals(R.id.showPasswordFragment, nav(activity).currentDestination?.id)
        activity.findViewById<View>(R.id.txt_connect).performClick()
        idle(1)
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's heading names the shown network after the prompt text.
        assertEquals(activity.getString(R.string.enter_password_for) + " Cafe", dialog.findViewById<TextView>(R.id.txt_connect_to).text.toString())
        dialog.findViewById<EditText>(R.id.edt_password).setText("latte-2024")
        dialog.findViewById<View>(R.id.txt_save_and_connect).performClick()
        idle(1)
        val suggestion = wifi.networkSuggestions.single()
        assertEquals("Cafe", suggestion.ssid)
        assertEquals("latte-2024", suggestion.passphrase)
    }

    private fun openShowPassword(): MainActivity {
        // Attic at 1 km with quality 2 is the only hotspot, so it fills row 0 and its status reads
        // working.
        share("Attic", 1.0, 2, 0)
        val (activity, tab) = openTab(R.id.chip_nearby)
        list(tab).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.txt_showpassword).performClick()
        settle()
        assertEquals(R.id.showPasswordFragment, nav(activity).currentDestination?.id)
        assertEquals("Attic", activity.findViewById<TextView>(R.id.txt_wifiname).text.toString())
        assertEquals(activity.getString(R.string.working), activity.findViewById<TextView>(R.id.txt_status).text.toString())
        // The second click, on the show-password screen itself, leads to the ad or to the password
        // dialog, depending on premium.
        activity.findViewById<View>(R.id.txt_showpassword).performClick()
        settle()
        return activity
    }

    @Test
    fun showPasswordWithoutPremiumAsksForAnAdAndWithoutOneRevealsNothing() {
        val activity = openShowPassword()
        // The ad was asked for (its loading dialog came and went); none fills, so no password shows.
        assertTrue(ShadowDialog.getShownDialogs().any { it.findViewById<View>(R.id.progress_text) != null && !it.isShowing })
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.txt_password) != null })
        // Back returns to the tabs, with the 10 km tab and its list restored.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.mainFragment, nav(activity).currentDestination?.id)
        val main = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!.childFragmentManager.primaryNavigationFragment!!
        // The resumed tab must again list Attic, so the list is rebuilt after going back.
        assertEquals(listOf("Attic"), names(main.childFragmentManager.fragments.first { it.isResumed }))
    }

    @Test
    fun showPasswordForPremiumRevealsThePasswordDialog() {
        // Premium is stored before the launch in openShowPassword, so the screen reveals the
        // password directly.
        SharePref(app).setPremium(true)
        val activity = openShowPassword()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog shows an 8-character password, and the copy button must put exactly that text
        // on the clipboard.
        assertEquals(8, dialog.findViewById<TextView>(R.id.txt_password).text.length)
        dialog.findViewById<View>(R.id.txt_copy).performClick()
        idle(1)
        val clip = activity.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!
        assertEquals(dialog.findViewById<TextView>(R.id.txt_password).text.toString(), clip.getItemAt(0).text.toString())
    }
}
