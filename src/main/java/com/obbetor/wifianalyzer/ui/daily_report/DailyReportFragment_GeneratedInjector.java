package com.obbetor.wifianalyzer.ui.daily_report;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A component implements this to inject the fields of a DailyReportFragment.
 */
@OriginatingElement(
    topLevelClass = DailyReportFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DailyReportFragment_GeneratedInjector {
  void injectDailyReportFragment(DailyReportFragment dailyReportFragment);
}
