package com.obbetor.wifianalyzer.ui.appsusage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the shared AppViewModel; the field must stay non-private.
 */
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
    injectAppViewModel(instance, appViewModelProvider.get());
  }

  public static void injectAppViewModel(AppsUsageFragment instance, AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }
}
