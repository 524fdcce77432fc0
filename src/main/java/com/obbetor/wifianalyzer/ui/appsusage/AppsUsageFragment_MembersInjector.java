/*
 * Fills AppsUsageFragment's appViewModel from a provider. injectMembers takes one value from the
 * provider on each call and passes it to the static injectAppViewModel, which can also be called
 * directly with a ready instance.
 */
package com.obbetor.wifianalyzer.ui.appsusage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets AppsUsageFragment's injected field (appViewModel) by direct assignment, so it cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppsUsageFragment_MembersInjector implements MembersInjector<AppsUsageFragment> {
  private final Provider<AppViewModel> appViewModelProvider;

  public AppsUsageFragment_MembersInjector(Provider<AppViewModel> appViewModelProvider) {
    this.appViewModelProvider = appViewModelProvider;
  }

  public static MembersInjector<AppsUsageFragment> create(Provider<AppViewModel> appViewModelProvider) {
    return new AppsUsageFragment_MembersInjector(appViewModelProvider);
  }

  @Override
  public void injectMembers(AppsUsageFragment instance) {
    // Each injection calls the provider's get once; whether the same AppViewModel comes back each
    // time depends on that binding's scope.
    injectAppViewModel(instance, appViewModelProvider.get());
  }

  @InjectedFieldSignature("com.obbetor.wifianalyzer.ui.appsusage.AppsUsageFragment.appViewModel")
  public static void injectAppViewModel(AppsUsageFragment instance, AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }
}
