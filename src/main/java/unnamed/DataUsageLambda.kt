/*
 * Drives the data-usage screen of a DataUsageFragment. One path shows the loading view, asks the
 * view model to load usage for the selected range, then collects the usage state. Another runs
 * that same path on the main dispatcher, and a third polls traffic stats. DataUsageLambda picks
 * the path by caseId: 0 and 1 load, and any other value polls.
 */
package unnamed

import android.view.View
import com.obbetor.wifianalyzer.datausage.presentation.fragments.DataUsageFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Declared as returning Nothing, so the collect call at the end never completes normally.
 */
suspend fun DataUsageFragment.loadAndCollectUsage(): Nothing {
    binding.tvLoading.visibility = View.VISIBLE
    binding.layoutError.visibility = View.GONE
    binding.groupMain.visibility = View.VISIBLE

    viewModel.loadDataUsage(selectedRange)

    viewModel.usageState.collect(ProgressCollector(1, this))
}

suspend fun DataUsageFragment.startUsageCollection() {
    withContext(Dispatchers.Main) {
        loadAndCollectUsage()
    }
}

suspend fun DataUsageFragment.startTrafficPolling() {
    // A fragment with no context is not attached, so polling is skipped and the function returns
    // at once.
    val ctx = context ?: return

    pollTrafficStats(ctx)
}

class DataUsageLambda(
    @JvmField val receiver: DataUsageFragment,
    @JvmField val caseId: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (caseId) {
            0 -> receiver.loadAndCollectUsage()
            1 -> receiver.startUsageCollection()
            else -> receiver.startTrafficPolling()
        }
    }
}
