/*
 * Declares the method Hilt's fragment component implements to fill a PremiumWeeklySliderFragment's
 * fields once a caller casts the component to this type.
 */
package com.obbetor.wifianalyzer.ui.premium;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PremiumWeeklySliderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PremiumWeeklySliderFragment_GeneratedInjector {
  void injectPremiumWeeklySliderFragment(PremiumWeeklySliderFragment premiumBlackFragment);
}
