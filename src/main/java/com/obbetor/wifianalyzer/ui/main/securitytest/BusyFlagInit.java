/*
 * Supplies the busy flag for SecurityViewModel: a new mutable state flow starting at false, built
 * when its lazy holder is first read.
 */
package com.obbetor.wifianalyzer.ui.main.securitytest;

import common.Coroutines;

import functions.Function0;

import runtime.Lambda;

public final class BusyFlagInit extends Lambda implements Function0 {
    public static final BusyFlagInit INSTANCE = new BusyFlagInit();

    public BusyFlagInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Coroutines.stateOf(false);
    }
}
