/*
 * Applies Boolean emissions to a SecurityResultFragment, with caseDig choosing the behaviour. For
 * 0, the first true starts the sequential reveal of results. For 1, the value picks the success or
 * cross animation. Any other caseDig pops the result screen. Case 0 keeps its state in the view
 * model's revealedState and scanningState, and in the fragment's pendingScan flag.
 */
package unnamed

import com.airbnb.lottie.LottieAnimationView
import com.obbetor.wifianalyzer.securitytest.presentation.fragments.SecurityResultFragment
import com.obbetor.wifianalyzer.R

class SecurityResultCollector(val fragment: SecurityResultFragment, val caseDig: Int) :
    Emitter {
    suspend fun updateLoadingState(enabled: Boolean) {
        // Example: with revealedState false, emitting true reveals the results, sets scanningState
        // false and pendingScan true. A later true finds revealedState true and skips this block,
        // and false does nothing at all.
        if (enabled && !((fragment.viewModel.revealedState as ValueFlow).currentValue() as Boolean)) {
            fragment.revealResultsSequentially()
            (fragment.viewModel.scanningState as ValueFlow).updateState(null, false)
            fragment.pendingScan = true
        }
        // This runs after the check above, so the first true still sees revealedState as false.
        // Setting it first would stop the reveal from ever running.
        if (enabled) {
            (fragment.viewModel.revealedState as ValueFlow).updateState(null, true)
        }
    }

    override suspend fun emit(value: Any?) {
        when (caseDig) {
            0 -> {
                updateLoadingState((value as Boolean))
            }

            1 -> {
                val success = value as Boolean

                if (success) {
                    (fragment.binding.animationView as LottieAnimationView).setAnimation(R.raw.test_success)
                } else {
                    (fragment.binding.animationView as LottieAnimationView).setAnimation(R.raw.test_cross)
                }
            }

            else -> {
                if (value as Boolean) {
                    // currentEntry can be null when the back stack is empty, and then nothing is
                    // popped.
                    val currentDestination = NavControllerLookup.findNavController(fragment).backStackState.currentEntry()

                    // Only leave the screen while the result fragment is still on top.
                    if (currentDestination != null && currentDestination.node.id == R.id.securityResultFragment) {
                        fragment.mNavController.popBackStack()
                    }
                }
            }

        }
    }
}
