package com.obbetor.wifianalyzer.speedtest.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A component implements this to inject the fields of a SpeedtestFragment.
 */
@OriginatingElement(
    topLevelClass = SpeedtestFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SpeedtestFragment_GeneratedInjector {
  void injectSpeedtestFragment(SpeedtestFragment speedtestFragment);
}
