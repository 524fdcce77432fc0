package com.obbetor.wifianalyzer.signalStrength

import android.app.Application
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import unnamed.BackgroundExecutor
import unnamed.SignalHistory
import unnamed.SignalRepository
import unnamed.TaskRunnable
import unnamed.ViewModel2

class SignalsStrengthViewModel(
    application: Application,
    wifiManager: WifiManager,
    connectivityManager: ConnectivityManager,
    val repository: SignalRepository
) : ViewModel2() {

    var history: SignalHistory = SignalHistory()

    init {
        // Handed to BackgroundExecutor once per instance, at construction; onCleared neither
        // cancels nor waits for it.
        BackgroundExecutor.execute(
            TaskRunnable(19)
        )
    }

    override fun onCleared() {

    }
}
