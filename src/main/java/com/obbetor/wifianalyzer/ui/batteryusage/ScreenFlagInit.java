/*
 * Supplies the screen-on flag for BatteryViewModel: a new mutable state flow starting at false,
 * built when its holder is first read.
 */
package com.obbetor.wifianalyzer.ui.batteryusage;

import common.Coroutines;

import functions.Function0;

import runtime.Lambda;

public final class ScreenFlagInit extends Lambda implements Function0 {
    public static final ScreenFlagInit INSTANCE = new ScreenFlagInit();

    public ScreenFlagInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Coroutines.stateOf(false);
    }
}
