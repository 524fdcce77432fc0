package com.obbetor.wifianalyzer.Whois.data.repository

import com.obbetor.wifianalyzer.Whois.domain.repository.WhoisDeviceRepo
import com.obbetor.wifianalyzer.models.WhoisDevice

class WhoisRepoImpl(val whoisDeviceRepo: WhoisDeviceRepo) {

    /**
     * Stores the devices a scan of [ssid] found: every stored device is first marked offline, then
     * each found one is marked online, keeping the name and known flag it already had on this
     * network, or stored as a new unknown device.
     */
    suspend fun saveDevices(ssid: String, devices: List<WhoisDevice>) {
        whoisDeviceRepo.whoisDeviceDao.setAllOnline(false)
        for (device in devices) {
            val existing = whoisDeviceRepo.getDevice(device.ipaddress)
            if (existing != null && existing.ssid == ssid) {
                whoisDeviceRepo.updateDevice(
                    WhoisDevice(
                        existing.ipaddress, ssid, device.macaddress ?: existing.macaddress,
                        existing.devicename, existing.isknown, true
                    )
                )
            } else {
                // The address is the table's key, so a device stored for another network at this
                // address gives way to this one.
                val found = WhoisDevice(device.ipaddress, ssid, device.macaddress, device.devicename, false, true)
                if (existing != null) whoisDeviceRepo.updateDevice(found) else whoisDeviceRepo.addDevice(found)
            }
        }
    }
}
