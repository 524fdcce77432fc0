/*
 * Supplies the secured flag that SecurityViewModel.getSecured returns: a new mutable state flow
 * starting at false, built on first read of its holder.
 */
package com.obbetor.wifianalyzer.ui.main.securitytest;

import common.Coroutines;

import functions.Function0;

import runtime.Lambda;

public final class SecuredFlagInit extends Lambda implements Function0 {
    public static final SecuredFlagInit INSTANCE = new SecuredFlagInit();

    public SecuredFlagInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Coroutines.stateOf(false);
    }
}
