/*
 * Reacts to each speedtest result by pushing its label, and its speed while unfinished, into the
 * fragment's view model flows. The shared connectCount makes sure the client's test is started at
 * most once, on the first finished result. Later results then forward the client's upload progress
 * to a SpeedtestCollector.
 */
package unnamed

import com.obbetor.wifianalyzer.speedtest.ui.SpeedtestFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SpeedtestStateCollector(
    val fragment: SpeedtestFragment,
    val connectCount: Ref.IntRef,
) : FlowCollector<SpeedtestResult> {

    override suspend fun emit(value: SpeedtestResult) {
        onSpeedtestUpdate(value)
    }

    public final suspend fun onSpeedtestUpdate(speedtestResult: SpeedtestResult) {
        val viewModel = fragment.viewModel
        val pingFlow = viewModel.pingFlow

        (pingFlow.value as ResourceValue).emitText(speedtestResult.label)

        if (!speedtestResult.finished) {
            val serverListFlow = viewModel.serverListFlow

            (serverListFlow.value as ResourceValue).emitValue(null, speedtestResult.speed)
        }

        // The first finished result moves connectCount from 0 to 1, so every later result takes
        // the else branch.
        if (speedtestResult.finished && connectCount.element == 0) {
            val serverName = viewModel.serverName

            if (serverName != null) {
                val client = viewModel.speedTestRepository.client
                // The test runs in a new IO scope without being awaited, and uploadProgressFlow is
                // assigned right after the launch.
                CoroutineScope(Dispatchers.IO).launch { client.startTest(serverName) }
                viewModel.uploadProgressFlow = client.uploadProgress
            }

            connectCount.element++
        } else if (connectCount.element > 0) {
            val uploadProgressFlow = viewModel.uploadProgressFlow

            if (uploadProgressFlow != null) {
                // collect suspends this emit until the upload-progress flow completes.
                uploadProgressFlow.collect(SpeedtestCollector(fragment, 13))
            }
        }
    }
}
