package com.obbetor.wifianalyzer.ui.map

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import apiserver.HotspotApiServer
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.FirebaseApp
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.main.MainFragment
import com.obbetor.wifianalyzer.ui.main.wifilists.WifiWithIn10KmFragment
import androidx.recyclerview.widget.RecyclerView
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.ui.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.JavascriptBridge
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The hotspot map from the app's start: markers from the API replacement around the given location. */
@RunWith(RobolectricTestRunner::class)
class MapTest {

    companion object {
        private const val LAT = 48.8566
        private const val LNG = 2.3522
        private lateinit var server: HotspotApiServer

        /** Shares a hotspot to the server as the app's ApiService.insertWifi does (plus is_public). */
        private fun share(ssid: String, lat: Double, lng: Double, quality: Int, isPublic: Int) {
            val form = "ssid=$ssid&password=pw-$ssid&security_type=1&lat=$lat&lng=$lng&quality=$quality&is_public=$isPublic"
            val connection = URL(server.url() + "hotspots/insert").openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
            assertEquals(200, connection.responseCode)
        }

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = HotspotApiServer.start(0)
            System.setProperty("wifianalyzer.base_url", server.url())
            share("Cafe", LAT, LNG, 2, 1)                 // where the user stands
            share("Library", LAT + 0.01, LNG, 1, 0)       // ~1.1 km north, protected
            share("Station", LAT - 0.01, LNG + 0.02, 0, 1) // ~1.9 km south-east
            share("Lyon", 45.764, 4.8357, 2, 1)           // ~390 km away
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("wifianalyzer.base_url")
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun givenLocationAndNetwork() {
        app.getSharedPreferences("wifiPref", Context.MODE_PRIVATE).edit().putBoolean("first_launch", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = LAT; longitude = LNG; time = System.currentTimeMillis()
        })
        // Robolectric's WifiManager answers null scan results until told; a device answers a list.
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(emptyList())
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun nav(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

    private fun current(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            .childFragmentManager.primaryNavigationFragment!!

    /** Idles the main looper while the app's IO work (the API call) runs, until [done]. */
    private fun await(done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            Thread.sleep(50)
            idle(1)
        }
        fail("timed out")
    }

    private fun markerNames(map: MapFragment) = map.mMap.markers.map { (it.tag as NearbyHotspot).ssid }.toSet()

    /** A returning user with location: the splash ends on mainFragment. */
    private fun start(): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle(20) }
    }

    /** Then home, and the map button of the bottom bar on it. */
    private fun openMap(): MainActivity {
        val activity = start()
        // From mainFragment to home as HomeHubTest goes: back, the exit screen's "try out" (the map), the home tab.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(2)
        activity.findViewById<View>(R.id.tryout).performClick()
        idle(2)
        activity.findViewById<View>(R.id.homeFragment).performClick()
        idle(2)
        activity.findViewById<View>(R.id.action_button).performClick()
        idle(2)
        assertEquals(R.id.mapFragment, nav(activity).currentDestination?.id)
        return activity
    }

    private fun openMapWithMarkers() = openMap().also { activity -> await { (current(activity) as MapFragment).markers.isNotEmpty() } }

    @Test
    fun theMapShowsAMarkerPerNearbyHotspotAroundTheUser() {
        val map = current(openMapWithMarkers()) as MapFragment
        assertEquals(setOf("Cafe", "Library", "Station"), markerNames(map))
        // Each marker's icon shows its hotspot's status.
        val icons = map.markerIconMap
        assertEquals(mapOf("Cafe" to icons[map.greenKey], "Library" to icons[map.yellowKey], "Station" to icons[map.redKey]),
            map.mMap.markers.associate { (it.tag as NearbyHotspot).ssid to it.icon })
        assertEquals(3, map.mMap.markers.mapNotNull { it.icon }.toSet().size)
        assertEquals(LatLng(LAT, LNG), map.mMap.cameraPosition.target)
    }

    @Test
    fun thePublicFilterLeavesOnlyThePublicHotspots() {
        val activity = openMapWithMarkers()
        activity.findViewById<View>(R.id.btn_filter).performClick()
        activity.findViewById<View>(R.id.btn_public).performClick()
        idle(3)
        assertEquals(setOf("Cafe", "Station"), markerNames(current(activity) as MapFragment))
    }

    @Test
    fun aMarkerOpensTheCardWhoseClickForPasswordOpensShowPassword() {
        val activity = openMapWithMarkers()
        // The user stands at "Cafe", so its marker is at the centre of the map's view.
        val mapView = (current(activity) as MapFragment).childFragmentManager.findFragmentById(R.id.mapfragment)!!.requireView()
        val now = SystemClock.uptimeMillis()
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, mapView.width / 2f, mapView.height / 2f, 0))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.container_hotspot_details).visibility)
        assertEquals("Cafe", activity.findViewById<TextView>(R.id.txt_hotspot_name).text.toString())
        activity.findViewById<View>(R.id.click_for_pass).performClick()
        idle(2)
        assertEquals(R.id.showPasswordFragment, nav(activity).currentDestination?.id)
        assertEquals("Cafe", nav(activity).currentBackStackEntry!!.arguments!!.getString("hotspotname"))
    }

    @Test
    fun findOnMapFromAHotspotListCentresTheCameraOnIt() {
        val activity = start()
        // The 10 km tab of mainFragment lists the shared hotspots nearest first; a tap on Station's row finds it on the map.
        await { (current(activity) as MainFragment).childFragmentManager.fragments.any { it.isResumed } }
        activity.findViewById<View>(R.id.chip_nearby).performClick()
        idle(1)
        val tab = (current(activity) as MainFragment).childFragmentManager.fragments.first { it.isResumed } as WifiWithIn10KmFragment
        val rows = tab.requireView().findViewById<RecyclerView>(R.id.recyclerview_inrange)
        await { rows.adapter?.itemCount == 3 }
        rows.scrollToPosition(2)
        idle(1)
        val row = rows.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Station", row.findViewById<TextView>(R.id.txt_hotspot_name).text.toString())
        val station = LatLng(LAT - 0.01, LNG + 0.02)
        row.performClick()
        idle(2)
        await { (current(activity) as MapFragment).markers.isNotEmpty() }
        val map = current(activity) as MapFragment
        assertEquals(station, map.mMap.cameraPosition.target)
        // The find button goes back to the hotspot nearest to the user and opens its card.
        activity.findViewById<View>(R.id.fab_find).performClick()
        assertEquals(LatLng(LAT, LNG), map.mMap.cameraPosition.target)
        assertEquals("Cafe", activity.findViewById<TextView>(R.id.txt_hotspot_name).text.toString())
    }

    @Test
    fun withLocationOffTheFilterAsksForTheLocationSettings() {
        val activity = openMap()
        // The user turns GPS off (Robolectric keeps the provider state per context's LocationManager).
        for (context in listOf(app, activity)) {
            shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        }
        activity.findViewById<View>(R.id.btn_filter).performClick()
        idle(1)
        // The resolution of the failed settings check is started for result 2001: the system location settings.
        val request = shadowOf(activity).lastIntentSenderRequest
        assertEquals(2001, request.requestCode)
        request.send()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun theFiveGMapIsAWebViewWithTheBridge() {
        val activity = start()
        // Nothing in the code navigates to map_5g_Fragment: its graph destination is opened directly.
        nav(activity).navigate(R.id.map_5g_Fragment)
        idle(2)
        val web = current(activity).requireView().findViewById<WebView>(R.id.webview)
        assertTrue(shadowOf(web).getJavascriptInterface("calledJavaScriptFun") is JavascriptBridge)
    }
}
