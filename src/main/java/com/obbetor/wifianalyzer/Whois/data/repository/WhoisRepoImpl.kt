package com.obbetor.wifianalyzer.Whois.data.repository

import com.obbetor.wifianalyzer.Whois.domain.repository.WhoisDeviceRepo
import com.obbetor.wifianalyzer.models.WhoisDevice

class WhoisRepoImpl(val whoisDeviceRepo: WhoisDeviceRepo) {

    /**
     * Stores the devices a scan of [ssid] found: every stored device is first marked offline, then
     * each found one is marked online, keeping the name and known flag it already had, or added
     * as a new unknown device.
     */
    suspend fun saveDevices(ssid: String, devices: List<WhoisDevice>) {
        whoisDeviceRepo.whoisDeviceDao.setAllOnline(false)
        for (device in devices) {
            val existing = whoisDeviceRepo.getDevice(device.ipaddress)
            if (existing != null) {
                whoisDeviceRepo.updateDevice(
                    WhoisDevice(
                        existing.ipaddress, ssid, device.macaddress ?: existing.macaddress,
                        existing.devicename, existing.isknown, true
                    )
                )
            } else {
                whoisDeviceRepo.addDevice(
                    WhoisDevice(device.ipaddress, ssid, device.macaddress, device.devicename, false, true)
                )
            }
        }
    }
}
