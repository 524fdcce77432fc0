/*
 * Entry point that lets the fragment component inject a DevicesconnectedFragment.
 * Hilt_DevicesconnectedFragment casts its generated component to this interface and calls
 * injectDevicesconnectedFragment on its first attach.
 */
package com.obbetor.wifianalyzer.presentation.whois;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A component implements this to inject the fields of a DevicesconnectedFragment.
 */
@OriginatingElement(
    topLevelClass = DevicesconnectedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DevicesconnectedFragment_GeneratedInjector {
  void injectDevicesconnectedFragment(DevicesconnectedFragment devicesconnectedFragment);
}
