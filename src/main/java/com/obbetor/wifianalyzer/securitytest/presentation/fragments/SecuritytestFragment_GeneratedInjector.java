package com.obbetor.wifianalyzer.securitytest.presentation.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A component implements this to inject the fields of a SecuritytestFragment.
 */
@OriginatingElement(
    topLevelClass = SecuritytestFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SecuritytestFragment_GeneratedInjector {
  void injectSecuritytestFragment(SecuritytestFragment securitytestFragment);
}
