package com.obbetor.wifianalyzer.ui.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A component implements this to inject the fields of a Map5GFragment.
 */
@OriginatingElement(
    topLevelClass = Map5GFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface Map5GFragment_GeneratedInjector {
  void injectMap5GFragment(Map5GFragment map5GFragment);
}
