package com.obbetor.wifianalyzer.wakeonlan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A component implements this to inject the fields of a WakeOnLanFragment.
 */
@OriginatingElement(
    topLevelClass = WakeOnLanFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WakeOnLanFragment_GeneratedInjector {
  void injectWakeOnLanFragment(WakeOnLanFragment wakeOnLanFragment);
}
