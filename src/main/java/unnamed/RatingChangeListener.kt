/*
 * Handles rating bar changes in the settings fragment. Ratings under one star are pushed back up
 * to one. An analytics event is logged for a rating of exactly three, four or five stars, but only
 * while the fragment is attached to an activity.
 */
package unnamed

import android.widget.RatingBar
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.setting.SettingFragment

class RatingChangeListener(val fragment: SettingFragment) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        val fragmentRef = fragment

        // Ratings below one star are raised back to one
        if (rating < 1.0f) {
            (fragmentRef.rateUsDialogBinding.ratingBar as RatingBar).rating = 1.0f
        }

        // Only exact float values match, so a rating of 2.0, or a half step such as 3.5, logs no
        // event.
        if (rating == 3.0f) {
            val activity = fragmentRef.activity
            if (activity != null) {
                AnalyticsLogger.logEvent(activity as MainActivity, "rate_us_upto_3_stars")
            }
        }

        if (rating == 4.0f) {
            val activity = fragmentRef.activity
            if (activity != null) {
                AnalyticsLogger.logEvent(activity as MainActivity, "rate_us_4_stars")
            }
        }

        if (rating == 5.0f) {
            val activity = fragmentRef.activity
            if (activity != null) {
                AnalyticsLogger.logEvent(activity as MainActivity, "rate_us_5_stars")
            }
        }
    }
}
