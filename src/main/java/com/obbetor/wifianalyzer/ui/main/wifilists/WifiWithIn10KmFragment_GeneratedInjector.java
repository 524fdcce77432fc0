package com.obbetor.wifianalyzer.ui.main.wifilists;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A component implements this to inject the fields of a WifiWithIn10KmFragment.
 */
@OriginatingElement(
    topLevelClass = WifiWithIn10KmFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WifiWithIn10KmFragment_GeneratedInjector {
  void injectWifiWithIn10KmFragment(WifiWithIn10KmFragment wifiWithIn10KmFragment);
}
