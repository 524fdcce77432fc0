/*
 * Declares the injection entry point that Hilt's fragment component implements for
 * PremiumBlackFragment, so a cast component can fill that fragment's fields.
 */
package com.obbetor.wifianalyzer.ui.premium;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PremiumBlackFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PremiumBlackFragment_GeneratedInjector {
  void injectPremiumBlackFragment(PremiumBlackFragment premiumBlackFragment);
}
