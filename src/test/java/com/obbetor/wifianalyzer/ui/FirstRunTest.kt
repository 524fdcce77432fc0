/*
 * Covers the launch routes of MainActivity: a new user passing through the splash, the checklist
 * and the permission screen to home; a return to an ended splash; and returning users with and
 * without location. The first_launch preference and the granted location permissions decide each
 * route, and the tests set both before start builds the activity. Waits are virtual seconds on the
 * main looper, and destinations are read from the main nav host's NavController.
 */
package com.obbetor.wifianalyzer.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.obbetor.wifianalyzer.R
import com.google.firebase.FirebaseApp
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

/** The first run: splash, checklist, permission screen, home; and a returning user's way past the splash. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * Builds MainActivity from the app's launcher intent and takes it through create, start and
     * resume.
     */
    private fun start(): FragmentActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /**
     * Counts in seconds of virtual time, not milliseconds.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun nav(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

    /**
     * Writes first_launch as true, the state the checklist leaves behind, which routes start past
     * the splash.
     */
    private fun returning() = app.getSharedPreferences("wifiPref", Context.MODE_PRIVATE).edit().putBoolean("first_launch", true).commit()

    private fun grantLocation() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @Test
    fun newUserGoesFromStartThroughTheChecklistAndPermissionToHome() {
        val activity = start()
        // Twenty virtual seconds are more than the splash needs, yet it stays on its destination
        // until Start is tapped.
        idle(20)
        // The ads never fill: the splash still ends and waits for Start.
        assertEquals(R.id.splashActivity, nav(activity).currentDestination?.id)
        assertEquals(activity.getString(R.string.start), activity.findViewById<TextView>(R.id.text_view_button).text.toString())

        activity.findViewById<android.view.View>(R.id.myLoadingButton2).performClick()
        idle(2)
        assertEquals(R.id.launcher_fragment, nav(activity).currentDestination?.id)

        // One checklist item is ticked before Next is tapped.
        activity.findViewById<CheckBox>(R.id.check_wifi_speed).performClick()
        activity.findViewById<android.view.View>(R.id.btn_next).performClick()
        idle(2)
        assertEquals(R.id.permissionFragment, nav(activity).currentDestination?.id)
        // Passing the checklist is what stores first_launch as true.
        assertTrue(app.getSharedPreferences("wifiPref", Context.MODE_PRIVATE).getBoolean("first_launch", false))
        // The skip control is not shown to a new user on this screen.
        assertTrue(!activity.findViewById<android.view.View>(R.id.skip).isShown)

        activity.findViewById<android.view.View>(R.id.btn_allowpermission).performClick()
        idle(1)
        // Allow asks for what the screen checks; granting just that reaches home.
        val request = shadowOf(activity).lastRequestedPermission
        // Allow asks for fine and coarse location, in that order, and nothing else.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), request.requestedPermissions.toList())
        // Robolectric does not answer permission requests by itself, so the test grants them and
        // then delivers the result callback with every entry granted.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idle(2)
        assertEquals(R.id.homeFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun startWorksAtOnceOnComingBackToTheEndedSplash() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        idle(20)
        // Pausing and resuming after the splash has ended is the case under test: Start must still
        // navigate on the first tap.
        controller.pause().resume()
        activity.findViewById<android.view.View>(R.id.myLoadingButton2).performClick()
        idle(2)
        assertEquals(R.id.launcher_fragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun returningUserWithoutLocationLandsOnThePermissionScreenWithoutATap() {
        returning()
        val activity = start()
        idle(20)
        // Without location, the returning user is routed to the permission screen with no tap.
        assertEquals(R.id.permissionFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun returningUserWithLocationLandsOnMainWithoutATap() {
        returning()
        grantLocation()
        val activity = start()
        idle(20)
        // With location granted, the returning user goes straight to main.
        assertEquals(R.id.mainFragment, nav(activity).currentDestination?.id)
    }
}
