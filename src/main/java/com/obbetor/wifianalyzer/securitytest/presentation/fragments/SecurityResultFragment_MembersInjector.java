/*
 * Fills a SecurityResultFragment's mSettings from a MySettings provider. injectMembers asks the
 * provider for a value on each call and passes it to the static injectMSettings, which can also be
 * called on its own with any instance and value.
 */
package com.obbetor.wifianalyzer.securitytest.presentation.fragments;

import com.obbetor.wifianalyzer.helpers.MySettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets SecurityResultFragment's injected field (mSettings) by direct assignment, so it cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecurityResultFragment_MembersInjector implements MembersInjector<SecurityResultFragment> {
  private final Provider<MySettings> mSettingsProvider;

  public SecurityResultFragment_MembersInjector(Provider<MySettings> mSettingsProvider) {
    this.mSettingsProvider = mSettingsProvider;
  }

  public static MembersInjector<SecurityResultFragment> create(Provider<MySettings> mSettingsProvider) {
    return new SecurityResultFragment_MembersInjector(mSettingsProvider);
  }

  @Override
  public void injectMembers(SecurityResultFragment instance) {
    // Whether each fragment gets the same MySettings depends on how the provider is scoped; this
    // class asks it once per injection.
    injectMSettings(instance, mSettingsProvider.get());
  }

  @InjectedFieldSignature("com.obbetor.wifianalyzer.securitytest.presentation.fragments.SecurityResultFragment.mSettings")
  public static void injectMSettings(SecurityResultFragment instance, MySettings mSettings) {
    instance.mSettings = mSettings;
  }
}
