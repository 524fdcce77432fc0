/*
 * A coroutine block whose work depends on label. With 0 it refreshes the fragment's line chart and
 * scrolls it to the largest x value. With any other value it asks the view model to reload usage
 * data for the fragment's selected range.
 */
package unnamed

import com.obbetor.wifianalyzer.datausage.presentation.fragments.DataUsageFragment
import com.obbetor.wifianalyzer.datausage.presentation.viewmodel.ViewModel
import com.github.mikephil.charting.charts.LineChart
import kotlinx.coroutines.CoroutineScope

class DataUsageChartUpdater(
    private val fragment: DataUsageFragment,
    private val label: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (label) {
            0 -> {
                // Both casts require graphView to be a LineChart. fitScreen clears zoom and drag
                // before the move, so the scroll starts from the unzoomed view.
                val chart = fragment.binding.graphView as LineChart
                chart.notifyDataSetChanged()
                chart.fitScreen()
                // Moves to the largest x in the chart data, then refreshes the chart once more.
                chart.moveViewToX(chart.data.xMax)
                (fragment.binding.graphView as LineChart).notifyDataSetChanged()
            }

            else -> {
                val viewModel = fragment.viewModel as ViewModel
                viewModel.loadDataUsage(fragment.selectedRange)
            }
        }
    }
}
