/*
 * Supplies the signal value held by SecurityViewModel's rssi holder: a new mutable state flow
 * starting at zero, built on first read.
 */
package com.obbetor.wifianalyzer.ui.main.securitytest;

import common.Coroutines;

import functions.Function0;

import runtime.Lambda;

public final class RssiInit extends Lambda implements Function0 {
    public static final RssiInit INSTANCE = new RssiInit();

    public RssiInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Coroutines.stateOf(0);
    }
}
