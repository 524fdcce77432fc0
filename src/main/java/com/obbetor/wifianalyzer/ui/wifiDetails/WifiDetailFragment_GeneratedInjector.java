package com.obbetor.wifianalyzer.ui.wifiDetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A component implements this to inject the fields of a WifiDetailFragment.
 */
@OriginatingElement(
    topLevelClass = WifiDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WifiDetailFragment_GeneratedInjector {
  void injectWifiDetailFragment(WifiDetailFragment wifiDetailFragment);
}
