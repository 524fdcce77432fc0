/*
 * Shows a crash screen drawn edge to edge, logs that it was displayed, and offers a retry button
 * that restarts the app from its launcher screen in a fresh task and then closes this screen.
 */
package com.obbetor.wifianalyzer.ui.crash_activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.obbetor.wifianalyzer.R
import unnamed.AnalyticsLogger

class CrashActivity : AppCompatActivity() {
    companion object {
        const val NO_ERROR = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_crash)
        // Pads the root by the system bar insets on the left, right and bottom but not the top, so
        // content stays clear of the navigation bar while drawing under the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }
        AnalyticsLogger.logAnalyticsEvent(this, "crash_screen_displayed")
        val db =findViewById<View>(R.id.btnRetry)
        AnalyticsLogger.setDebouncedClickListener(db, withDebounce = {
            // Restarts the app from its launcher screen
            startActivity(Intent.makeRestartActivityTask(packageManager.getLaunchIntentForPackage(packageName)?.component))
            finish()
        })
    }
}
