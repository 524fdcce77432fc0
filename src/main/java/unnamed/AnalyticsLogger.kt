package unnamed

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.obbetor.wifianalyzer.R
import java.util.Locale

/**
 * Firebase Analytics events, the debounced click listener and the shared ad loading dialog.
 */
object AnalyticsLogger {
    @JvmField
    var loadingDialog: Dialog? = null

    /**
     * Spaces become underscores, the name is cut to 40 characters and lowercased with Locale.ROOT;
     * the cleaned name is the event and, unless a parameter key and value are given, also the
     * parameter's key and value.
     */
    @JvmStatic
    @JvmOverloads
    fun logEvent(caller: Any?, event: String, paramKey: String? = null, paramValue: String? = null) {
        var key = event.replace(" ", "_")
        if (key.length > 40) {
            key = key.substring(0, 40)
        }
        val name = key.lowercase(Locale.ROOT)
        val bundle = Bundle()
        bundle.putString(paramKey ?: name, paramValue ?: name)
        Log.d("postAnalytic", "postAnalytic: $name")
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext).logEvent(name, bundle)
    }

    @JvmStatic
    fun logAnalyticsEvent(caller: Any?, event: String) {
        logEvent(caller, event)
    }

    @JvmStatic
    fun setDebouncedClickListener(view: View, withDebounce: () -> Unit) {
        view.setOnClickListener(DebouncedClickListener(600L, withDebounce))
    }

    @JvmStatic
    fun showLoadingDialog(activity: Activity, message: String?) {
        // A finishing or destroyed activity cannot host a dialog.
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (loadingDialog == null) {
                loadingDialog = Dialog(activity)
                loadingDialog?.setContentView(R.layout.dialog_loading)
                loadingDialog?.setCancelable(false)
                loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                if (message != null) {
                    loadingDialog?.findViewById<TextView>(R.id.progress_text)?.text = message
                }
            }
            if (loadingDialog?.isShowing == false) {
                loadingDialog?.show()
            }
        }
    }
}
