package com.obbetor.wifianalyzer.Whois.presentation.viewModel

import com.obbetor.wifianalyzer.models.WhoisDevice

/** Loads the known devices stored for this network into knownDevices. */
suspend fun WhoIsUsingWifiViewModel.getAllKnownDevices(ssid: String) {
    knownDevices.value = repo.getDevices(ssid, true)
}

/** Loads the stranger (not known) devices stored for this network into unknownDevices. */
suspend fun WhoIsUsingWifiViewModel.getAllUnknownDevices(ssid: String) {
    unknownDevices.value = repo.getDevices(ssid, false)
}

/** Stores the device's new name and known flag. */
suspend fun WhoIsUsingWifiViewModel.updateDevice(device: WhoisDevice) {
    repo.updateDevice(device)
}
