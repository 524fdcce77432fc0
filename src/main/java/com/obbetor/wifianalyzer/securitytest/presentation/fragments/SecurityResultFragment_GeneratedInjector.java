/*
 * Declares the method that Hilt's FragmentComponent implements to fill a SecurityResultFragment's
 * injected fields, once for each fragment instance it is called on.
 */
package com.obbetor.wifianalyzer.securitytest.presentation.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A component implements this to inject the fields of a SecurityResultFragment.
 */
@OriginatingElement(
    topLevelClass = SecurityResultFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SecurityResultFragment_GeneratedInjector {
  void injectSecurityResultFragment(SecurityResultFragment securityResultFragment);
}
