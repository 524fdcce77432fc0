/*
 * Supplies the enabled flag that SecurityViewModel.getEnabled returns: a new mutable state flow
 * starting at false, built on first read of its holder.
 */
package com.obbetor.wifianalyzer.ui.main.securitytest;

import common.Coroutines;

import functions.Function0;

import runtime.Lambda;

public final class EnabledFlagInit extends Lambda implements Function0 {
    public static final EnabledFlagInit INSTANCE = new EnabledFlagInit();

    public EnabledFlagInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Coroutines.stateOf(false);
    }
}
