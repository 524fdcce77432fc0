package unnamed

/**
 * One progress report of the speed test, as the download thread and the upload listener push it:
 * error, whole test finished, download finished, upload finished, progress label, upload speed,
 * download speed (both Mbit/s) and the title of the running phase.
 */
data class SpeedtestResult(
    val error: Boolean = false,
    val finished: Boolean = false,
    val downloadFinished: Boolean = false,
    val uploadFinished: Boolean = false,
    val label: String = "0%",
    val uploadSpeed: Double = 0.0,
    val downloadSpeed: Double = 0.0,
    val testType: String = "",
)
