package unnamed

/**
 * Runs the scanner's LAN scan (kind 17) on the thread that executes it.
 */
class ScannerTask(private val kind: Int, private val scanner: DeviceScanner) : Runnable {
    override fun run() {
        scanner.scan()
    }
}
