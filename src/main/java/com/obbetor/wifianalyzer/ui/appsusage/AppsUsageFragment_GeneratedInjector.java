package com.obbetor.wifianalyzer.ui.appsusage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A component implements this to inject the fields of an AppsUsageFragment.
 */
@OriginatingElement(
    topLevelClass = AppsUsageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AppsUsageFragment_GeneratedInjector {
  void injectAppsUsageFragment(AppsUsageFragment appsUsageFragment);
}
