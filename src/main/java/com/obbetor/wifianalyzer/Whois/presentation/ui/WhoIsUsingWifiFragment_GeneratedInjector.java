package com.obbetor.wifianalyzer.Whois.presentation.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A component implements this to inject the fields of a WhoIsUsingWifiFragment.
 */
@OriginatingElement(
    topLevelClass = WhoIsUsingWifiFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WhoIsUsingWifiFragment_GeneratedInjector {
  void injectWhoIsUsingWifiFragment(WhoIsUsingWifiFragment whoIsUsingWifiFragment);
}
