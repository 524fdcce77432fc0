/*
 * Supplies the loading flag that SecurityViewModel.getLoading returns: a new mutable state flow
 * starting at false, built on first read of its holder.
 */
package com.obbetor.wifianalyzer.ui.main.securitytest;

import common.Coroutines;

import functions.Function0;

import runtime.Lambda;

public final class LoadingFlagInit extends Lambda implements Function0 {
    public static final LoadingFlagInit INSTANCE = new LoadingFlagInit();

    public LoadingFlagInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Coroutines.stateOf(false);
    }
}
