package com.obbetor.wifianalyzer.ui.showPassword

import android.app.Application
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.obbetor.wifianalyzer.repository.WifiRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.BackgroundExecutor
import unnamed.LaunchKt
import unnamed.NetworkStateCallback

/**
 * Launches its background work as soon as it is constructed.
 */
class ShowPasswordViewModel(
    application: Application,
    notificationParams: WifiRepo,
    private val locationClient: FusedLocationProviderClient,
    private val connectivityManager: ConnectivityManager,
    wifiManager: WifiManager
) : ViewModel() {

    /**
     * The three lazies are built on first access, not at construction.
     */
    private val wifiInfoLazy = BackgroundExecutor.lazyOf { MutableLiveData<Location?>() }

    private val networkCallbackLazy = BackgroundExecutor.lazyOf { NetworkStateCallback(this) }

    val scanLazy = BackgroundExecutor.lazyOf { MutableStateFlow(false) }

    /** The last known location, once the location client has one. */
    val mLastLocation: MutableLiveData<Location?> get() = wifiInfoLazy.value

    /** Whether a network is up, as the network callback reports it. */
    val mIsWifiConnected: MutableStateFlow<Boolean> get() = scanLazy.value


    init {
            val scope = viewModelScope
            val backgroundDispatcher = Dispatchers.IO

            // Both coroutines run on the background dispatcher: one asks for the last location,
            // the other registers the network callback.
            LaunchKt.launch(scope, backgroundDispatcher, {
                locationClient.lastLocation.addOnSuccessListener { mLastLocation.postValue(it) }
            }, 2)


            LaunchKt.launch(viewModelScope, backgroundDispatcher, {
                connectivityManager.registerDefaultNetworkCallback(networkCallbackLazy.value)
            }, 2)
    }

    override fun onCleared() {

        try {
            // Reading value here creates the callback if it was never used. Unregistering a
            // callback that was never registered throws, and the catch absorbs that.
            connectivityManager.unregisterNetworkCallback(networkCallbackLazy.value)

        } catch (e : Exception){}
    }
}
