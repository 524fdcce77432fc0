/*
 * Holds two launch checks under Robolectric. In the first, the manifest's launcher activity, after
 * 500 ms of main-looper time, must sit on the splash destination of the main NavHostFragment and
 * show the loading text. In the second, MainActivity is recreated once and must leave a single
 * MultiPurposeNetworkCallback with kind 0 registered with ConnectivityManager. Each test launches
 * from the application's own launch intent, and Firebase instances are cleared after each.
 */
package com.obbetor.wifianalyzer

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.obbetor.wifianalyzer.ui.MainActivity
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
import unnamed.MultiPurposeNetworkCallback
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun tearDown() {
        // Clearing the statically held FirebaseApp instances lets the next test's application
        // initialize Firebase again instead of finding the old default app.
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun launcherActivityShowsTheSplashWithItsLoadingText() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // The cast requires the launcher to be a FragmentActivity, so that its support fragment
        // manager can be searched for the nav host below.
        val activity = Robolectric.buildActivity(type, intent).setup().get() as FragmentActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        // currentDestination is null before a graph is set, and that also fails this assert.
        assertEquals(R.id.splashActivity, host.navController.currentDestination?.id)
        val shown = texts(activity.window.decorView)
        // The assert message prints every collected text, so a failure shows what the screen held
        // instead.
        assertTrue(shown.toString(), activity.getString(R.string.loading_resources) in shown)
    }

    @Test
    fun recreatingTheActivityLeavesOneNetworkCallbackOfItsOwn() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // recreate() destroys the set-up instance and builds a new one through the same lifecycle.
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().recreate()
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        // Counts over all callbacks the shadow holds. A count of 2 would mean the destroyed
        // activity's callback stayed registered beside the new one's, and 0 that none is
        // registered.
        assertEquals(1, callbacks.count { it is MultiPurposeNetworkCallback && it.kind == 0 })
    }

    /**
     * Unlike AppLauncher's copy, this one keeps blank texts and skips only views hidden with their
     * subtree.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
