package com.obbetor.wifianalyzer.ui.main.wifilists;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A component implements this to inject the fields of an InRangeWifiFragment.
 */
@OriginatingElement(
    topLevelClass = InRangeWifiFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InRangeWifiFragment_GeneratedInjector {
  void injectInRangeWifiFragment(InRangeWifiFragment inRangeWifiFragment);
}
