/*
 * Injects the Application into a MapFragment's mContext field. On each call, injectMembers asks
 * the provider for a value and passes it to the static injectMContext, which writes the field
 * directly. The field must therefore be reachable from this package.
 */
package com.obbetor.wifianalyzer.ui.map;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<Application> mContextProvider;

  public MapFragment_MembersInjector(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<MapFragment> create(Provider<Application> mContextProvider) {
    return new MapFragment_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(MapFragment instance, Application mContext) {
    instance.mContext = mContext;
  }
}
