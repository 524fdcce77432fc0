package com.obbetor.wifianalyzer.ui.main

import android.app.Application
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.content.BroadcastReceiver
import com.google.android.gms.location.FusedLocationProviderClient
import com.obbetor.wifianalyzer.data.NearByHotspotRepo
import com.obbetor.wifianalyzer.helpers.MySettings
import com.obbetor.wifianalyzer.repository.WifiRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.BackgroundExecutor
import unnamed.ConnectivityReceiver
import unnamed.DefaultDispatchers
import unnamed.CoroutineLauncher
import unnamed.CoroutineScopes
import unnamed.DebugLog
import unnamed.IntHash
import unnamed.LambdaFunction
import unnamed.LocationUpdateCallback
import unnamed.MultiPurposeNetworkCallback
import unnamed.NetworkObserveTask
import unnamed.ScanSuspendLambda
import unnamed.SignalHistory
import unnamed.ViewModel2

/**
 * Holds scan results and the network and location callbacks, and starts scanning and network
 * observation.
 */
class MainViewModel(
    val application: Application,
    val wifiManager: WifiManager,
    val connectivityManager: ConnectivityManager,
    val repository: WifiRepo,
    val dataSource: NearByHotspotRepo,
    val locationClient: FusedLocationProviderClient

            ) : ViewModel2() {


    var scanResults: List<*>? = null
    var savedNetworks: ArrayList<*>? = null
    var connectionCallback: BroadcastReceiver? = null
    var isScanning = false
    var networkCallback: MultiPurposeNetworkCallback? = null
    var locationCallback: LocationUpdateCallback? = null
    var scanner: ConnectivityReceiver? = null

    val job = IntHash.create()


    val wifiInfoLazy = BackgroundExecutor.createLazy(LambdaFunction(9))


    val locationLazy = BackgroundExecutor.createLazy(LambdaFunction(10))


    var lastSsid: String = ""


    val dataLazy = BackgroundExecutor.createLazy(LambdaFunction(11))


    val statusLazy = BackgroundExecutor.createLazy(LambdaFunction(12))

    /**
     * adHelper and dispatcher are declared after this block, so they are still unassigned while it
     * runs. Code started here must not read them before construction finishes.
     */
    init {
        CoroutineLauncher.launchCoroutine(
            CoroutineScopes.viewModelScopeOf(this),
            DefaultDispatchers.background,
            ScanSuspendLambda(this, null, 0) as suspend CoroutineScope.() -> Unit, 2)
        DebugLog.log(this, "debug Location 9:::::")
        observeNetworks()
    }

    val adHelper = MySettings(application)
    val dispatcher = Dispatchers.Default.limitedParallelism(1)

    override fun onCleared() {
        scanner = null
        connectionCallback = null
        // Unregister errors are swallowed, for example a callback that was never registered.
        networkCallback?.let {
            try {
                connectivityManager.unregisterNetworkCallback(it)
            } catch (e: Exception) {
            }
            // Set only when a network callback existed.
            MainFragment.isViewModelCleared = true

        }
        locationCallback?.let { callback ->
            try {
                locationClient.removeLocationUpdates(callback)
            } catch (e: Exception) {
            }
        }
    }


    fun getWifiInfo(): SignalHistory {
        // The cast throws ClassCastException if the lazy produced another type.
        return wifiInfoLazy.value as SignalHistory
    }


    fun getScanStatus(): MutableStateFlow<Boolean> {
        return dataLazy.value as MutableStateFlow<Boolean>
    }

    /**
     * Launched in viewModelScope, so it is cancelled when the view model is cleared.
     */
    fun startScan() {
        CoroutineLauncher.launchCoroutine(
            CoroutineScopes.viewModelScopeOf(this),
            null,
            ScanSuspendLambda(this, null, 1) as suspend CoroutineScope.() -> Unit,
            3
        )
    }

    fun refreshNetworks() {
        CoroutineLauncher.launchCoroutine(
            CoroutineScopes.viewModelScopeOf(this),
            DefaultDispatchers.background,
            ScanSuspendLambda(this, null, 2) as suspend CoroutineScope.() -> Unit,
            2
        )
    }

    fun observeNetworks(): Job {
        return CoroutineLauncher.launchCoroutine(
            CoroutineScopes.viewModelScopeOf(this),
            DefaultDispatchers.background,
            NetworkObserveTask(this, null, 1),
            2
        )
    }
}
