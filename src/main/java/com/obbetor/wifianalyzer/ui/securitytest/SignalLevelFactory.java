/*
 * Builds the signalLevel value for SecurityViewModel: d() returns whatever i8.a_2.o gives for the
 * int 0.
 */
package com.obbetor.wifianalyzer.ui.securitytest;

import td.l_2;

public final class SignalLevelFactory extends l_2 implements sd.a_2 {
    public static final SignalLevelFactory INSTANCE = new SignalLevelFactory();

    public SignalLevelFactory() {
        super(0);
    }

    @Override
    public final Object d() {
        return i8.a_2.o(0);
    }
}
