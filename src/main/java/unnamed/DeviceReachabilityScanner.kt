/*
 * Checks each host in turn for reachability with a one-second timeout and records the reachable
 * ones through the view model's whoisDao. A host already stored by IP keeps its ip, ssid, mac,
 * name and isknown values, and only the sixth field is set to true. A new host is inserted with
 * the given ssid, its MAC, no name and isknown false. onComplete(true) runs once, after the whole
 * list.
 */
package unnamed

import com.obbetor.wifianalyzer.models.WhoisDevice
import java.net.InetAddress

suspend fun List<HostBean?>.deviceReachabilityScanner(
    onScanResult: (OnScanResult),
    numberAdding: WhoisViewModel,
    ssid: String
) {
    // Hosts are probed one after another, so a list of n silent hosts can block for about n
    // seconds.
    for (host in this) {
        val timeOutInMilSec = 1000
        if (InetAddress
                .getByName(host?.ipAddress)
                .isReachable(timeOutInMilSec) && host != null
        ) {
            val existingDevice = numberAdding.repository
                .whoisDao.getDevice(host.ipAddress!!)

            if (existingDevice != null) {
                val device = WhoisDevice(
                    existingDevice.ipaddress,
                    existingDevice.ssid,
                    existingDevice.macaddress,
                    existingDevice.devicename,
                    existingDevice.isknown,
                    true,
                )
                numberAdding.repository
                    .whoisDao.updateDevice(device)
            } else {
                val device = WhoisDevice(
                    host.ipAddress!!, ssid, host.macAddress,
                    null, false, true
                )
                numberAdding.repository
                    .whoisDao.addDevice(device)
            }
        }
    }
    // Reached and reports true even when no host answered.
    onScanResult.onComplete(true)
}
