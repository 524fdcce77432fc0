/*
 * Holds app-wide mutable flags, ad-event and preference key strings, notification ids, and global
 * references to the main activity and Firebase Analytics. The nested helper keeps one loading
 * dialog per owning activity, rebuilds it when a different activity asks, and clears it on hide.
 * Analytics calls go either through the stored activity references or straight to Firebase. The
 * lateinit activity fields must be assigned before the activity-routed calls run, since reading an
 * unassigned lateinit property throws.
 */
package com.obbetor.wifianalyzer.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView

import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics

object Constants {
    var firstime: Boolean = false
    var isActivityPaused: Boolean = false
    var backpress = false
    var isOpenedReport: Boolean = false
    var APP_LANGUAGE: String = "applanguage"
    var FIRST_TIME: String = "afterSplashScreen"

    const val IS_PREMIUM = "is_premium"
    var adsshown: Boolean = false




    var moniterserviceid = 1
    var internetnotificationid = 2
    var locationnotificationid = 3
    const val AD_IS_NULL_LOADING = "ad_is_null_loading"
    const val ALREADY_SHOWING_AD = "already_showing_ad"
    const val AD_DISMISSED = "on_dismissed"
    const val AD_IMPRESSION = "on_impression"
    const val APP_OPEN_CAPPING = "app_open_capping"
    const val INTER_CAPPING = "inter_capping"
    const val NETWORK_ERROR = "network_error"
    const val AD_FAILED_TO_SHOW = "on_failed_to_show"
    var netowrkcall: Boolean = true
    lateinit var myFirebaseAnalytics: FirebaseAnalytics
    var calladopen = false
    lateinit var mainActivityInstance: MainActivity
    lateinit var splashActivity: MainActivity
    object AdLoaderHelper {
        /**
         * Shared across calls and tied to one activity through ownerActivity; null until first
         * shown or after hide.
         */
        private var dialog: Dialog? = null

        /**
         * One dialog is shared across calls. The text is applied only when the dialog is first
         * built, so later calls with different text keep the first text until hideLoadingDialog
         * clears it or another activity shows it.
         */
        fun showLoadingDialog(activity: Activity, loadingText: String? = null) {
            if (activity.isFinishing || activity.isDestroyed) return
            // A request from another activity builds a fresh dialog; identity comparison keeps the
            // existing one only for the same instance.
            if (dialog == null || dialog?.ownerActivity !== activity) {
                dialog = Dialog(activity).apply {
                    setOwnerActivity(activity)
                    setContentView(R.layout.dialog_loading)
                }
                dialog?.setCancelable(false)
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                if (loadingText != null) {
                    val progressText = dialog?.findViewById<TextView>(R.id.progress_text)
                    progressText?.text = loadingText
                }
            }
            try {
                // Show is skipped when already visible, and any exception it throws is swallowed
                // so callers never see a failure.
                if (dialog?.isShowing == false) {
                    dialog?.show()
                }
            } catch (_: Exception) {
            }
        }

        fun hideLoadingDialog() {
            try {
                // Only IllegalArgumentException from dismiss is caught; other exceptions propagate
                // to the caller.
                dialog?.dismiss()
                dialog = null
            } catch (e: IllegalArgumentException) {
            }
        }
    }
    var appOpenTime: Long = 0L

    fun postAnalytics(click: String) {
        mainActivityInstance?.postAnalytic(click)
    }

    fun postAnalyticConstant(event: String?, context: Context) {
        val bundle = Bundle()
        bundle.putString(event, event)
        if (event == null) return
        // Analytics may not be set up yet; skip logging in that case
        if (::myFirebaseAnalytics.isInitialized) {
            myFirebaseAnalytics.logEvent(event, bundle)
        }
    }

    /**
     * Same routing as postAnalytics, but through the splash activity reference.
     */
    fun postAnalyticssplash(click: String) {
        splashActivity?.postAnalytic(click)
    }
}
