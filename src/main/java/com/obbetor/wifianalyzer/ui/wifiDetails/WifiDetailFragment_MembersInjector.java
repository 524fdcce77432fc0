/*
 * Gives a WifiDetailFragment its settings field from a provider. The injector holds only the
 * provider; each injectMembers call fetches a value and writes it through injectMSettings, which a
 * caller can also use alone.
 */
package com.obbetor.wifianalyzer.ui.wifiDetails;

import com.obbetor.wifianalyzer.helpers.MySettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets WifiDetailFragment's injected field (mSettings) by direct assignment, so it cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WifiDetailFragment_MembersInjector implements MembersInjector<WifiDetailFragment> {
  private final Provider<MySettings> mSettingsProvider;

  public WifiDetailFragment_MembersInjector(Provider<MySettings> mSettingsProvider) {
    this.mSettingsProvider = mSettingsProvider;
  }

  public static MembersInjector<WifiDetailFragment> create(Provider<MySettings> mSettingsProvider) {
    return new WifiDetailFragment_MembersInjector(mSettingsProvider);
  }

  @Override
  public void injectMembers(WifiDetailFragment instance) {
    // A value is fetched on every call, so whether fragments share one settings object depends on
    // the provider's scope.
    injectMSettings(instance, mSettingsProvider.get());
  }

  @InjectedFieldSignature("com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailFragment.mSettings")
  public static void injectMSettings(WifiDetailFragment instance, MySettings mSettings) {
    instance.mSettings = mSettings;
  }
}
