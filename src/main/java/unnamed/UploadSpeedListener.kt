package unnamed

/**
 * Receives the upload thread's reports: the running rate while bytes are sent and the final speed.
 */
interface UploadSpeedListener {
    fun reportUploadRate(uploadSpeedText: Double)
    fun reportUploadSpeed(uploadSpeed: Double)
}
