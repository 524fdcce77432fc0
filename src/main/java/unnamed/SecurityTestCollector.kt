/*
 * Collects flow values for a SecuritytestFragment, and caseId decides how each value changes the
 * screen. Case 0 animates the progress bar. Cases 1 to 5 take Booleans: they reveal the result
 * views, show the scan result and mark the scan finished, navigate back, or pick a success or
 * cross animation. Any other case sets the status text. The scan result appears through an
 * interstitial ad when we4.p0 is 1, and directly otherwise.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.obbetor.wifianalyzer.securitytest.presentation.fragments.SecuritytestFragment
import com.obbetor.wifianalyzer.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class SecurityTestCollector(
    @JvmField val fragment: SecuritytestFragment,
    @JvmField val caseId: Int,
) : FlowCollector<Any?> {

    // Fills the progress bar in steps of 5 every 100 ms unless an ad request interrupts it
    suspend fun runProgress(value: Int) {
        // The animation is skipped when the scan has already finished or no ad has loaded.
        if (fragment.viewModel.scanFinished().value || !SecuritytestFragment.adLoaded) {
            return
        }
        var progress = 0
        while (progress < 100) {
            progress += 5
            delay(100L)
            // The check comes before the update, so the bar keeps its last value. An interruption
            // on the third step leaves it at 10.
            if (SecuritytestFragment.adRequested) break
            fragment.binding.progressBar.progress = progress
        }
        // Cleared after both a full run and an interruption, so later emissions skip the animation
        // until adLoaded is set again.
        SecuritytestFragment.adLoaded = false
    }

    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> runProgress((value as Number).toInt())
            2 -> if (value as Boolean) {
                val fragment = fragment
                fragment.binding.scanButton.visibility = View.GONE
                fragment.binding.resultTitle.visibility = View.VISIBLE
                fragment.binding.resultSubtitle.visibility = View.VISIBLE
            }
            1 -> {
                val value = value as Boolean
                // Only the first true value before the scan is marked finished shows the result.
                // The block below then sets scanFinished to true, so later true values skip this.
                if (value && !this.fragment.viewModel.scanFinished().value) {
                    if (we4.p0 == 1) {
                        val activity = this.fragment.activity
                        if (activity != null) {
                            InterstitialAdManager.showInterstitialAd(
                                activity,
                                null,
                                ScanResultCallback(this.fragment, 4),
                                14
                            )
                        }
                    } else {
                        this.fragment.onScanResultShown()
                    }

                    this.fragment.viewModel.scanRunning().value = false
                    this.fragment.hasScanStarted = true
                }

                if (value) {
                    this.fragment.viewModel.scanFinished().value = true
                    this.fragment.binding.scanButton.visibility = View.GONE
                }
            }
            5 -> if (value as Boolean) {
                val fragment = this.fragment
                val destination =
                    fragment.findNavController().currentBackStackEntry
                // Navigates back only while the security test destination is current, so nothing
                // happens once another screen is on top.
                if (destination != null && destination.destination.id == R.id.securitytestFragment) {
                    fragment.navigation.navigateBack()
                }
            }
            4 -> if (value as Boolean) {
                val fragment = this.fragment
                val destination =
                    fragment.findNavController().currentBackStackEntry
                if (destination != null && destination.destination.id == R.id.securitytestFragment) {
                    fragment.navigation.navigateBack()
                }
            }
            3 -> if (value as Boolean) {
                fragment.binding.animation.setAnimation(R.raw.test_success)
            } else {
                fragment.binding.animation.setAnimation(R.raw.test_cross)
            }
            else -> fragment.binding.statusText.text = value as String
        }
    }
}
