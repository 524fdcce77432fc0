package com.obbetor.wifianalyzer.ui.map

import android.app.Application
import unnamed.BackgroundExecutor
import unnamed.CoroutineLauncher
import unnamed.CoroutineScopes
import unnamed.CoroutineStepper
import unnamed.IoDispatcher
import unnamed.LambdaFunction
import unnamed.NotificationParams
import unnamed.SettingsManager
import unnamed.StateValue
import unnamed.ViewModel2

class MapViewModel(
    application: Application,
    private val repository: NotificationParams,
    private val settings: SettingsManager
) : ViewModel2() {

    /**
     * Both states are built on first access, not when the view model is constructed.
     */
    private val sessionState = BackgroundExecutor.lazy(LambdaFunction<StateValue>(15))
    private val scanResults = BackgroundExecutor.lazy(LambdaFunction<StateValue>(16))

    fun getScanResults(): StateValue {
        return scanResults.value
    }

    /**
     * Returns at once. The save runs on the IO dispatcher in the view model's scope, so it is
     * cancelled if the view model is cleared first.
     */
    fun saveTags(tag: String, mac: String, frequency: String) {
        CoroutineLauncher.launch(
            CoroutineScopes.viewModelScope(this),
            IoDispatcher.instance,
            (CoroutineStepper(this, tag, mac, frequency, null, 5))
        )
    }


}
