package com.obbetor.wifianalyzer.presentation.whois

import unnamed.ViewModel2

/**
 * Declares no members or state of its own beyond what ViewModel2 provides.
 */
class ConnectedDevicesViewModel: ViewModel2()
