package com.obbetor.wifianalyzer.Whois.domain.repository

import com.obbetor.wifianalyzer.models.WhoisDevice

/**
 * The devices seen on each Wi-Fi network (by SSID), kept in the whoisdevices table.
 */
class WhoisDeviceRepo(val whoisDeviceDao: WhoisDeviceDao) {

    /**
     * The known (isKnown true) or unknown devices stored for this SSID.
     */
    suspend fun getDevices(ssid: String, isKnown: Boolean): List<WhoisDevice> =
        whoisDeviceDao.listKnownDevices(isKnown, ssid)

    suspend fun getDevice(ipaddress: String): WhoisDevice? = whoisDeviceDao.getWhoisDeviceByIp(ipaddress)

    suspend fun addDevice(whoisDevice: WhoisDevice) = whoisDeviceDao.insertWhoisDevice(whoisDevice)

    suspend fun updateDevice(whoisDevice: WhoisDevice) = whoisDeviceDao.updateWhoisDevice(whoisDevice)
}
