/*
 * Runs one of several screen actions chosen by the integer kind, casting the payload to the
 * activity or fragment that action needs and returning the outcome through Function0. Kinds 6, 12
 * and 22 act only through side effects (restarting the app, starting a purchase or showing a
 * snackbar, showing a toast) and return Unit. Kinds 8 and 21 inflate a layout, confirm each
 * required child view in a fixed order, and return a view binding, or report the first missing ID
 * and return null. Kind 20 returns the main fragment's navigation controller, and any other kind
 * returns null. A payload of the wrong type for its kind throws ClassCastException at the cast.
 */
package unnamed

import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.crash_activity.CrashActivity
import com.obbetor.wifianalyzer.databinding.FaqsBinding
import com.obbetor.wifianalyzer.databinding.FragmentMap5GBinding
import com.obbetor.wifianalyzer.databinding.ToolbarBinding
import com.obbetor.wifianalyzer.ui.faqs.FaqsFragment
import com.obbetor.wifianalyzer.ui.main.MainFragment
import com.obbetor.wifianalyzer.ui.map.Map5GFragment
import com.obbetor.wifianalyzer.ui.map.MapFragment
import com.obbetor.wifianalyzer.ui.on_boarding.FeatureOneFragment
import com.obbetor.wifianalyzer.ui.premium.FragmentPremiumScreen
import com.obbetor.wifianalyzer.R

import java.io.File
import java.io.IOException
import java.security.cert.X509Certificate

import kotlin.collections.ArrayDeque
import kotlin.math.max
import kotlin.math.min

/**
 * Deferred action whose work is selected by [kind] and applied to [payload].
 */
class SwitchTask(val kind: Int, val payload: Any) : Function0<Any?> {
    /**
     * Each branch casts payload separately, so a SwitchTask can be built once and invoked later
     * without further arguments.
     */
    override fun invoke(): Any? {
        return when (kind) {
            6 -> {
                val activity = payload as CrashActivity
                AnalyticsLogger.logEvent(activity, "restart_app_now_btn")
                val intent = Intent(activity, MainActivity::class.java)
                // CLEAR_TASK takes effect only together with NEW_TASK; the pair removes the
                // current task's activities so MainActivity starts as the root of a fresh task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
                Unit
            }
            8 -> {
                val view =
                    (payload as FaqsFragment).layoutInflater.inflate(
                        R.layout.fragment_faqs, null, false
                    )
                // missingId is moved to each ID just before that ID is checked, so on failure it
                // names the first view not found; for example, a found toolbar and a missing list
                // leave it at recyclerview_faqs.
                var missingId = R.id.back_toolbar
                val toolbarView: View? = ViewLookup.findChildViewById(R.id.back_toolbar, view)
                if (toolbarView != null) {
                    val toolbar = ToolbarBinding.bind(toolbarView)
                    missingId = R.id.recyclerview_faqs
                    val recyclerView: RecyclerView? =
                        ViewLookup.findChildViewById<RecyclerView>(R.id.recyclerview_faqs, view)
                    if (recyclerView != null) {
                        missingId = R.id.textView2
                        if (ViewLookup.findChildViewById<TextView>(R.id.textView2, view) != null) {
                            // Returning here leaves invoke at once, so the failure report below
                            // runs only when some lookup came back null.
                            return FaqsBinding.bind(view)
                        }
                    }
                }
                // getResourceName turns the numeric ID into its resource name, which makes the
                // report readable.
                ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                // Reached only if the reporter returns normally; callers then receive null instead
                // of a binding.
                null
            }
            12 -> {
                val premiumScreen = payload as FragmentPremiumScreen
                // Only a trialState of exactly 2 logs the yearly event; every other value,
                // including 0, logs the free-trial event.
                if (premiumScreen.trialState == 2) {
                    AnalyticsLogger.logEvent(premiumScreen, "premium_yearly_continue_click")
                } else {
                    AnalyticsLogger.logEvent(premiumScreen, "premium_start_free_trial_click")
                }
                Log.d(
                    "TAG",
                    "checkGoogleSignInStatus: $ ::::::: isNetworkAvailable :" + InterstitialAdManager.isNetworkAvailable(premiumScreen.requireActivity())
                )
                // When the fragment has no activity at this point, let is skipped and neither the
                // purchase nor the snackbar happens.
                premiumScreen.activity?.let {
                    if (InterstitialAdManager.isNetworkAvailable(it)) {
                        val priceFormat = BillingUtils.priceFormat
                        // The same trialState that chose the analytics event goes to the purchase
                        // flow, so the event and the flow launched always match.
                        BillingUtils.launchPurchaseFlow(it, premiumScreen.trialState)
                    } else {
                        Log.d("TAG", "checkGoogleSignInStatus : 4 ")
                        // Each null-safe step means a missing activity or string silently shows
                        // nothing; the snackbar itself needs binding to be non-null, or the !!
                        // throws.
                        premiumScreen.activity?.resources?.getString(R.string.no_internet_connection)
                            ?.let { message ->
                                com.google.android.material.snackbar.Snackbar.make(
                                    premiumScreen.binding!!.rootLayout, message, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT
                                ).show()
                            }
                    }
                }
                Unit
            }
            // The controller is returned as Any?, so the caller must cast it back before
            // navigating.
            20 -> NavControllerLookup.findNavController(payload as MainFragment)
            21 -> {
                val view =
                    (payload as Map5GFragment).layoutInflater.inflate(
                        R.layout.fragment_map5_g,
                        null, false
                    )
                // Checks run in this order: progress_bar, textView10, textView11, textView7,
                // textView8, textView9, textView_group, webview; if only webview is absent,
                // missingId ends as webview.
                var missingId = R.id.progress_bar
                val progressBar: ProgressBar? = ViewLookup.findChildViewById<ProgressBar>(R.id.progress_bar, view)
                if (progressBar != null) {
                    missingId = R.id.textView10
                    if (ViewLookup.findChildViewById<TextView>(R.id.textView10, view) != null) {
                        missingId = R.id.textView11
                        if (ViewLookup.findChildViewById<TextView>(R.id.textView11, view) != null) {
                            missingId = R.id.textView7
                            if (ViewLookup.findChildViewById<TextView>(R.id.textView7, view) != null) {
                                missingId = R.id.textView8
                                if (ViewLookup.findChildViewById<TextView>(R.id.textView8, view) != null) {
                                    missingId = R.id.textView9
                                    if (ViewLookup.findChildViewById<TextView>(R.id.textView9, view) != null) {
                                        missingId = R.id.textView_group
                                        val group: Group? =
                                            ViewLookup.findChildViewById<Group>(R.id.textView_group, view)
                                        if (group != null) {
                                            missingId = R.id.webview
                                            val webView: WebView? =
                                                ViewLookup.findChildViewById<WebView>(R.id.webview, view)
                                            if (webView != null) {
                                                // Binding happens only after all eight views were
                                                // found, so bind gets a tree that holds every child
                                                // it needs.
                                                return FragmentMap5GBinding.bind(view)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                null
            }
            22 -> {
                val mapFragment = payload as MapFragment
                val entry = NavControllerLookup.findNavController(mapFragment).currentBackStackEntry
                // The toast appears when there is no back-stack entry or the current destination
                // is not mapFragment; while the map screen is on top, nothing is shown.
                if (entry == null || entry.destination.id != R.id.mapFragment) {
                    val context = mapFragment.requireContext()
                    val toast = Toast(context)
                    val message =
                        mapFragment.getString(R.string.wifi_is_public_dont_have_password)
                    val toastView =
                        (context.getSystemService("layout_inflater") as LayoutInflater).inflate(R.layout.custom_toast_layout, null)
                    (toastView.findViewById<View>(R.id.image) as ImageView).setImageResource(
                        R.mipmap.ic_launcher
                    )
                    (toastView.findViewById<View>(R.id.text) as TextView).text = message
                    // Anchors the toast at the bottom with a vertical offset of 80 pixels and no
                    // horizontal offset.
                    toast.setGravity(Gravity.BOTTOM, 0, 80)
                    toast.setDuration(Toast.LENGTH_SHORT)
                    // The inflated layout replaces the default toast view, so the launcher icon
                    // and message appear in the custom design.
                    toast.setView(toastView)
                    toast.show()
                }
                // Unit is returned whether or not the toast was shown.
                Unit
            }
            else -> null
        }
    }
}
