package com.obbetor.wifianalyzer.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Lets the fragment component inject a WifiListsFragment's fields on request.
 */
@OriginatingElement(
    topLevelClass = WifiListsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WifiListsFragment_GeneratedInjector {
  void injectWifiListsFragment(WifiListsFragment wifiListsFragment);
}
