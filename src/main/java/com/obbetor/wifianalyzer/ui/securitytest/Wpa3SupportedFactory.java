/*
 * Builds the wpa3Supported value for SecurityViewModel: d() passes Boolean.FALSE to i8.a_2.o and
 * returns the result.
 */
package com.obbetor.wifianalyzer.ui.securitytest;

import td.l_2;

public final class Wpa3SupportedFactory extends l_2 implements sd.a_2 {
    public static final Wpa3SupportedFactory INSTANCE = new Wpa3SupportedFactory();

    public Wpa3SupportedFactory() {
        super(0);
    }

    @Override
    public final Object d() {
        return i8.a_2.o(Boolean.FALSE);
    }
}
