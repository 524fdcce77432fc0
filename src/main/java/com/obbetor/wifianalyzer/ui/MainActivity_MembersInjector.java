/*
 * Supplies a MainActivity with its AppViewModel. The provider passed to create or to the
 * constructor is stored, and each injectMembers call pulls one value from it and assigns it
 * through injectAppViewModel to the activity's appViewModel field.
 */
package com.obbetor.wifianalyzer.ui;

import com.obbetor.wifianalyzer.ui.appsusage.AppViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppViewModel> appViewModelProvider;

  public MainActivity_MembersInjector(Provider<AppViewModel> appViewModelProvider) {
    this.appViewModelProvider = appViewModelProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<AppViewModel> appViewModelProvider) {
    return new MainActivity_MembersInjector(appViewModelProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectAppViewModel(instance, appViewModelProvider.get());
  }

  // Static, so a value can be assigned without a provider. It writes the field directly, so that
  // field must stay non-private and keep this name.
  @InjectedFieldSignature("com.obbetor.wifianalyzer.ui.MainActivity.appViewModel")
  public static void injectAppViewModel(MainActivity instance, AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }
}
