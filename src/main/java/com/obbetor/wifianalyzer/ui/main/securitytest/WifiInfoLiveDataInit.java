/*
 * Supplies the WifiInfo live data that SecurityViewModel.getWifiInfo returns; it holds null until
 * a value is set, so observers must handle null.
 */
package com.obbetor.wifianalyzer.ui.main.securitytest;

import androidx.lifecycle.MutableLiveData;

import runtime.Lambda;

import functions.Function0;

public final class WifiInfoLiveDataInit extends Lambda implements Function0 {
    public static final WifiInfoLiveDataInit INSTANCE = new WifiInfoLiveDataInit();

    public WifiInfoLiveDataInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData(null);
    }
}
