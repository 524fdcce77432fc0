/*
 * Plays the fragment's security test result sequence. If GPS is enabled and the view model allows
 * a test, it reveals six check rows one after another, picks the result text and status icon from
 * the view model's secured flag, runs a SecurityTestTask with 16 or 17, and shows the result and
 * an interstitial ad. Otherwise it shows a location prompt and hands the activity to the
 * fragment's location settings check. Each step runs in the calling coroutine, with short delays
 * between view changes.
 */
package unnamed

import android.util.Log
import android.view.View
import com.obbetor.wifianalyzer.securitytest.presentation.fragments.SecuritytestFragment
import com.obbetor.wifianalyzer.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SecurityTestRunner(val fragment: SecuritytestFragment) : suspend (CoroutineScope) -> Unit {

    // Looked up on every access rather than cached across suspensions.
    private val binding get() = fragment.binding

    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.isGpsEnabled && fragment.viewModel.canRunTest) {
            Log.d("helloBrother", "testFinished: ${fragment.viewModel.isSecured.value}")
            delay(50)
        } else {

            Log.i("finish_log_check", "testFinished: ")
            // Without GPS or a runnable test, the prompt and its action are shown and progress is
            // cleared, and the rest of the sequence is skipped.
            fragment.binding.locationPrompt.visibility = View.VISIBLE
            fragment.binding.locationPromptAction.visibility = View.VISIBLE
            fragment.binding.progressBar.progress = 0
            fragment.activity?.let { fragment.checkLocationSettings(it) }
            return
        }

        // The checks appear in order, 50 ms apart.
        binding.firstCheck.visibility = View.VISIBLE
        binding.firstCheckAnimation.e()
        delay(50)
        binding.secondCheck.visibility = View.VISIBLE
        binding.secondCheckAnimation.e()
        delay(50)
        binding.thirdCheck.visibility = View.VISIBLE
        binding.thirdCheckAnimation.e()
        delay(50)
        binding.fourthCheck.visibility = View.VISIBLE
        binding.fourthCheckAnimation.e()
        delay(50)
        binding.fifthCheck.visibility = View.VISIBLE
        binding.fifthCheckAnimation.e()
        delay(50)
        binding.sixthCheck.visibility = View.VISIBLE
        binding.sixthCheckAnimation.e()
        binding.scanningView.visibility = View.GONE
        var message: String
        delay(500)
        binding.statusIcon.visibility = View.VISIBLE
        val wifiSecured = fragment.viewModel.isSecured.value
        message = if (wifiSecured) {
            fragment.getString(R.string.wifi_secured)
        } else {
            fragment.getString(R.string.wifi_insecured)
        }
        binding.progressBar.progress = 100
        binding.statusBorder.setColorFilter(fragment.requireContext().getColor(R.color.border_green))
        delay(500)
        // The flag is read again here, so a change during the 500 ms wait decides the icon and
        // task, while message keeps the earlier value.
        if (!fragment.viewModel.isSecured.value) {
            // Launched in a new scope without waiting, whereas the secured branch suspends until
            // its task finishes before it sets the tick.
            CoroutineScope(Dispatchers.IO).launch(block = SecurityTestTask(fragment, 17))
            fragment.context?.let {
                binding.statusIcon.setImageDrawable(it.getDrawable(R.drawable.ic_security_status_cross))
            }
        } else {
            withContext(Dispatchers.IO, SecurityTestTask(fragment, 16))
            fragment.context?.let {
                binding.statusIcon.setImageDrawable(it.getDrawable(R.drawable.ic_security_status_tick))
            }
            binding.progressBar.progressTintList
        }
        binding.progressBar.progress = 0
        delay(1500L)
        binding.scanningView.visibility = View.GONE
        binding.resultLayout.visibility = View.VISIBLE
        // The ad is shown only while the fragment is attached to an activity.
        fragment.activity?.let {
            InterstitialAdManager.show(it)
        }
        binding.scanningText.visibility = View.GONE
        binding.resultText.visibility = View.VISIBLE
        binding.resultText.text = message
    }
}
