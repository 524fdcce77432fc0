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
        // Label 0 redraws and recentres the chart; any other label reloads data for the selected
        // range.
        when (label) {
            0 -> {
                val chart = fragment.binding.lineChart as LineChart
                chart.refresh()
                chart.resetView()
                // Moves to the largest value in the chart data, then refreshes the chart once
                // more.
                chart.moveTo((chart.chartData as ChartDataModel).getMaxValue())
                (fragment.binding.lineChart as LineChart).refresh()
            }

            else -> {
                val viewModel = fragment.viewModelDelegate.value as ViewModel
                viewModel.loadDataUsage(fragment.selectedRange)
            }
        }
    }
}
