/*
 * Sets DailyReportFragment's appViewModel from a Provider. create or the constructor stores the
 * provider, and each injectMembers call takes one AppViewModel from it and passes it to the static
 * injectAppViewModel, which callers can also use directly.
 */
package com.obbetor.wifianalyzer.ui.daily_report;

import com.obbetor.wifianalyzer.ui.appsusage.AppViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets DailyReportFragment's injected field (appViewModel) by direct assignment, so it cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DailyReportFragment_MembersInjector implements MembersInjector<DailyReportFragment> {
  // Read once per injectMembers call; whether get returns a fresh or a shared AppViewModel depends
  // on the binding behind this provider.
  private final Provider<AppViewModel> appViewModelProvider;

  public DailyReportFragment_MembersInjector(Provider<AppViewModel> appViewModelProvider) {
    this.appViewModelProvider = appViewModelProvider;
  }

  // Static factory with the same effect as the constructor, returned as the MembersInjector
  // interface.
  public static MembersInjector<DailyReportFragment> create(Provider<AppViewModel> appViewModelProvider) {
    return new DailyReportFragment_MembersInjector(appViewModelProvider);
  }

  @Override
  public void injectMembers(DailyReportFragment instance) {
    // The provider is asked only here, so injection takes the view model at that moment.
    injectAppViewModel(instance, appViewModelProvider.get());
  }

  // The annotation names the exact field that the method below writes.
  @InjectedFieldSignature("com.obbetor.wifianalyzer.ui.daily_report.DailyReportFragment.appViewModel")
  public static void injectAppViewModel(DailyReportFragment instance, AppViewModel appViewModel) {
    // A plain field write, so appViewModel has to be reachable from this package.
    instance.appViewModel = appViewModel;
  }
}
