/*
 * Robolectric tests that launch MainActivity from its launcher intent and drive the real
 * navigation graph with clicks, back presses and new intents. They check the NavController's
 * current destination, view texts, saved preferences, started intents, dialogs and toasts. Each
 * test calls startOnMain first, which seeds preferences and permissions and idles through the
 * splash; goHome then reaches homeFragment by way of the exit screen and the map. Time moves only
 * when idle advances the main looper, so every click that navigates is followed by one. Some state
 * outlives a test: AppCompat's static activity set, night mode, the remote config objects,
 * MainActivity.skipIntentHandling and Firebase, which the @Before and @After methods reset.
 */
package com.obbetor.wifianalyzer.ui.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.FirebaseApp
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.crash_activity.CrashActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import androidx.recyclerview.widget.RecyclerView
import unnamed.AppRuntime
import unnamed.CrashHandler
import unnamed.LanguageAdapter
import unnamed.ScreenRemoteConfig
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

/** Home hub, main menu, exit screen, settings, language and the crash screen, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class HomeHubTest {

    /**
     * The Robolectric application, which Robolectric builds anew for each test; every
     * system-service shadow configured below belongs to it.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same "wifiPref" file the app uses: tests seed first_launch here and read back
     * applanguage and myTheme after the app writes them.
     */
    private val prefs = app.getSharedPreferences("wifiPref", Context.MODE_PRIVATE)

    /** AppCompat keeps every live activity in a static set; earlier tests' activities would be recreated by a night-mode change. */
    @Before
    fun forgetEarlierActivities() {
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
    }

    /**
     * Runs after each test whether it passed or failed; without it the values reset here would
     * carry into later tests in the same process.
     */
    @After
    fun tearDown() {
        // Remote values a test set, and the intent flag a language change leaves set for the process.
        AppRuntime.refresh()
        ScreenRemoteConfig.refresh()
        MainActivity.skipIntentHandling = false
        // FirebaseApp keeps its instances in a static registry; clearing it lets the next test's
        // launch initialise Firebase again instead of meeting an app registered by this one.
        FirebaseApp.clearInstancesForTest()
        // settingsSavesTheNightModeAndOpensRatingAndFaq sets MODE_NIGHT_YES process-wide; this
        // reset lets later activities start in the default mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    /**
     * Advances the main looper's clock by the given seconds and runs every task that falls due,
     * which is how delayed posts such as the splash's get to run; 2 s is the usual wait after a
     * navigating click.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Every location check reads currentDestination from here; the cast throws if the container
     * holds anything other than a NavHostFragment.
     */
    private fun nav(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

    /** A returning user with location: the splash ends on mainFragment by itself. */
    private fun startOnMain(): ActivityController<MainActivity> {
        // commit writes synchronously, so the flag is stored before the activity below starts.
        prefs.edit().putBoolean("first_launch", true).commit()
        // Granted before launch, so the activity finds location already held when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // getLaunchIntentForPackage returns null if no launcher activity resolves; the !! turns
        // that into an immediate failure.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views are attached and clickable.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // 20 seconds of looper time for the splash; the assertion below fails at once if the
        // splash needs longer or ends elsewhere.
        idle(20)
        assertEquals(R.id.mainFragment, nav(controller.get()).currentDestination?.id)
        return controller
    }

    /** From mainFragment as a returning user goes: back, the exit screen's "try out" to the map, then the home tab. */
    private fun goHome(activity: MainActivity) {
        // Each idle(2) lets the previous navigation finish, so the following findViewById finds
        // the new screen's view rather than the old one or none.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(2)
        activity.findViewById<View>(R.id.tryout).performClick()
        idle(2)
        // The bottom bar's items share their ids with the destinations, so the view with id
        // homeFragment is the home tab.
        activity.findViewById<View>(R.id.homeFragment).performClick()
        idle(2)
        assertEquals(R.id.homeFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun homeShowsTheConnectedNetworkAndItsButtonOpensTheTool() {
        // The connection, its scan entry and the Wi-Fi transport are set before the launch, so
        // they are in place when home is shown.
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("CafeNet")
        shadowOf(info).setLinkSpeed(72)
        shadowOf(info).setBSSID("02:00:00:00:00:01")
        shadowOf(wifi).setConnectionInfo(info)
        // The scan entry repeats the connected SSID and BSSID with a WPA2 capabilities string;
        // with it, home must show wifi_secured.
        shadowOf(wifi).setScanResults(listOf(ScanResult().apply { SSID = "CafeNet"; BSSID = "02:00:00:00:00:01"; capabilities = "[WPA2-PSK-CCMP]" }))
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Attaches Wi-Fi transport to the active network's capabilities, so a connectivity query
        // sees a Wi-Fi connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)

        val activity = startOnMain().get()
        goHome(activity)
        assertEquals("CafeNet", activity.findViewById<TextView>(R.id.txt_hotspot_name).text.toString())
        // Only requires that 72 appears, so the unit or label around the number may change without
        // breaking the test.
        assertTrue(activity.findViewById<TextView>(R.id.txt_speed).text.toString().contains("72"))
        assertEquals(activity.getString(R.string.wifi_secured), activity.findViewById<TextView>(R.id.txt_wifisecurity).text.toString())

        activity.findViewById<View>(R.id.imageView62).performClick()
        idle(2)
        assertEquals(R.id.generatePasswordFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun theBottomBarSwitchesTabsAndShowsOnlyOnThem() {
        val activity = startOnMain().get()
        goHome(activity)
        // The bar is read once; the same view is checked as the destinations change.
        val bar = activity.binding.bottomNavigation
        assertEquals(View.VISIBLE, bar.visibility)
        activity.findViewById<View>(R.id.wifiListsFragment).performClick()
        idle(2)
        assertEquals(R.id.wifiListsFragment, nav(activity).currentDestination?.id)
        activity.findViewById<View>(R.id.homeFragment).performClick()
        idle(2)
        assertEquals(R.id.homeFragment, nav(activity).currentDestination?.id)
        activity.findViewById<View>(R.id.action_button).performClick()
        idle(2)
        assertEquals(R.id.mapFragment, nav(activity).currentDestination?.id)
        // Tabs reached from the bar, the map included, keep the bar visible; settings below hides
        // it.
        assertEquals(View.VISIBLE, bar.visibility)
        activity.findViewById<View>(R.id.settingFragment3).performClick()
        idle(2)
        assertEquals(R.id.settingFragment3, nav(activity).currentDestination?.id)
        assertEquals(View.GONE, bar.visibility)
        // Back from settings returns to the home tab it was opened from; a second back, from home,
        // leaves the tabs and the bar must be gone.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(2)
        assertEquals(R.id.homeFragment, nav(activity).currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(2)
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun backWorksOnAScreenReachedAfterTheExitScreen() {
        val activity = startOnMain().get()
        goHome(activity)
        // Settings is reached after goHome went through the exit screen; back from the FAQ must
        // still stop at settings.
        activity.findViewById<View>(R.id.settingFragment3).performClick()
        idle(2)
        activity.findViewById<View>(R.id.faqs).performClick()
        idle(2)
        assertEquals(R.id.faqsFragment, nav(activity).currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(2)
        assertEquals(R.id.settingFragment3, nav(activity).currentDestination?.id)
    }

    @Test
    fun theFeedbackIntentOpensFeedback() {
        val controller = startOnMain()
        val activity = controller.get()
        // newIntent delivers the intent to the running activity through onNewIntent; the data is
        // the bare string feedbackScreen with no scheme, and only the resulting destination is
        // checked.
        controller.newIntent(android.content.Intent().setData(android.net.Uri.parse("feedbackScreen")))
        idle(2)
        assertEquals(R.id.feedbackFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun backFromHomeOpensTheExitScreenWhoseCloseReturnsAndConfirmExits() {
        val activity = startOnMain().get()
        goHome(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(2)
        assertEquals(R.id.exitScreen, nav(activity).currentDestination?.id)

        // The cross returns to home; the back press after it opens the exit screen again for its
        // confirm button.
        activity.findViewById<View>(R.id.btnCross).performClick()
        idle(2)
        assertEquals(R.id.homeFragment, nav(activity).currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(2)
        // No idle before the check: finish() must be called within the click itself.
        activity.findViewById<View>(R.id.idTVCourseDuration).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theMainMenuOpensFaqAndFeedback() {
        val activity = startOnMain().get()
        // The premium icon is on screen on mainFragment before any navigation.
        assertTrue(activity.findViewById<View>(R.id.action_premium).isShown)
        for ((item, destination) in listOf(R.id.action_faqs to R.id.faqsFragment, R.id.action_feedback to R.id.feedbackFragment)) {
            // The popup is opened anew on each pass; ShadowPopupMenu keeps the latest one, and its
            // listener is called with the item as a tap on that row would.
            activity.findViewById<View>(R.id.action_settings).performClick()
            val drop = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(drop).onMenuItemClickListener.onMenuItemClick(drop.menu.findItem(item))
            idle(2)
            assertEquals(destination, nav(activity).currentDestination?.id)
            // Popping back to mainFragment lets the next pass open the menu from the same screen.
            nav(activity).popBackStack()
            idle(2)
        }
    }

    @Test
    fun thePremiumIconOpensOnCellularDataWithTheWifiRadioOff() {
        // Launched with the default network state; Wi-Fi off and cellular transport are set only
        // afterwards, just before the tap.
        val activity = startOnMain().get()
        (app.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled = false
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        activity.findViewById<View>(R.id.action_premium).performClick()
        idle(2)
        // Only leaving mainFragment is required; the screen reached is not fixed.
        assertNotEquals(R.id.mainFragment, nav(activity).currentDestination?.id)
    }

    /** Feedback from the main menu: a problem chip checked, details typed, then Send. */
    private fun sendFeedback(activity: MainActivity) {
        activity.findViewById<View>(R.id.action_settings).performClick()
        val drop = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(drop).onMenuItemClickListener.onMenuItemClick(drop.menu.findItem(R.id.action_feedback))
        idle(2)
        // The crash chip supplies the label that
        // feedbackSendHandsTheCheckedProblemAndTheTextToAnEmailApp expects at the start of the
        // mail text.
        activity.findViewById<View>(R.id.chip_crash).performClick()
        activity.findViewById<EditText>(R.id.edt_details).setText("It closes on start")
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves the intent, so a missing email app behaves as on a device.
        shadowOf(app).checkActivities(true)
        activity.findViewById<View>(R.id.btn_send).performClick()
        // One second for the send to start an activity or show a toast.
        idle(1)
    }

    @Test
    fun feedbackSendHandsTheCheckedProblemAndTheTextToAnEmailApp() {
        val mailto = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        // Registers one activity for SENDTO with a bare mailto: URI, so the send resolves to an
        // email app.
        shadowOf(app.packageManager).addResolveInfoForIntent(mailto, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "mail.app.Compose" } })
        val activity = startOnMain().get()
        sendFeedback(activity)
        val email = shadowOf(app).nextStartedActivity
        // filterEquals compares action, data, type, identity, class, package and categories but
        // not extras, which are checked below.
        assertTrue(email.filterEquals(mailto))
        assertEquals(activity.getString(R.string.app_name) + " feedback", email.getStringExtra(Intent.EXTRA_SUBJECT))
        // The text is the checked chip's label, a newline, then the typed details.
        assertEquals(activity.getString(R.string.feedback_crash) + "\nIt closes on start", email.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun withoutAnEmailAppFeedbackSendSaysSo() {
        // No activity is registered for mailto here, so with checkActivities on, the send fails
        // and the app reports it by toast.
        sendFeedback(startOnMain().get())
        assertEquals(app.getString(R.string.there_are_no_email_clients_installed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theChosenLanguageIsSavedAndAppliedAfterRecreate() {
        val controller = startOnMain()
        val activity = controller.get()
        goHome(activity)
        activity.findViewById<View>(R.id.settingFragment3).performClick()
        idle(2)
        activity.findViewById<View>(R.id.tvAppLanguage).performClick()
        idle(2)
        pickLanguage(activity, "it")
        activity.findViewById<View>(R.id.btn_done).performClick()
        idle(2)
        // With nothing saved, the default "pd" comes back and the check fails; after Done the
        // stored code must be it.
        assertEquals("it", prefs.getString("applanguage", "pd"))

        // recreate() replaces the activity, and the old reference goes stale, so the checks below
        // go through controller.get().
        controller.recreate()
        idle(2)
        assertEquals("it", controller.get().resources.configuration.locales[0].language)
        // The screen's title now reads as values-it has it, not as the default does.
        val title = { locale: Locale -> app.createConfigurationContext(Configuration().apply { setLocale(locale) }).getString(R.string.app_language) }
        // Italian must differ from English for this string; otherwise the last check would pass
        // without the locale applied.
        assertNotEquals(title(Locale.ENGLISH), title(Locale.ITALIAN))
        assertEquals(title(Locale.ITALIAN), controller.get().findViewById<TextView>(R.id.main_heading).text.toString())
    }

    /** Taps the row of [code] in the language screen's list. */
    private fun pickLanguage(activity: Activity, code: String) {
        val list = activity.findViewById<RecyclerView>(R.id.languages_rv)
        // indexOfFirst gives -1 when no item has the code; findViewHolderForAdapterPosition(-1)
        // then returns null and the !! fails.
        val row = (list.adapter as LanguageAdapter).items.indexOfFirst { it.code == code }
        // Scrolls, then idles, so the row is laid out and has a view holder before it is fetched.
        list.scrollToPosition(row)
        idle(1)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    @Test
    fun theOnboardingLanguageHeaderTappedTwiceListsEachLanguageOnce() {
        val activity = startOnMain().get()
        // Opened directly with the firstTime argument set to "yes", skipping the pager and the
        // paywall.
        nav(activity).navigate(R.id.onBoardingLanguageFragment, bundleOf("firstTime" to "yes"))
        idle(2)
        // Two taps on the selected-language header must not add entries twice; distinct() below
        // compares the items with their equals.
        repeat(2) { activity.findViewById<View>(R.id.clSelectedLanguageItem).performClick() }
        val items = (activity.findViewById<RecyclerView>(R.id.languages_rv).adapter as LanguageAdapter).items
        assertEquals(items.distinct().size, items.size)
    }

    @Test
    fun germanChosenOnTheOnboardingShowsAfterThePagerAndTheOnboardingRunsOnce() {
        val controller = startOnMain()
        // Remote values set after the launch; tearDown refreshes them, so later tests get the
        // defaults again.
        AppRuntime.defaultPlanCode = 7
        AppRuntime.alternatePlanCode = 7
        ScreenRemoteConfig.splashAdType = 3
        val activity = controller.get()
        // The pager's skip opens the paywall as after the splash; its continue-with-ad goes on to the onboarding.
        nav(activity).navigate(R.id.onBoardingFragment)
        idle(2)
        // Each skip tap gets its own 2 s of looper time before the next.
        repeat(2) { activity.findViewById<View>(R.id.btnSkip).performClick(); idle(2) }
        assertEquals(R.id.fragmentPremiumScreen, nav(activity).currentDestination?.id)
        idle(2)
        activity.findViewById<View>(R.id.continueWithAd).performClick()
        idle(2)
        assertEquals(R.id.onBoardingLanguageFragment, nav(activity).currentDestination?.id)
        pickLanguage(activity, "de")
        // btnMext saves the choice that is read back from the preferences below.
        activity.findViewById<View>(R.id.btnMext).performClick()
        idle(2)
        assertEquals("de", prefs.getString("applanguage", "pd"))

        // Recreated in German, on the pager; its skip leads to the first-time paywall.
        val again = controller.get()
        assertEquals(R.id.onBoardingFragment, nav(again).currentDestination?.id)
        repeat(2) { again.findViewById<View>(R.id.btnSkip).performClick(); idle(2) }
        assertEquals(R.id.fragmentPremiumScreen, nav(again).currentDestination?.id)
        val heading = { locale: Locale -> app.createConfigurationContext(Configuration().apply { setLocale(locale) }).getString(R.string.get_premium) }
        // German must differ from English for get_premium; otherwise the heading check would prove
        // nothing.
        assertNotEquals(heading(Locale.ENGLISH), heading(Locale.GERMAN))
        assertEquals(heading(Locale.GERMAN), again.findViewById<TextView>(R.id.heading).text.toString())
        again.findViewById<View>(R.id.iv_cross).performClick()
        // Five seconds after closing the paywall before home must be the destination.
        idle(5)
        assertEquals(R.id.homeFragment, nav(again).currentDestination?.id)
    }

    @Test
    fun theSystemChoiceFollowsASupportedSystemLanguageElseEnglish() {
        // With "pd" stored, the device language decides: qualifiers de give an activity in de, and
        // sw, which the test treats as unsupported, gives en.
        prefs.edit().putString("applanguage", "pd").commit()
        RuntimeEnvironment.setQualifiers("de")
        // create() alone is enough, because the locale is already in the activity's resources by
        // then.
        assertEquals("de", Robolectric.buildActivity(MainActivity::class.java).create().get().resources.configuration.locales[0].language)
        RuntimeEnvironment.setQualifiers("sw")
        assertEquals("en", Robolectric.buildActivity(MainActivity::class.java).create().get().resources.configuration.locales[0].language)
    }

    @Test
    fun settingsSavesTheNightModeAndOpensRatingAndFaq() {
        val controller = startOnMain()
        val activity = controller.get()
        goHome(activity)
        activity.findViewById<View>(R.id.settingFragment3).performClick()
        idle(2)
        activity.findViewById<View>(R.id.rateUs).performClick()
        // The rating dialog shows at once, without idling, and its close button hides it again.
        val rating = ShadowDialog.getLatestDialog()
        assertTrue(rating.isShowing)
        rating.findViewById<View>(R.id.img_close).performClick()
        assertTrue(!rating.isShowing)

        // Toggling saves "dark" (the default read below is "light") and sets night mode
        // process-wide, which recreates the activity.
        activity.findViewById<SwitchCompat>(R.id.nightModeSwitch).performClick()
        idle(2)
        assertEquals("dark", prefs.getString("myTheme", "light"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The night mode recreates the activity, back on settings with the switch on.
        val again = controller.get()
        // The recreated activity keeps settings as its destination, and the switch reflects the
        // saved mode as checked.
        assertEquals(R.id.settingFragment3, nav(again).currentDestination?.id)
        assertTrue(again.findViewById<SwitchCompat>(R.id.nightModeSwitch).isChecked)
        again.findViewById<View>(R.id.faqs).performClick()
        idle(2)
        assertEquals(R.id.faqsFragment, nav(again).currentDestination?.id)
    }

    @Test
    fun anExceptionOnTheMainThreadStartsTheCrashScreen() {
        // Starting the app installs the handler as the default uncaught-exception handler, as
        // asserted below.
        startOnMain()
        val handler = Thread.getDefaultUncaughtExceptionHandler()!!
        assertTrue(handler is CrashHandler)
        // The handler ends the process after starting the crash screen; the test keeps the JVM.
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission is allowed, including the setSecurityManager(null) in the
            // finally block.
            override fun checkPermission(perm: java.security.Permission?) {}
            // Any exit call throws here instead of stopping the JVM, and the catch below absorbs
            // it.
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            // Called directly with the main thread and a known message, rather than by throwing on
            // the looper.
            handler.uncaughtException(Looper.getMainLooper().thread, IllegalStateException("boom"))
        } catch (e: SecurityException) {
        } finally {
            // Restored even if the handler throws something other than SecurityException.
            System.setSecurityManager(null)
        }
        // The crash screen is started before the exit attempt, so it is queued as the next started
        // activity.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CrashActivity::class.java.name, started.component?.className)
        // crash_info must carry the exception's message.
        assertTrue(started.getStringExtra("crash_info")!!.contains("boom"))

        // CrashActivity is built from the very intent the handler sent, so it reads the same
        // extras; retry must start MainActivity.
        val crash = Robolectric.buildActivity(CrashActivity::class.java, started).setup().get()
        crash.findViewById<View>(R.id.btnRetry).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(crash).nextStartedActivity.component?.className)
    }
}
