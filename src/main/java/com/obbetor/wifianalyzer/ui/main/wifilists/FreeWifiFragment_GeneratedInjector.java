package com.obbetor.wifianalyzer.ui.main.wifilists;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A component implements this to inject the fields of a FreeWifiFragment.
 */
@OriginatingElement(
    topLevelClass = FreeWifiFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FreeWifiFragment_GeneratedInjector {
  void injectFreeWifiFragment(FreeWifiFragment freeWifiFragment);
}
