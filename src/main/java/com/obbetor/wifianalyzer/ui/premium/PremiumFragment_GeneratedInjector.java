/*
 * A Hilt entry point installed in the fragment component. The component that implements it
 * provides injectPremiumFragment, which fills PremiumFragment's injected fields.
 */
package com.obbetor.wifianalyzer.ui.premium;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PremiumFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PremiumFragment_GeneratedInjector {
  void injectPremiumFragment(PremiumFragment premiumFragment);
}
