/*
 * Fills PremiumFragment's two injected fields. injectMembers takes one value from each provider,
 * setting mContext first and then billingUtilsIAP, through static helpers that assign the fields
 * directly. Either helper can also be called alone to set a single field.
 */
package com.obbetor.wifianalyzer.ui.premium;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PremiumFragment_MembersInjector implements MembersInjector<PremiumFragment> {
  private final Provider<Application> mContextProvider;

  private final Provider<BillingUtilsIAP> billingUtilsIAPProvider;

  public PremiumFragment_MembersInjector(Provider<Application> mContextProvider,
      Provider<BillingUtilsIAP> billingUtilsIAPProvider) {
    this.mContextProvider = mContextProvider;
    this.billingUtilsIAPProvider = billingUtilsIAPProvider;
  }

  public static MembersInjector<PremiumFragment> create(Provider<Application> mContextProvider,
      Provider<BillingUtilsIAP> billingUtilsIAPProvider) {
    return new PremiumFragment_MembersInjector(mContextProvider, billingUtilsIAPProvider);
  }

  @Override
  public void injectMembers(PremiumFragment instance) {
    injectMContext(instance, mContextProvider.get());
    // Each injection calls billingUtilsIAPProvider.get again, so the provider, not this class,
    // decides whether fragments share a BillingUtilsIAP.
    injectBillingUtilsIAP(instance, billingUtilsIAPProvider.get());
  }

  public static void injectMContext(PremiumFragment instance, Application mContext) {
    instance.mContext = mContext;
  }

  public static void injectBillingUtilsIAP(PremiumFragment instance,
      BillingUtilsIAP billingUtilsIAP) {
    instance.billingUtilsIAP = billingUtilsIAP;
  }
}
