package unnamed

import android.Manifest
import android.app.AlertDialog
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.applovin.impl.f1
import com.applovin.impl.p1
import com.applovin.impl.y1
import com.obbetor.wifianalyzer.Whois.presentation.ui.WhoIsUsingWifiFragment
import com.obbetor.wifianalyzer.pingtest.PingResultFragment
import com.obbetor.wifianalyzer.pingtest.PingTestFragment
import com.obbetor.wifianalyzer.signalStrength.ui.SignalsStrengthFragment
import com.obbetor.wifianalyzer.ui.permission.PermissionFragment
import com.obbetor.wifianalyzer.ui.premium.PremiumBlackFragment
import com.obbetor.wifianalyzer.ui.premium.PremiumWeeklySliderFragment
import com.obbetor.wifianalyzer.ui.premium.PremiumZippoFragment
import com.obbetor.wifianalyzer.ui.scan_wifi.QRScanningFragment
import com.inmobi.media.Z3
import com.inmobi.media.l4
import com.mbridge.msdk.config.component.style.StyleCpt
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
import com.vungle.ads.internal.o1
import com.vungle.ads.internal.ui.view.k
import com.vungle.ads.internal.ui.view.m
import com.obbetor.wifianalyzer.R

/**
 * The variant picks the action and fixes the expected type of target; a mismatch throws
 * ClassCastException on click.
 */
class ClickActionListener(private val variant: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (variant) {
            0 -> {
                val toggleDelegate = target as PasswordToggleDelegate

                val editText = toggleDelegate.passwordField
                if (editText != null) {
                    // The cursor position is saved before swapping the transformation and restored
                    // after; a negative end means there is no selection.
                    val selectionEnd = editText.selectionEnd

                    val hasPasswordTransformation = toggleDelegate.passwordField?.transformationMethod is PasswordTransformationMethod

                    // Masked text becomes visible, anything else becomes masked.
                    toggleDelegate.passwordField?.transformationMethod = if (hasPasswordTransformation) {
                        null
                    } else {
                        PasswordTransformationMethod.getInstance()
                    }

                    if (selectionEnd >= 0) {
                        toggleDelegate.passwordField!!.setSelection(selectionEnd)
                    }

                    // The icon is refreshed last so it reflects the new masking state.
                    toggleDelegate.refreshIcon()
                }
                return
            }
            1 -> {
                val permissionFragment = target as PermissionFragment

                TypedHandler.logAnalyticsEvent(permissionFragment, "first_permission_screen_allow")

                // The count defaults to 1 when absent and is not updated here; above 2 the app
                // settings screen opens instead of the permission prompt.
                val screenCount = permissionFragment.sharedPref.prefs.getInt("location_count", 1)

                if (screenCount > 2) {
                    permissionFragment.openAppSettings()
                } else {
                    permissionFragment.permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION, null)
                }
                return
            }
            2 -> {
                findNavController(target as PingResultFragment).navigateUp()
                return
            }
            3 -> {
                val activity = (target as PingTestFragment).activity

                // Without an attached activity no ad is shown and the click does nothing.
                if (activity != null) {
                    InterstitialAdManager.showInterstitialAd(activity, null, PingFragmentCallback(target, 0), 14)
                }
                return
            }
            4 -> {
                (target as PremiumBlackFragment).hasLoginState()
                return
            }
            5 -> {
                (target as PremiumWeeklySliderFragment).hasLoginState()
                return
            }
            6 -> {
                (target as PremiumZippoFragment).hasLoginState()
                return
            }
            7 -> {
                val qrScanningFragment = target as QRScanningFragment

                val currentEntry = findNavController(qrScanningFragment).backStack.lastEntry()

                val isOnQRScanningFragment = currentEntry != null && currentEntry.destination.id == R.id.QRScanningFragment

                // Popping only while this screen is on top keeps a repeated click from popping a
                // different screen; home stays on the stack.
                if (isOnQRScanningFragment) {
                    findNavController(qrScanningFragment).popBackStack(R.id.homeFragment, false)
                }
                return
            }
            8 -> {
                (target as AlertDialog).dismiss()
                return
            }
            9 -> {
                val signalsStrengthFragment = target as SignalsStrengthFragment

                val activity = signalsStrengthFragment.activity

                // As with variant 3, a detached fragment makes the click a no-op.
                if (activity != null) {
                    InterstitialAdManager.showInterstitialAd(activity, "signalstrength", SignalsFragmentCallback(signalsStrengthFragment, 0), 10)
                }
                return
            }
            10 -> {
                // From here on the click is passed straight to the target's own handler.
                SoundImageView.c(target as SoundImageView, view)
                return
            }
            11 -> {
                StyleCpt.j(target as StyleCpt, view)
                return
            }
            12 -> {
                val whoIsUsingWifiFragment = target as WhoIsUsingWifiFragment

                val activity = whoIsUsingWifiFragment.activity

                if (activity != null) {
                    InterstitialAdManager.showInterstitialAd(activity, "who_is_using_wifi", WhoIsUsingClickHandler(whoIsUsingWifiFragment, 2), 10)
                }
                return
            }
            13 -> {
                Z3.a(target as Z3, view)
                return
            }
            14 -> {
                f1.f(target as f1, view)
                return
            }
            15 -> {
                k.a(target as o1, view)
                return
            }
            16 -> {
                l4.a(target as l4, view)
                return
            }
            17 -> {
                m.a(target as m, view)
                return
            }
            18 -> {
                p1.a(target as p1, view)
                return
            }
            else -> {
                // Every variant above 18 lands here, so target must then be a y1.
                y1.b(target as y1, view)
                return
            }
        }
    }
}
