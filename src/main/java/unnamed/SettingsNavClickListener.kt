/*
 * Handles clicks on the two settings rows that stay on the screen, chosen by kind, and logs an
 * analytics event for each. For rate us it inflates the rating layout and checks its required
 * views in a fixed order. When all are present, it builds the binding from the close, rating and
 * submit views and shows it in a dialog. The rating bar's listener and the close and submit
 * handlers are wired to that same dialog and fragment.
 */
package unnamed

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.RateUsDialogBinding
import com.obbetor.wifianalyzer.ui.setting.SettingFragment

/**
 * The settings rows that do not leave the screen: kind 0 is notifications, 1 is rate us (the
 * rating dialog).
 */
class SettingsNavClickListener(val settingsFragment: SettingFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                AnalyticsLogger.logEvent(settingsFragment,"settings_notification_clicked")
                settingsFragment.activity
            }
            1 -> {
                AnalyticsLogger.logEvent(settingsFragment,"settings_rate_us_clicked")
                val dialogView = settingsFragment.layoutInflater.inflate(R.layout.dialog_rating, null, false)
                // Bind the rating dialog's views; the id of the first missing one is reported.
                var missingId = R.id.img_close
                val closeView = ViewLookup.findChild(R.id.img_close, dialogView) as ImageView?
                if (closeView != null) {
                    // missingId is moved ahead just before each lookup. If the rating bar is found
                    // but submitRateUs is not, the nested ifs fall through with missingId equal to
                    // R.id.submitRateUs, and that id is the one reported.
                    missingId = R.id.ratingBar
                    val ratingBar = ViewLookup.findChild(R.id.ratingBar, dialogView) as RatingBar?
                    if (ratingBar != null) {
                        missingId = R.id.submitRateUs
                        val submitView = ViewLookup.findChild(R.id.submitRateUs, dialogView) as TextView?
                        if (submitView != null) {
                            missingId = R.id.txt_details
                            // The three text views only have to exist; they are checked but not
                            // passed into the binding.
                            if ((ViewLookup.findChild(R.id.txt_details, dialogView) as TextView?) != null) {
                                missingId = R.id.txt_thanks
                                if ((ViewLookup.findChild(R.id.txt_thanks, dialogView) as TextView?) != null) {
                                    missingId = R.id.txt_title
                                    if ((ViewLookup.findChild(R.id.txt_title, dialogView) as TextView?) != null) {
                                        // The binding is kept on the fragment, and the rest of
                                        // this branch reads its views back through that field.
                                        settingsFragment.rateUsDialogBinding = RateUsDialogBinding(
                                            dialogView as ConstraintLayout, closeView, ratingBar, submitView
                                        )
                                        val builder = AlertDialog.Builder(settingsFragment.requireContext(), R.style.CustomAlertDialog)
                                        builder.setView(settingsFragment.rateUsDialogBinding.root as ConstraintLayout)

                                        val alertDialog = builder.create()
                                        // A transparent window background leaves only the inflated
                                        // layout's own background visible. The window exists once
                                        // create() has run.
                                        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                        // Not cancelable, so a back press or an outside touch does
                                        // not close it; only the close and submit handlers get the
                                        // dialog.
                                        alertDialog.setCancelable(false)
                                        alertDialog.show()

                                        (settingsFragment.rateUsDialogBinding.ratingBar as RatingBar).rating = 4f
                                        (settingsFragment.rateUsDialogBinding.ratingBar as RatingBar).setOnRatingBarChangeListener(RatingChangeListener(
                                            settingsFragment
                                        )
                                        )

                                        (settingsFragment.rateUsDialogBinding.closeView as ImageView).setOnClickListener(ClickActionListener(8,alertDialog))
                                        (settingsFragment.rateUsDialogBinding.submitView as TextView).setOnClickListener(ClickHandler3(8,settingsFragment,alertDialog))
                                        // Returning here skips the failure below, so that failure
                                        // is reached only when a lookup gives null.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the full "package:type/entry" name of the missing view's
                // id.
                ErrorReporter.fail("Missing required view with ID: " + dialogView.resources.getResourceName(missingId))
            }
        }
    }
}
