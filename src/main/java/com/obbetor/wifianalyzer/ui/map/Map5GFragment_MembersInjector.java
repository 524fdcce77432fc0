/*
 * Gives a Map5GFragment its Application context field from a provider. The injector only holds the
 * provider; each injectMembers call fetches a value and writes it through the static
 * injectMContext, which can also be called directly.
 */
package com.obbetor.wifianalyzer.ui.map;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets Map5GFragment's injected field (mContext) by direct assignment, so it cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Map5GFragment_MembersInjector implements MembersInjector<Map5GFragment> {
  private final Provider<Application> mContextProvider;

  public Map5GFragment_MembersInjector(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<Map5GFragment> create(Provider<Application> mContextProvider) {
    return new Map5GFragment_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(Map5GFragment instance) {
    // The provider is queried on every call, so each fragment gets whatever it returns at that
    // moment.
    injectMContext(instance, mContextProvider.get());
  }

  @InjectedFieldSignature("com.obbetor.wifianalyzer.ui.map.Map5GFragment.mContext")
  public static void injectMContext(Map5GFragment instance, Application mContext) {
    instance.mContext = mContext;
  }
}
