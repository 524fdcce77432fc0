package com.obbetor.wifianalyzer.presentation.whois

import android.app.Application
import android.net.wifi.WifiManager
import androidx.lifecycle.ViewModel

/**
 * Declares no members or state of its own beyond what ViewModel provides; it is built with the
 * application and the WifiManager.
 */
class ConnectedDevicesViewModel(application: Application, mWifiManager: WifiManager) : ViewModel()
