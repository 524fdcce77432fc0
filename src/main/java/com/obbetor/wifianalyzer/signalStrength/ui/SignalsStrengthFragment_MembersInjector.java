/*
 * Fills a SignalsStrengthFragment's mSettings from a MySettings provider. injectMembers asks the
 * provider for one value per call and passes it to the static injectMSettings, which can also be
 * called alone with any instance and value.
 */
package com.obbetor.wifianalyzer.signalStrength.ui;

import com.obbetor.wifianalyzer.helpers.MySettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets SignalsStrengthFragment's injected field (mSettings) by direct assignment, so it cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignalsStrengthFragment_MembersInjector implements MembersInjector<SignalsStrengthFragment> {
  private final Provider<MySettings> mSettingsProvider;

  public SignalsStrengthFragment_MembersInjector(Provider<MySettings> mSettingsProvider) {
    this.mSettingsProvider = mSettingsProvider;
  }

  public static MembersInjector<SignalsStrengthFragment> create(Provider<MySettings> mSettingsProvider) {
    return new SignalsStrengthFragment_MembersInjector(mSettingsProvider);
  }

  @Override
  public void injectMembers(SignalsStrengthFragment instance) {
    // Whether fragments share one MySettings depends on the provider's scope; this class only asks
    // it once per injection.
    injectMSettings(instance, mSettingsProvider.get());
  }

  @InjectedFieldSignature("com.obbetor.wifianalyzer.signalStrength.ui.SignalsStrengthFragment.mSettings")
  public static void injectMSettings(SignalsStrengthFragment instance, MySettings mSettings) {
    instance.mSettings = mSettings;
  }
}
