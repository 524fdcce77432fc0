/*
 * Supplies DataUsageRepoImp to the dependency graph. get pulls an Application and an AppViewModel
 * from the two providers and passes them to AppModule.INSTANCE.providesGetDataUsageRepoImp. The
 * static create and provides methods let callers build the factory, or call the module, without
 * holding an instance.
 */
package com.obbetor.wifianalyzer.di;

import android.app.Application;

import com.obbetor.wifianalyzer.datausage.data.repo.DataUsageRepoImp;
import com.obbetor.wifianalyzer.ui.appsusage.AppViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesGetDataUsageRepoImpFactory implements Factory<DataUsageRepoImp> {
  private final Provider<Application> contextProvider;

  private final Provider<AppViewModel> appViewModelProvider;

  public AppModule_ProvidesGetDataUsageRepoImpFactory(Provider<Application> contextProvider,
      Provider<AppViewModel> appViewModelProvider) {
    this.contextProvider = contextProvider;
    this.appViewModelProvider = appViewModelProvider;
  }

  @Override
  public DataUsageRepoImp get() {
    // Both providers are asked on every call and this class caches nothing, so whether the repo is
    // shared depends on the providers and the module.
    return providesGetDataUsageRepoImp(contextProvider.get(), appViewModelProvider.get());
  }

  public static AppModule_ProvidesGetDataUsageRepoImpFactory create(
      Provider<Application> contextProvider, Provider<AppViewModel> appViewModelProvider) {
    return new AppModule_ProvidesGetDataUsageRepoImpFactory(contextProvider, appViewModelProvider);
  }

  public static DataUsageRepoImp providesGetDataUsageRepoImp(Application context,
      AppViewModel appViewModel) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGetDataUsageRepoImp(context, appViewModel));
  }
}
