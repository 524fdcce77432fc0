package com.obbetor.wifianalyzer.Whois.presentation.viewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.obbetor.wifianalyzer.models.WhoisDevice
import de.a0_2
import de.r0_2
import de.s0_2
import flows.FlowFactory
import logging.LogUtils
import repository.DeviceRepository
import usecase.GetDevicesUseCase

class WhoIsUsingWifiNewViewModel(val getDevicesUseCase: GetDevicesUseCase ,
                                 val repo: DeviceRepository ) : ViewModel() {

    var isLoading: Boolean = false

    var scanState: a0_2<Any?> = FlowFactory.newFlow()

    val devicesHolder: a0_2<Any?> by lazy { FlowFactory.newFlow<Any?>() }

    val whoIsDevices: r0_2<List<WhoisDevice?>> = FlowFactory.newFlow<List<WhoisDevice?>>()

    val devices: r0_2<List<WhoisDevice?>> = FlowFactory.newFlow()

    private val statusHolder by lazy { FlowFactory.newFlow<Any?>() }

    val saveCompleted: r0_2<Boolean> = s0_2.a(false)

    private val errorHolder by lazy { FlowFactory.newFlow<Any?>() }

    suspend fun refreshDevices(id: String) {
        isLoading = true

        whoIsDevices.j(repo.getDevices(id, false).toMutableList())
        devices.j(repo.getDevices(id, true).toMutableList())

        // Iterate a copy so that removing from whoIsDevices.value inside the loop never changes
        // the list being walked.
        val remaining = whoIsDevices.value.toMutableList()
        Log.i("loop_val_check", "if...  j: ${remaining.size}  i: ${whoIsDevices.value}")

        // Drop from whoIsDevices every device whose IP address also appears in devices
        for (i in devices.value) {
            for (j in remaining) {
                // Safe calls make a null entry or a null ipaddress on both sides compare equal, so
                // such entries are also dropped.
                if (j?.ipaddress == i?.ipaddress) {
                    (whoIsDevices.value as MutableList<WhoisDevice?>).remove(j)
                    Log.i("loop_val_check", "if...  j: ${j?.ipaddress}  i: ${i?.ipaddress}")
                } else {
                    Log.i("loop_val_check", "else...  j: ${j?.ipaddress}  i: ${i?.ipaddress}")
                }
            }
        }
        Log.i("loop_val_check", "if...  called")
    }
    suspend fun saveDevicesToLocalDb(id: String, devices: List<WhoisDevice>) {
        val time = System.currentTimeMillis()
        getDevicesUseCase.repository.saveDevices(id, devices)
        // The elapsed time covers saveDevices only, not the refresh that follows.
        LogUtils.logDebug(this, "checking flow complete= saveDeviceToLocalDb  ${System.currentTimeMillis() - time}")
        // Observers see true before the lists are reloaded by refreshDevices.
        saveCompleted.j(true)
        refreshDevices(id)
    }

}
