/*
 * Builds the securityNote value for SecurityViewModel: d() returns whatever i8.a_2.o gives for an
 * empty string.
 */
package com.obbetor.wifianalyzer.ui.securitytest;

import td.l_2;

public final class SecurityNoteFactory extends l_2 implements sd.a_2 {
    public static final SecurityNoteFactory INSTANCE = new SecurityNoteFactory();

    public SecurityNoteFactory() {
        super(0);
    }

    @Override
    public final Object d() {
        return i8.a_2.o("");
    }
}
