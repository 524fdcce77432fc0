package com.obbetor.wifianalyzer.ui.batteryusage.presentation.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The fragment component implements this to fill the injected fields of a BatteryUsageFragment.
 */
@OriginatingElement(
    topLevelClass = BatteryUsageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BatteryUsageFragment_GeneratedInjector {
  void injectBatteryUsageFragment(BatteryUsageFragment batteryUsageFragment);
}
