package com.obbetor.wifianalyzer.pingtest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A component implements this to inject the fields of a PingTestFragment.
 */
@OriginatingElement(
    topLevelClass = PingTestFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PingTestFragment_GeneratedInjector {
  void injectPingTestFragment(PingTestFragment pingTestFragment);
}
