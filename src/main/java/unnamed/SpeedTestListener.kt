package unnamed

import com.obbetor.wifianalyzer.speedtest.data.repo.SpeedTestRepoImp

/**
 * Listener of the download thread. owner is the repository whose state receives the reports.
 */
class SpeedTestListener(@JvmField val owner: Any) {

    /** Set by the first error, so the test stops after the download instead of uploading. */
    @JvmField
    var failed = false

    // A failed connection or a non-200 answer ends the test with an error report.
    fun onError() {
        failed = true
        val holder = owner as SpeedTestRepoImp
        holder.state.value = SpeedtestResult(error = true, testType = holder.state.value.testType)
    }
}
