package com.obbetor.wifianalyzer.ui.daily_report;

import com.obbetor.wifianalyzer.ui.appsusage.AppViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the shared AppViewModel; the field must stay non-private.
 */
public final class DailyReportFragment_MembersInjector implements MembersInjector<DailyReportFragment> {
  private final Provider<AppViewModel> appViewModelProvider;

  public DailyReportFragment_MembersInjector(Provider<AppViewModel> appViewModelProvider) {
    this.appViewModelProvider = appViewModelProvider;
  }

  public static MembersInjector<DailyReportFragment> create(Provider<AppViewModel> appViewModelProvider) {
    return new DailyReportFragment_MembersInjector(appViewModelProvider);
  }

  @Override
  public void injectMembers(DailyReportFragment instance) {
    injectAppViewModel(instance, appViewModelProvider.get());
  }

  public static void injectAppViewModel(DailyReportFragment instance, AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }
}
