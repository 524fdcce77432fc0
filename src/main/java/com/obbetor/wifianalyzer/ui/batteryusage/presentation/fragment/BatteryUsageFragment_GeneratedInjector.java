package com.obbetor.wifianalyzer.ui.batteryusage.presentation.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A component implements this to inject the fields of a BatteryUsageFragment.
 */
@OriginatingElement(
    topLevelClass = BatteryUsageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BatteryUsageFragment_GeneratedInjector {
  void injectBatteryUsageFragment(BatteryUsageFragment batteryUsageFragment);
}
