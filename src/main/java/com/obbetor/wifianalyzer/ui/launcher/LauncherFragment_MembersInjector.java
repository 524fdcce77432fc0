/*
 * Fills the Application field of a LauncherFragment. The provider is held from construction, and
 * each injectMembers call reads one value from it.
 */
package com.obbetor.wifianalyzer.ui.launcher;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherFragment_MembersInjector implements MembersInjector<LauncherFragment> {
  private final Provider<Application> mContextProvider;

  public LauncherFragment_MembersInjector(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<LauncherFragment> create(Provider<Application> mContextProvider) {
    return new LauncherFragment_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(LauncherFragment instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(LauncherFragment instance, Application mContext) {
    // This is a direct field write, so mContext cannot be private in LauncherFragment.
    instance.mContext = mContext;
  }
}
