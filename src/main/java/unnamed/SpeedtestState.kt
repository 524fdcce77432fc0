package unnamed

/**
 * Process-wide flag set when the user asks for the speed test again.
 */
object SpeedtestState {
    @JvmField
    var testAgainRequested = false
}
