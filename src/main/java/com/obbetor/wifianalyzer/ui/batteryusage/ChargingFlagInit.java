/*
 * Supplies the charging flag for BatteryViewModel: a new mutable state flow starting at false,
 * built when the lazy holder is first read.
 */
package com.obbetor.wifianalyzer.ui.batteryusage;

import common.Coroutines;

import functions.Function0;

import runtime.Lambda;

public final class ChargingFlagInit extends Lambda implements Function0 {
    public static final ChargingFlagInit INSTANCE = new ChargingFlagInit();

    public ChargingFlagInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Coroutines.stateOf(false);
    }
}
