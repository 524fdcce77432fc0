package com.obbetor.wifianalyzer.signalStrength.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A component implements this to inject the fields of a SignalsStrengthFragment.
 */
@OriginatingElement(
    topLevelClass = SignalsStrengthFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SignalsStrengthFragment_GeneratedInjector {
  void injectSignalsStrengthFragment(SignalsStrengthFragment signalsStrengthFragment);
}
