package com.obbetor.wifianalyzer.ui.premium;

/**
 * Lets a component inject a PremiumFragment's fields on request.
 */
public interface PremiumFragment_GeneratedInjector {
  void injectPremiumFragment(PremiumFragment premiumFragment);
}
