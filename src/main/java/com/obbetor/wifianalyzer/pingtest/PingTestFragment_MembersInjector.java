/*
 * Sets a PingTestFragment's appViewModel and db fields from two providers. injectMembers gets one
 * value from each provider and hands them to the static setters injectAppViewModel and injectDb,
 * in that order. Each setter writes its field straight on the instance, so either can also be used
 * alone.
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
 * Sets PingTestFragment's injected fields (appViewModel, db) by direct assignment, so they cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PingTestFragment_MembersInjector implements MembersInjector<PingTestFragment> {
  private final Provider<AppViewModel> appViewModelProvider;

  private final Provider<DatabaseHelper> dbProvider;

  public PingTestFragment_MembersInjector(Provider<AppViewModel> appViewModelProvider, Provider<DatabaseHelper> dbProvider) {
    this.appViewModelProvider = appViewModelProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<PingTestFragment> create(Provider<AppViewModel> appViewModelProvider, Provider<DatabaseHelper> dbProvider) {
    return new PingTestFragment_MembersInjector(appViewModelProvider, dbProvider);
  }

  @Override
  public void injectMembers(PingTestFragment instance) {
    // The providers are queried on every injectMembers call, so a second call replaces both fields
    // rather than keeping the first values.
    injectAppViewModel(instance, appViewModelProvider.get());
    injectDb(instance, dbProvider.get());
  }

  @InjectedFieldSignature("com.obbetor.wifianalyzer.pingtest.PingTestFragment.appViewModel")
  public static void injectAppViewModel(PingTestFragment instance, AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }

  // The signature string must match the db field's declaring class and name; injectDb stores the
  // argument without checking it.
  @InjectedFieldSignature("com.obbetor.wifianalyzer.pingtest.PingTestFragment.db")
  public static void injectDb(PingTestFragment instance, DatabaseHelper db) {
    instance.db = db;
  }
}
