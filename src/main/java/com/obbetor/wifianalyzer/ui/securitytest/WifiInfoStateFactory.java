/*
 * Builds the wifiInfoState value: d() returns a new c0_2 constructed with null, which
 * SecurityViewModel later casts to c0_2 of WifiInfo.
 */
package com.obbetor.wifianalyzer.ui.securitytest;

import androidx.lifecycle.c0_2;

import td.l_2;

public final class WifiInfoStateFactory extends l_2 implements sd.a_2 {
    public static final WifiInfoStateFactory INSTANCE = new WifiInfoStateFactory();

    public WifiInfoStateFactory() {
        super(0);
    }

    @Override
    public final Object d() {
        return new c0_2<>(null);
    }
}
