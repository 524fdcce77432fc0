package com.obbetor.wifianalyzer.datausage.presentation.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A component implements this to inject the fields of a DataUsageFragment.
 */
@OriginatingElement(
    topLevelClass = DataUsageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DataUsageFragment_GeneratedInjector {
  void injectDataUsageFragment(DataUsageFragment dataUsageFragment);
}
