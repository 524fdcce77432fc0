package com.obbetor.wifianalyzer.di;

import com.obbetor.wifianalyzer.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that builds the Retrofit ApiService by calling AppModule. It needs no dependency, so one
 * shared instance of this factory serves every caller.
 */
public final class AppModule_ProvidesApiServiceFactory implements Factory<ApiService> {
  @Override
  public ApiService get() {
    return providesApiService();
  }

  public static AppModule_ProvidesApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiService providesApiService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesApiService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesApiServiceFactory INSTANCE = new AppModule_ProvidesApiServiceFactory();
  }
}
