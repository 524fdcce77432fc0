/*
 * Keeps the device lists of one network as state flows for a screen to observe. refreshDevices
 * reads the repository twice, with the flag false and then true, and drops from the first list
 * each device whose IP address is in the second. It joins the two lists and splits the result by
 * online and known status. saveDevicesToLocalDb stores devices, sets saveCompleted, then calls
 * refreshDevices so that every list reflects what was saved.
 */
package com.obbetor.wifianalyzer.Whois.presentation.viewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.obbetor.wifianalyzer.Whois.domain.repository.WhoisDeviceRepo
import com.obbetor.wifianalyzer.Whois.domain.usecases.GetDevicesUseCase
import com.obbetor.wifianalyzer.models.WhoisDevice
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.DeviceScanner
import unnamed.ScanState

class WhoIsUsingWifiNewViewModel(val getDevicesUseCase: GetDevicesUseCase ,
                                 val repo: WhoisDeviceRepo ) : ViewModel() {

    var isLoading: Boolean = false

    var scanState: ScanState = ScanState()

    val devicesHolder: MutableStateFlow<Any?> by lazy { MutableStateFlow<Any?>(null) }

    val whoIsDevices: MutableStateFlow<List<WhoisDevice?>> = MutableStateFlow<List<WhoisDevice?>>(mutableListOf())

    val devices: MutableStateFlow<List<WhoisDevice?>> = MutableStateFlow(mutableListOf())

    private val statusHolder by lazy { MutableStateFlow<Any?>(null) }

    val saveCompleted: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val errorHolder by lazy { MutableStateFlow<Any?>(null) }

    /** Scans the local network for devices that answer. */
    val scanner = DeviceScanner()

    /** Every device stored for the network, and the ones online, offline, stranger and known. */
    val allDevices = MutableStateFlow<List<WhoisDevice>>(emptyList())
    val onlineDevices = MutableStateFlow<List<WhoisDevice>>(emptyList())
    val offlineDevices = MutableStateFlow<List<WhoisDevice>>(emptyList())
    val strangerDevices = MutableStateFlow<List<WhoisDevice>>(emptyList())
    val knownDevices = MutableStateFlow<List<WhoisDevice>>(emptyList())

    /** Set once a scan has finished and its devices are stored. */
    var isDetailsFetched: Boolean = false

    suspend fun refreshDevices(id: String) {
        // Stays true while both repository reads and the list building run, and is set back to
        // false only at the end of this method.
        isLoading = true

        whoIsDevices.value = repo.getDevices(id, false).toMutableList()
        devices.value = repo.getDevices(id, true).toMutableList()

        // The loops walk over this copy while removing from whoIsDevices itself, so the removals
        // do not change the list being iterated.
        val remaining = whoIsDevices.value.toMutableList()
        Log.i("loop_val_check", "if...  j: ${remaining.size}  i: ${whoIsDevices.value}")

        // Drop from whoIsDevices every device whose IP address also appears in devices
        for (i in devices.value) {
            for (j in remaining) {
                if (j?.ipaddress == i?.ipaddress) {
                    (whoIsDevices.value as MutableList<WhoisDevice?>).remove(j)
                    Log.i("loop_val_check", "if...  j: ${j?.ipaddress}  i: ${i?.ipaddress}")
                } else {
                    Log.i("loop_val_check", "else...  j: ${j?.ipaddress}  i: ${i?.ipaddress}")
                }
            }
        }
        Log.i("loop_val_check", "if...  called")

        // The lists the screen shows are made from the stored devices of this network.
        val stored = whoIsDevices.value.filterNotNull() + devices.value.filterNotNull()
        allDevices.value = stored
        // Online and offline split stored between them, and so do stranger and known, so each
        // device lands in exactly one list of each pair.
        onlineDevices.value = stored.filter { it.isonline }
        offlineDevices.value = stored.filter { !it.isonline }
        strangerDevices.value = stored.filter { !it.isknown }
        knownDevices.value = stored.filter { it.isknown }
        isLoading = false
    }
    suspend fun saveDevicesToLocalDb(id: String, devices: List<WhoisDevice>) {
        val time = System.currentTimeMillis()
        // Saves through the use case's repository, not through repo, though refreshDevices reads
        // back from repo.
        getDevicesUseCase.repository.saveDevices(id, devices)
        // Logs how many milliseconds the save took.
        Log.d("WhoIsUsingWifiNewViewModel", "checking flow complete= saveDeviceToLocalDb  ${System.currentTimeMillis() - time}")
        saveCompleted.value = true
        refreshDevices(id)
    }

}
