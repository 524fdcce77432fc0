package com.obbetor.wifianalyzer.ui.showPassword

import android.app.Application
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.google.android.gms.location.FusedLocationProviderClient
import unnamed.BackgroundDispatcher
import unnamed.BackgroundExecutor
import unnamed.CoroutineScopes
import unnamed.DispatcherRegistry
import unnamed.DispatchingLambda
import unnamed.LaunchKt
import unnamed.NetworkStateCallback
import unnamed.NotificationParams
import unnamed.SpeedUpdateCoroutine
import unnamed.SuspendActionLambda
import unnamed.TaskRunnable
import unnamed.ViewModel2

/**
 * Launches its background work as soon as it is constructed.
 */
class ShowPasswordViewModel(
    application: Application,
    notificationParams: NotificationParams,
    private val locationClient: FusedLocationProviderClient,
    private val connectivityManager: ConnectivityManager,
    wifiManager: WifiManager
) : ViewModel2() {

    /**
     * The three lazies are built on first access, not at construction.
     */
    private val wifiInfoLazy = BackgroundExecutor.lazyOf(TaskRunnable(17))

    private val networkCallbackLazy = BackgroundExecutor.lazyOf(DispatchingLambda(22, this))

    private val scanLazy = BackgroundExecutor.lazyOf(TaskRunnable(18))


    init {
            val scope = CoroutineScopes.scopeOf(this)
            val defaultDispatcher = DispatcherRegistry.defaultDispatcher
            val backgroundDispatcher = BackgroundDispatcher.INSTANCE

            // Both coroutines run on the background dispatcher.
            LaunchKt.launch(scope, backgroundDispatcher, SpeedUpdateCoroutine(this, null, 12), 2)


            LaunchKt.launch(CoroutineScopes.scopeOf(this), backgroundDispatcher, SuspendActionLambda(this, null, 20), 2)
    }

    override fun onCleared() {

        try {
            // Reading value here creates the callback if it was never used. Unregistering a
            // callback that was never registered throws, and the catch absorbs that.
            connectivityManager.unregisterNetworkCallback(networkCallbackLazy.value as NetworkStateCallback)
        } catch (e : Exception){}
    }
}
