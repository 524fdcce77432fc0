/*
 * ViewModel that, during construction, passes a task starting repository.wifiInfoProvider to
 * BackgroundExecutor; application, wifiManager and connectivityManager are plain constructor
 * parameters and are not kept.
 */
package com.obbetor.wifianalyzer.signalStrength

import android.app.Application
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.lifecycle.ViewModel
import com.obbetor.wifianalyzer.signalStrength.domain.usecase.SignalStrengthUseCases
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.BackgroundExecutor

class SignalsStrengthViewModel(
    application: Application,
    wifiManager: WifiManager,
    connectivityManager: ConnectivityManager,
    val repository: SignalStrengthUseCases
) : ViewModel() {

    /**
     * Exposed as a read-only StateFlow whose initial value is null.
     */
    var wifiInfo: StateFlow<WifiInfo?> = MutableStateFlow(null)

    init {
        BackgroundExecutor.execute(
            Runnable { repository.wifiInfoProvider.start() }
        )
    }

    override fun onCleared() {

    }
}
