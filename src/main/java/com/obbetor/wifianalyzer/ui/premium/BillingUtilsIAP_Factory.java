/*
 * Creates BillingUtilsIAP objects for dependency injection. get asks the context provider for a
 * Context and hands it to newInstance, which builds a new BillingUtilsIAP each time, so this
 * factory itself never reuses an instance.
 */
package com.obbetor.wifianalyzer.ui.premium;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BillingUtilsIAP_Factory implements Factory<BillingUtilsIAP> {
  private final Provider<Context> contextProvider;

  public BillingUtilsIAP_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingUtilsIAP get() {
    return newInstance(contextProvider.get());
  }

  public static BillingUtilsIAP_Factory create(Provider<Context> contextProvider) {
    return new BillingUtilsIAP_Factory(contextProvider);
  }

  public static BillingUtilsIAP newInstance(Context context) {
    return new BillingUtilsIAP(context);
  }
}
