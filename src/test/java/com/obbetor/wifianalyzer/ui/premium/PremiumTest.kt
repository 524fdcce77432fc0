/*
 * Drives MainActivity under Robolectric to check the premium paths: the toolbar crown, the paywall
 * that AppRuntime.defaultPlanCode selects, the settings premium card, the bottom ad container and
 * the splash interstitial. Every test starts through startAtMain, which seeds preferences,
 * permissions and a Wi-Fi network so the splash reaches the main screen on its own. The tests then
 * click views and advance the main looper with idle so that posted navigation and delays actually
 * run. Billing state lives in process-wide objects (BillingUtils.hasPurchases,
 * BillingStateFlows.subscriptions, AppRuntime), so tearDown resets them after each test; otherwise
 * a purchase set by one test would carry into the next.
 */
package com.obbetor.wifianalyzer.ui.premium

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.firebase.FirebaseApp
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.sharePref.SharePref
import com.obbetor.wifianalyzer.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.AppRuntime
import unnamed.BillingFlowLauncher
import unnamed.BillingStateFlows
import unnamed.BillingUtils
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    /**
     * The Robolectric application; preferences, permission grants and system-service shadows are
     * set on it before any activity is built.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // These objects outlive a single test, so a test that marks the user as paid would
        // otherwise leave the next startAtMain seeing a paid user.
        BillingUtils.hasPurchases = false
        BillingStateFlows.subscriptions.value = emptyList()
        AppRuntime.refresh()
        // Firebase keeps its app instances statically; clearing them lets the next activity launch
        // initialize Firebase again.
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * Advances the main looper's clock by the given seconds and runs every task posted or delayed
     * within that span; splash timers and navigation posted after a click only happen through
     * this.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Reads the NavController from the nav host in the main content area, so tests can assert the
     * current destination by its id.
     */
    private fun nav(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

    /** A returning user with location and a Wi-Fi network: the splash leads to main by itself. */
    private fun startAtMain(): FragmentActivity {
        // Together with the location grant below, first_launch set to true in wifiPref lets the
        // splash go straight to main instead of onboarding.
        app.getSharedPreferences("wifiPref", Context.MODE_PRIVATE).edit().putBoolean("first_launch", true).commit()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The active network is given Wi-Fi transport, so the app's connectivity check sees a
        // Wi-Fi connection.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // An empty scan list keeps the launch deterministic, with no networks in range.
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(emptyList())
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() runs create, start, resume and visible; the 20 seconds of idle that follow let
        // the splash delays and the navigation to main finish before the assertion.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle(20)
        assertEquals(R.id.mainFragment, nav(activity).currentDestination?.id)
        return activity
    }

    /**
     * Taps action_premium in the toolbar and gives the navigation to a paywall two seconds to
     * settle.
     */
    private fun crown(activity: FragmentActivity) {
        activity.findViewById<View>(R.id.action_premium).performClick()
        idle(2)
    }

    private fun click(activity: FragmentActivity, id: Int, seconds: Long = 2) {
        activity.findViewById<View>(id).performClick()
        idle(seconds)
    }

    /**
     * True only if the view exists and it and all its ancestors are visible; an id that is not in
     * the layout counts as not shown instead of throwing.
     */
    private fun shown(activity: FragmentActivity, id: Int) = activity.findViewById<View>(id)?.isShown == true

    @Test
    fun theCrownOpensThePaywallThatRemoteConfigPicksAndItsCloseLeaves() {
        val activity = startAtMain()
        // premium_plan (Remote Config) -> paywall, and the view that shows its plan price
        val paywalls = listOf(
            Triple(1, R.id.premiumWeeklySliderFragment, R.id.tvWeeklyPrice),
            Triple(3, R.id.premiumZippoFragment, R.id.tvPriceLine),
            Triple(5, R.id.premiumBlackFragment, R.id.tvPrice),
            Triple(7, R.id.fragmentPremiumScreen, R.id.priceYearly))
        // One activity is reused for all four codes, so each pass must close its paywall and be
        // back on main before the next crown tap. For example, code 3 must open
        // premiumZippoFragment with tvPriceLine shown and no trial row.
        for ((code, screen, price) in paywalls) {
            AppRuntime.defaultPlanCode = code
            crown(activity)
            assertEquals(screen, nav(activity).currentDestination?.id)
            assertTrue(shown(activity, price))
            // Opened from inside the app, the screen reads the same plan code: code 1 offers the trial toggle.
            assertEquals(code == 1, shown(activity, R.id.trialToggleRow))
            // fragmentPremiumScreen names its close button iv_cross, while the other three use
            // ivCross; five seconds of idle cover any delay before the close navigates.
            click(activity, if (screen == R.id.fragmentPremiumScreen) R.id.iv_cross else R.id.ivCross, 5)
            assertEquals("close of $code", R.id.mainFragment, nav(activity).currentDestination?.id)
        }
        // With code 0, no paywall is picked, and the crown tap must leave the user on main.
        AppRuntime.defaultPlanCode = 0
        crown(activity)
        assertEquals(R.id.mainFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun continueWithAdOnThePaywallOpenedInTheAppGoesBack() {
        val activity = startAtMain()
        // Code 7 selects fragmentPremiumScreen, the paywall whose continueWithAd button this test
        // taps.
        AppRuntime.defaultPlanCode = 7
        crown(activity)
        assertEquals(R.id.fragmentPremiumScreen, nav(activity).currentDestination?.id)
        click(activity, R.id.continueWithAd, 5)
        assertEquals(R.id.mainFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun buyingWithoutAStoreEndsUnpaidAndTheUserGoesOn() {
        val activity = startAtMain()
        // No plan code is set here, so the assertion fixes the weekly slider as the paywall the
        // crown opens with the default code.
        crown(activity)
        assertEquals(R.id.premiumWeeklySliderFragment, nav(activity).currentDestination?.id)
        // With no billing store answering, Continue must leave the user on the paywall with
        // hasPurchases still false.
        click(activity, R.id.btnContinue)
        assertEquals(R.id.premiumWeeklySliderFragment, nav(activity).currentDestination?.id)
        assertFalse(BillingUtils.hasPurchases)
        // Back from the paywall must still lead to main after the failed purchase attempt.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(5)
        assertEquals(R.id.mainFragment, nav(activity).currentDestination?.id)

        // The lifetime screen (no click path opens it): buy, then continue with ads.
        nav(activity).navigate(R.id.premiumFragment)
        idle(2)
        assertTrue(shown(activity, R.id.btn_continue))
        click(activity, R.id.btn_continue)
        assertEquals(R.id.premiumFragment, nav(activity).currentDestination?.id)
        // Neither the purchase flag nor the stored premium preference may turn true after the
        // unanswered purchase.
        assertFalse(BillingUtilsIAP.isPurchased)
        assertFalse(SharePref(activity).premium)
        // continue_with_ads is the lifetime screen's way out without buying; it must lead to main
        // with premium still off.
        click(activity, R.id.continue_with_ads, 5)
        assertEquals(R.id.mainFragment, nav(activity).currentDestination?.id)
        assertFalse(BillingUtils.hasPurchases)
    }

    @Test
    fun settingsPremiumCardOpensThePaywallAndPremiumHidesIt() {
        val activity = startAtMain()
        // MainLayout is the premium card on this settings destination; it must be visible to an
        // unpaid user.
        nav(activity).navigate(R.id.settingFragment3)
        idle(2)
        assertTrue(shown(activity, R.id.MainLayout))
        click(activity, R.id.MainLayout)
        assertEquals(R.id.premiumWeeklySliderFragment, nav(activity).currentDestination?.id)
        // Back from a paywall opened from settings returns to settings, not to main.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(5)
        assertEquals(R.id.settingFragment3, nav(activity).currentDestination?.id)

        // Once a purchase is recorded, a fresh visit to settings must hide the card.
        BillingUtils.hasPurchases = true
        nav(activity).navigate(R.id.settingFragment3)
        idle(2)
        assertFalse(shown(activity, R.id.MainLayout))
    }

    /** The crown as the options menu shows it: built and prepared through the activity's panel calls. */
    private fun crownShown(activity: FragmentActivity): Boolean {
        // A bare MenuBuilder lets the activity's own menu creation and preparation run without an
        // on-screen toolbar; visibility is read after onPreparePanel so that any change made while
        // preparing is counted.
        val menu = MenuBuilder(activity)
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)
        return menu.findItem(R.id.action_premium).isVisible
    }

    @Test
    fun premiumSetByTheTestHidesTheAdContainerAndTheCrown() {
        val unpaid = startAtMain()
        assertTrue(shown(unpaid, R.id.bottom_layout))
        assertTrue(crownShown(unpaid))

        // The second activity is built after hasPurchases is set, so it reads the paid state from
        // launch; the earlier unpaid activity serves only for comparison.
        BillingUtils.hasPurchases = true
        val paid = startAtMain()
        assertFalse(shown(paid, R.id.bottom_layout))
        assertFalse(crownShown(paid))
    }

    /** How often the splash asked for its interstitial since the log was cleared. */
    private fun splashAdRequests() = ShadowLog.getLogsForTag("InterstitialAd")
        .count { it.msg == "Load interstitial called with: " + app.getString(R.string.splash_intertitial) }

    @Test
    fun aRecordedSubscriptionRevealsThePasswordAndTheSplashAsksForNoInterstitial() {
        // The log is cleared before each launch so splashAdRequests counts only that launch's
        // requests; the unpaid launch must ask exactly once.
        ShadowLog.clear()
        val unpaid = startAtMain()
        assertEquals(1, splashAdRequests())
        // What the billing listener hands on when the store reports a bought subscription.
        val bought = Purchase("""{"orderId":"GPA.1","productId":"weekly_premium","purchaseTime":1,"purchaseState":0,"purchaseToken":"t"}""", "")
        // An OK result carrying the purchase is fed to onPurchasesUpdated, which records the
        // subscription; its effects are then checked through a fresh launch.
        BillingFlowLauncher(unpaid).onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(bought))
        idle(2)

        ShadowLog.clear()
        // The new activity reads the recorded purchase at start, and its splash must request no
        // interstitial.
        val paid = startAtMain()
        assertEquals(0, splashAdRequests())
        // Show password for a network in range, from the home hub's networks list.
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(listOf(
            ScanResult().apply { SSID = "Cafe"; BSSID = "02:00:00:00:00:01"; capabilities = "[WPA2-PSK-CCMP]"; level = -50 }))
        // The scan result set just above gives the home hub's networks list one row, for the WPA2
        // network Cafe.
        nav(paid).navigate(R.id.homeFragment)
        idle(2)
        click(paid, R.id.imageView63)
        // Robolectric performs no real layout pass here, so the RecyclerView is measured and laid
        // out by hand at 1080 by 2000 to create its first row before that row is clicked.
        paid.findViewById<RecyclerView>(R.id.rcNetworkData).apply { measure(0, 0); layout(0, 0, 1080, 2000) }.getChildAt(0).performClick()
        idle(2)
        assertEquals(R.id.showPasswordFragment, nav(paid).currentDestination?.id)
        click(paid, R.id.txt_showpassword, 5)
        // For the paid user, Show password opens a dialog whose password text must be eight
        // characters long; only the length is checked.
        assertEquals(8, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txt_password).text.length)
    }
}
