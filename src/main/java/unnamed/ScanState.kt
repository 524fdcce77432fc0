package unnamed

import com.obbetor.wifianalyzer.models.WhoisDevice

/**
 * The progress of a LAN scan: whether it runs, how many of the addresses have been checked, the
 * devices that answered so far, and whether it has finished.
 */
data class ScanState(
    val isScanning: Boolean = false,
    val checked: Int = 0,
    val total: Int = 0,
    val devices: List<WhoisDevice> = emptyList(),
    val finished: Boolean = false
)
