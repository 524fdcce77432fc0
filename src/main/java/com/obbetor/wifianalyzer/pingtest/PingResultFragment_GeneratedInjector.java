package com.obbetor.wifianalyzer.pingtest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A component implements this to inject the fields of a PingResultFragment.
 */
@OriginatingElement(
    topLevelClass = PingResultFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PingResultFragment_GeneratedInjector {
  void injectPingResultFragment(PingResultFragment pingResultFragment);
}
