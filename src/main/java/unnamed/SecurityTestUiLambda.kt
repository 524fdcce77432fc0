/*
 * Runs one coroutine block of the security test screen, chosen by case index. Cases 1, 3, 5, 7, 9,
 * 12 and 15 check that the fragment has a view, then hand the case just below them to
 * repeatOnState with the view lifecycle. Those lower cases, 0, 2, 4, 6, 8, 11 and 14, each collect
 * one view model flow into a collector. Cases 10 and 13 update the status text and pause. Case 16
 * and every index not matched above save a connection status string.
 */
package unnamed

import com.obbetor.wifianalyzer.securitytest.presentation.fragments.SecuritytestFragment
import com.obbetor.wifianalyzer.R

/** Coroutine blocks of the security test screen, selected by [caseIndex]. */
class SecurityTestUiLambda(
    private val fragment: SecuritytestFragment,
    private val caseIndex: Int,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        when (caseIndex) {
            // Collector indexes count the collecting cases in order: 0→0, 2→1, 4→2, 6→3, 8→4,
            // 11→5, 14→6.
            0 -> fragment.viewModel.testStatus.value.collect(SecurityTestCollector(fragment, 0))
            1 -> {
                // Without a view there is no view lifecycle owner to read, so the block returns
                // without starting any collection.
                val view = fragment.view
                if (view != null) {
                    val lifecycle = fragment.viewLifecycleOwner
                    // A new instance with index 0 is passed as the block, so the work handed over
                    // is case 0's collection.
                    LifecycleRunner.repeatOnState(lifecycle, State.STARTED, SecurityTestUiLambda(fragment, 0))
                } else {
                    return
                }
            }
            2 -> fragment.viewModel.wifiInfo().collect(SecurityTestCollector(fragment, 1))
            3 -> {
                val view = fragment.view
                if (view != null) {
                    val lifecycle = fragment.viewLifecycleOwner
                    LifecycleRunner.repeatOnState(lifecycle, State.STARTED, SecurityTestUiLambda(fragment, 2))
                } else {
                    return
                }
            }
            4 -> fragment.viewModel.connectionInfo().collect(SecurityTestCollector(fragment, 2))
            5 -> {
                val view = fragment.view
                if (view != null) {
                    val lifecycle = fragment.viewLifecycleOwner
                    LifecycleRunner.repeatOnState(lifecycle, State.STARTED, SecurityTestUiLambda(fragment, 4))
                } else {
                    return
                }
            }
            6 -> fragment.viewModel.scanProgress.value.collect(SecurityTestCollector(fragment, 3))
            7 -> {
                val view = fragment.view
                if (view != null) {
                    val lifecycle = fragment.viewLifecycleOwner
                    // Here the view lifecycle state passed in is CREATED, while every other
                    // launcher passes STARTED.
                    LifecycleRunner.repeatOnState(lifecycle, State.CREATED, SecurityTestUiLambda(fragment, 6))
                } else {
                    return
                }
            }
            8 -> fragment.viewModel.encryptionStatus.value.collect(SecurityTestCollector(fragment, 4))
            9 -> {
                val view = fragment.view
                if (view != null) {
                    val lifecycle = fragment.viewLifecycleOwner
                    LifecycleRunner.repeatOnState(lifecycle, State.STARTED, SecurityTestUiLambda(fragment, 8))
                } else {
                    return
                }
            }
            10 -> {
                // Case 13 is the same: it sets the status text to the scanning string, then
                // suspends for 200 milliseconds before the block completes.
                fragment.binding.statusText.setText(fragment.getString(R.string.scanningwifi))
                Delays.pause(200L)
            }
            11 -> fragment.viewModel.securityStatus.value.collect(SecurityTestCollector(fragment, 5))
            12 -> {
                // This is the same guard as the other launchers, written without an explicit early
                // return.
                if (fragment.view != null) {
                    val lifecycle = fragment.viewLifecycleOwner
                    LifecycleRunner.repeatOnState(lifecycle, State.STARTED, SecurityTestUiLambda(fragment, 11))
                }
            }
            13 -> {
                fragment.binding.statusText.setText(fragment.getString(R.string.scanningwifi))
                Delays.pause(200L)
            }
            14 -> fragment.viewModel.testResult.value.collect(SecurityTestCollector(fragment, 6))
            15 -> {
                val view = fragment.view
                if (view != null) {
                    val lifecycle = fragment.viewLifecycleOwner
                    LifecycleRunner.repeatOnState(lifecycle, State.STARTED, SecurityTestUiLambda(fragment, 14))
                } else {
                    return
                }
            }
            // Only index 16 saves the secured status. Negative indexes and those above 16 fall to
            // else and save the unsecured status.
            16 -> {
                fragment.mSettings.saveConnectionStatus("Secured connection")
            }
            else -> fragment.mSettings.saveConnectionStatus("Unsecured connection")
        }
    }
}
