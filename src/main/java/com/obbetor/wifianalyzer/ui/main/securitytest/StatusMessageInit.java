/*
 * Supplies the status message held by SecurityViewModel: a new mutable state flow whose first
 * value is an empty string, built on first read.
 */
package com.obbetor.wifianalyzer.ui.main.securitytest;

import common.Coroutines;

import functions.Function0;

import runtime.Lambda;

public final class StatusMessageInit extends Lambda implements Function0 {
    public static final StatusMessageInit INSTANCE = new StatusMessageInit();

    public StatusMessageInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Coroutines.stateOf("");
    }
}
