package unnamed

/**
 * Process-wide flag of the download phase: false while it runs, true once its final speed is
 * reported.
 */
object SpeedtestStatus {
    @JvmField
    var downloadFinished = false
}
