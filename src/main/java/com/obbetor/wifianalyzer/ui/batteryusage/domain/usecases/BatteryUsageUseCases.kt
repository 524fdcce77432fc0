package com.obbetor.wifianalyzer.ui.batteryusage.domain.usecases

import com.obbetor.wifianalyzer.ui.batteryusage.data.BatteryUsageRepoImp

/**
 * What the battery ViewModel works through: the usage repository.
 */
class BatteryUsageUseCases(val repository: BatteryUsageRepoImp)
