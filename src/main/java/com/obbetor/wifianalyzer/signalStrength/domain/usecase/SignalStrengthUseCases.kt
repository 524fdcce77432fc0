package com.obbetor.wifianalyzer.signalStrength.domain.usecase

import com.obbetor.wifianalyzer.signalStrength.data.WifiRepositoryImp

/**
 * What the signal strength screen can ask of the data layer; wifiInfoProvider reads the
 * connected network.
 */
class SignalStrengthUseCases(val wifiInfoProvider: WifiRepositoryImp)
