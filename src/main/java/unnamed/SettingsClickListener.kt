package unnamed

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.obbetor.wifianalyzer.ui.setting.SettingFragment
import com.obbetor.wifianalyzer.R

/**
 * clickId selects the action. 0 is premium, 1 language, 2 rate us, 3 share, 4 feedback, 5
 * notifications, and anything else is FAQ.
 */
class SettingsClickListener(val binding: PremiumPlansViews, val settingsFragment: SettingFragment,
    val clickId: Int) : View.OnClickListener{

    /**
     * This constructor always uses clickId 0, the premium action.
     */
    constructor(settingsFragment: SettingFragment, binding: PremiumPlansViews) : this(binding, settingsFragment, 0)

    override fun onClick(v: View?) {
                when(clickId) {
                    0 -> {
                        // When the read returns 0, the click does nothing at all, with no toast.
                        if (StateReader.read(CoroutineLauncher.instance, 0, 8) != 0) {
                            val activity = settingsFragment.activity
                            // A detached fragment has no activity, so the click is dropped.
                            if (activity != null) {
                                val wifiManager = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                                // Wi-Fi must be switched on even when the active network is
                                // cellular. With Wi-Fi off, the toast is shown.
                                if (wifiManager.isWifiEnabled) {
                                    val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                    val network = connectivityManager.activeNetwork
                                    if (network != null) {
                                        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                                        // Premium opens only for an active network with Wi-Fi or
                                        // cellular transport. Every failed check falls through to
                                        // the toast below.
                                        if (networkCapabilities != null &&
                                            (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                                            TypedHandler.logAnalyticsEvent(binding, "premium_icon_clicked")
                                            PremiumNavigator.openPremium(settingsFragment, false, null, 12)
                                            return
                                        }
                                    }
                                }

                                // No usable connection: show the custom "no internet" toast.
                                val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                // A null root is used because a toast view has no parent, so the
                                // layout's root layout params are not applied.
                                val layout = inflater.inflate(R.layout.custom_toast_layout, null)

                                val imageView = layout.findViewById<ImageView>(R.id.image)
                                imageView.setImageResource(R.mipmap.ic_launcher)
                                val text = layout.findViewById<TextView>(R.id.text)
                                val value = settingsFragment.getString(R.string.no_internet_connection)
                                text.text = value

                                val toast = Toast(activity).apply {
                                    // The 80 offset is in pixels, so the gap from the bottom
                                    // varies with screen density.
                                    setGravity(Gravity.BOTTOM, 0, 80) // Bottom center
                                    duration = Toast.LENGTH_SHORT
                                    view = layout
                                }
                                toast.show()
                            }
                        }
                    }

                    1 -> {
                        TypedHandler.logAnalyticsEvent(binding,"settings_language_clicked")
                        NavControllerLookup.findNavController(settingsFragment).navigate(R.id.languageFragment, null, null)
                    }
                    2 -> {
                        TypedHandler.logAnalyticsEvent(binding,"settings_rate_us_clicked")
                        val dialogView = settingsFragment.layoutInflater.inflate(R.layout.dialog_rating, null, false)
                        // Bind the rating dialog's views; the id of the first missing one is reported.
                        var missingId = R.id.img_close
                        // Each lookup runs only after the previous one succeeds, so missingId
                        // names the first view that is absent.
                        val closeView = ViewLookup.findChild(R.id.img_close, dialogView) as ImageView?
                        if (closeView != null) {
                            missingId = R.id.ratingBar
                            val ratingBar = ViewLookup.findChild(R.id.ratingBar, dialogView) as RatingBar?
                            if (ratingBar != null) {
                                missingId = R.id.submitRateUs
                                val submitView = ViewLookup.findChild(R.id.submitRateUs, dialogView) as TextView?
                                if (submitView != null) {
                                    missingId = R.id.txt_details
                                    if ((ViewLookup.findChild(R.id.txt_details, dialogView) as TextView?) != null) {
                                        missingId = R.id.txt_thanks
                                        if ((ViewLookup.findChild(R.id.txt_thanks, dialogView) as TextView?) != null) {
                                            missingId = R.id.txt_title
                                            if ((ViewLookup.findChild(R.id.txt_title, dialogView) as TextView?) != null) {
                                                // The binding is stored on the fragment only when
                                                // all six views exist.
                                                settingsFragment.rateUsDialogBinding = LayoutBinding(
                                                    dialogView as ConstraintLayout, closeView, ratingBar, submitView, 4
                                                )
                                                val builder = AlertDialog.Builder(settingsFragment.requireContext(), R.style.CustomAlertDialog)
                                                builder.setView(settingsFragment.rateUsDialogBinding.root as ConstraintLayout)

                                                val alertDialog = builder.create()
                                                // A transparent window background lets the layout's
                                                // own shape show instead of the default dialog
                                                // frame.
                                                alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                // Back presses and outside taps cannot dismiss the
                                                // dialog. The close and submit listeners below are
                                                // handed the dialog instead.
                                                alertDialog.setCancelable(false)
                                                alertDialog.show()

                                                (settingsFragment.rateUsDialogBinding.ratingView as RatingBar).rating = 4f
                                                (settingsFragment.rateUsDialogBinding.ratingView as RatingBar).setOnRatingBarChangeListener(RatingChangeListener(
                                                    settingsFragment
                                                )
                                                )

                                                (settingsFragment.rateUsDialogBinding.closeView as ImageView).setOnClickListener(ClickActionListener(8,alertDialog))
                                                (settingsFragment.rateUsDialogBinding.submitView as TextView).setOnClickListener(ClickHandler3(8,settingsFragment,alertDialog))
                                                // Returning here keeps a fully bound dialog from
                                                // reaching the failure below.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when a lookup failed. The message carries the resource name
                        // of that view.
                        ThrowHelper.fail("Missing required view with ID: " + dialogView.resources.getResourceName(missingId))
                    }
                    3 -> {
                        // Handle the Share App button click
                        TypedHandler.logAnalyticsEvent(binding,"share_app_click")
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        // The cast throws if the remote config value is null or not a String.
                        intent.putExtra(Intent.EXTRA_TEXT, RemoteConfigs.shareAppLink.value as String)
                        intent.type = "text/plain"
                        // A null chooser title leaves the system default title in place.
                        settingsFragment.startActivity(Intent.createChooser(intent, null))
                    }
                    4 -> {
                        TypedHandler.logAnalyticsEvent(binding,"settings_feedback_clicked")
                        // Each navigate call pushes the destination by id onto the fragment's nav
                        // controller.
                        NavControllerLookup.findNavController(settingsFragment).navigate(R.id.feedbackFragment, null, null)
                    }
                    5 -> {
                        TypedHandler.logAnalyticsEvent(binding,"settings_notification_clicked")
                        settingsFragment.activity
                    }
                    else -> {
                        TypedHandler.logAnalyticsEvent(binding,"settings_FAQ_clicked")
                        NavControllerLookup.findNavController(settingsFragment).navigate(R.id.faqsFragment, null, null)
                    }
                }

    }
}
