package com.obbetor.wifianalyzer.presentation.whois

import android.app.Application
import android.net.wifi.WifiManager
import unnamed.ViewModel2

/**
 * Declares no members or state of its own beyond what ViewModel2 provides; it is built with the
 * application and the WifiManager.
 */
class ConnectedDevicesViewModel(application: Application, mWifiManager: WifiManager) : ViewModel2()
