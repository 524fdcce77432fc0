/*
 * Supplies the connected flag that SecurityViewModel.getConnected returns: a new mutable state
 * flow starting at false, built on first read of its holder.
 */
package com.obbetor.wifianalyzer.ui.main.securitytest;

import common.Coroutines;

import functions.Function0;

import runtime.Lambda;

public final class ConnectedFlagInit extends Lambda implements Function0 {
    public static final ConnectedFlagInit INSTANCE = new ConnectedFlagInit();

    public ConnectedFlagInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Coroutines.stateOf(false);
    }
}
