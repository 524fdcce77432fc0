package com.obbetor.wifianalyzer.datausage.presentation.fragments;

import com.obbetor.wifianalyzer.ui.appsusage.AppViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the shared AppViewModel; the field must stay non-private.
 */
public final class DataUsageFragment_MembersInjector implements MembersInjector<DataUsageFragment> {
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

  public static void injectAppViewModel(DataUsageFragment instance, AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }
}
