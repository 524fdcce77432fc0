/*
 * Fills a PingResultFragment's appViewModel and db fields. injectMembers asks each provider for
 * one value per call and passes it to the static injectAppViewModel and injectDb, which assign the
 * fields directly, appViewModel first. The static setters can also be called on their own to set a
 * single field.
 */
package com.obbetor.wifianalyzer.pingtest;

import com.obbetor.wifianalyzer.data.DatabaseHelper;
import com.obbetor.wifianalyzer.ui.appsusage.AppViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets PingResultFragment's injected fields (appViewModel, db) by direct assignment, so they cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PingResultFragment_MembersInjector implements MembersInjector<PingResultFragment> {
  private final Provider<AppViewModel> appViewModelProvider;

  private final Provider<DatabaseHelper> dbProvider;

  public PingResultFragment_MembersInjector(Provider<AppViewModel> appViewModelProvider, Provider<DatabaseHelper> dbProvider) {
    this.appViewModelProvider = appViewModelProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<PingResultFragment> create(Provider<AppViewModel> appViewModelProvider, Provider<DatabaseHelper> dbProvider) {
    return new PingResultFragment_MembersInjector(appViewModelProvider, dbProvider);
  }

  @Override
  public void injectMembers(PingResultFragment instance) {
    // Each call takes fresh values from the providers, so injecting the same fragment twice
    // overwrites both fields with whatever the providers return then.
    injectAppViewModel(instance, appViewModelProvider.get());
    injectDb(instance, dbProvider.get());
  }

  @InjectedFieldSignature("com.obbetor.wifianalyzer.pingtest.PingResultFragment.appViewModel")
  public static void injectAppViewModel(PingResultFragment instance, AppViewModel appViewModel) {
    // There is no null check: whatever value is passed is stored as is.
    instance.appViewModel = appViewModel;
  }

  @InjectedFieldSignature("com.obbetor.wifianalyzer.pingtest.PingResultFragment.db")
  public static void injectDb(PingResultFragment instance, DatabaseHelper db) {
    instance.db = db;
  }
}
