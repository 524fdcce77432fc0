/*
 * Handles clicks on the settings screen, running the one action that clickId names. Most branches
 * log an analytics event, then navigate with the fragment's nav controller or start an activity.
 * Premium is gated twice: first by a config value clamped to 0..8, then by an attached activity.
 * It opens premium only over Wi-Fi or cellular and otherwise shows a custom toast.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.net.Uri
import com.obbetor.wifianalyzer.databinding.FragmentSettingBinding
import com.obbetor.wifianalyzer.helpers.GlobalHelper
import com.obbetor.wifianalyzer.ui.setting.SettingFragment
import com.obbetor.wifianalyzer.R

/**
 * clickId selects the action. 0 is premium, 2 feedback, 3 privacy policy, 4 share, 5 language, 6
 * back, and anything else (1) is FAQ. Rate us and notifications are SettingsNavClickListener's.
 */
class SettingsClickListener(val binding: FragmentSettingBinding, val settingsFragment: SettingFragment,
    val clickId: Int) : View.OnClickListener{

    /**
     * Puts the binding first and fixes clickId at 0, so every listener built this way is the
     * premium one.
     */
    constructor(settingsFragment: SettingFragment, binding: FragmentSettingBinding) : this(binding, settingsFragment, 0)

    override fun onClick(v: View?) {
                when(clickId) {
                    0 -> {
                        // Premium is enabled only when the clamped config is nonzero. If clamp
                        // keeps values within 0..8, then any config at or below 0 gives 0 and the
                        // click does nothing, while 12 becomes 8 and goes ahead.
                        if (MathUtils.clamp(LaunchKt.premiumCardConfig, 0, 8) != 0) {
                            val activity = settingsFragment.activity
                            // A fragment that is not attached has no activity, so the click is
                            // ignored and no toast is shown either.
                            if (activity != null) {
                                // The active network must use Wi-Fi or cellular, whether or
                                // not the Wi-Fi radio is on.
                                run {
                                    val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                    // activeNetwork is null when there is no default network, and
                                    // the code then falls through to the toast.
                                    val network = connectivityManager.activeNetwork
                                    if (network != null) {
                                        // getNetworkCapabilities can return null, for example once
                                        // the network has gone, and that case also falls through
                                        // to the toast.
                                        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                                        if (networkCapabilities != null &&
                                            (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                                            AnalyticsLogger.logEvent(settingsFragment, "premium_icon_clicked")
                                            PremiumNavigator.openPremium(settingsFragment, false, null, 12)
                                            // run is inline, so this return leaves onClick itself,
                                            // which skips the toast below.
                                            return
                                        }
                                    }
                                }

                                // No usable connection: show the custom "no internet" toast.
                                val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                // Inflating with a null root means the layout's root view gets no
                                // parent layout params.
                                val layout = inflater.inflate(R.layout.custom_toast_layout, null)

                                val imageView = layout.findViewById<ImageView>(R.id.image)
                                imageView.setImageResource(R.mipmap.ic_launcher)
                                val text = layout.findViewById<TextView>(R.id.text)
                                val value = settingsFragment.getString(R.string.no_internet_connection)
                                text.text = value

                                val toast = Toast(activity).apply {
                                    // Anchors the toast at the bottom, offset 80 pixels upward and
                                    // not moved sideways.
                                    setGravity(Gravity.BOTTOM, 0, 80) // Bottom center
                                    duration = Toast.LENGTH_SHORT
                                    view = layout
                                }
                                toast.show()
                            }
                        }
                    }

                    5 -> {
                        AnalyticsLogger.logEvent(settingsFragment,"settings_language_clicked")
                        // Navigates with no arguments and no nav options, and the other nav
                        // branches do the same.
                        NavControllerLookup.findNavController(settingsFragment).navigate(R.id.languageFragment, null, null)
                    }
                    4 -> {
                        // Handle the Share App button click
                        AnalyticsLogger.logEvent(settingsFragment,"share_app_click")
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        // The text shared is just the Play Store URL from GlobalHelper.
                        intent.putExtra(Intent.EXTRA_TEXT, GlobalHelper.URL_PLAYSTORE)
                        intent.type = "text/plain"
                        // Because of createChooser, the system picker always appears, even when a
                        // default share app is set; the null title means no custom heading.
                        settingsFragment.startActivity(Intent.createChooser(intent, null))
                    }
                    2 -> {
                        AnalyticsLogger.logEvent(settingsFragment,"settings_feedback_clicked")
                        NavControllerLookup.findNavController(settingsFragment).navigate(R.id.feedbackFragment, null, null)
                    }
                    3 -> {
                        AnalyticsLogger.logEvent(settingsFragment,"settings_privacy_policy_clicked")
                        // Any failure while building or starting the intent is swallowed.
                        try {
                            // The URL is trimmed, then percent-escapes are decoded, then it is
                            // parsed. For example, a "%20" becomes a space before parsing.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Uri.decode(GlobalHelper.URL_PRIVACY_POLICY.trim())))
                            // When no installed app can view the URI, nothing happens. If the
                            // fragment is detached, requireContext throws and the catch below
                            // swallows it.
                            if (intent.resolveActivity(settingsFragment.requireContext().packageManager) != null) {
                                settingsFragment.startActivity(intent)
                            }
                        } catch (e: Exception) {
                        }
                    }
                    6 -> {
                        // Each call is skipped on null, so this does nothing when the fragment has
                        // no activity.
                        settingsFragment.activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                    else -> {
                        AnalyticsLogger.logEvent(settingsFragment,"settings_FAQ_clicked")
                        // Catches 1 and any other id that the cases above do not list.
                        NavControllerLookup.findNavController(settingsFragment).navigate(R.id.faqsFragment, null, null)
                    }
                }

    }
}
