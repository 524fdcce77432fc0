/*
 * Builds the isScanning value for SecurityViewModel: d() returns whatever i8.a_2.o gives for
 * Boolean.FALSE.
 */
package com.obbetor.wifianalyzer.ui.securitytest;

import td.l_2;

public final class IsScanningFactory extends l_2 implements sd.a_2 {
    public static final IsScanningFactory INSTANCE = new IsScanningFactory();

    public IsScanningFactory() {
        super(0);
    }

    @Override
    public final Object d() {
        return i8.a_2.o(Boolean.FALSE);
    }
}
