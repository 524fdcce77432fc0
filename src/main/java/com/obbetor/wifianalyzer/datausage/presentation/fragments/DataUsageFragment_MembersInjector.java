/*
 * Lets Dagger fill DataUsageFragment's AppViewModel field after the fragment exists. A component
 * builds this injector around a provider, and each injectMembers call asks the provider for a
 * value and writes it into the field.
 */
package com.obbetor.wifianalyzer.datausage.presentation.fragments;

import com.obbetor.wifianalyzer.ui.appsusage.AppViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets DataUsageFragment's injected field (appViewModel) by direct assignment, so it cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataUsageFragment_MembersInjector implements MembersInjector<DataUsageFragment> {
  // Resolved anew on every injectMembers call; whether that yields the same AppViewModel each time
  // depends on how the provider is scoped.
  private final Provider<AppViewModel> appViewModelProvider;

  public DataUsageFragment_MembersInjector(Provider<AppViewModel> appViewModelProvider) {
    this.appViewModelProvider = appViewModelProvider;
  }

  public static MembersInjector<DataUsageFragment> create(Provider<AppViewModel> appViewModelProvider) {
    return new DataUsageFragment_MembersInjector(appViewModelProvider);
  }

  @Override
  public void injectMembers(DataUsageFragment instance) {
    injectAppViewModel(instance, appViewModelProvider.get());
  }

  // Static so component code can set the field directly without an injector instance; the
  // annotation records the full name of the field it writes.
  @InjectedFieldSignature("com.obbetor.wifianalyzer.datausage.presentation.fragments.DataUsageFragment.appViewModel")
  public static void injectAppViewModel(DataUsageFragment instance, AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }
}
