/*
 * Fills a SecuritytestFragment's mSettings and mWifiManager from two providers. injectMembers asks
 * each provider for one value per call and passes it to the matching static method; those methods
 * can also be called alone, for example to set one field to a chosen value.
 */
package com.obbetor.wifianalyzer.securitytest.presentation.fragments;

import android.net.wifi.WifiManager;

import com.obbetor.wifianalyzer.helpers.MySettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets SecuritytestFragment's injected fields (mSettings, mWifiManager) by direct assignment, so they cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecuritytestFragment_MembersInjector implements MembersInjector<SecuritytestFragment> {
  private final Provider<MySettings> mSettingsProvider;

  private final Provider<WifiManager> mWifiManagerProvider;

  // Both providers are kept as given; no value is fetched until injectMembers runs.
  public SecuritytestFragment_MembersInjector(Provider<MySettings> mSettingsProvider, Provider<WifiManager> mWifiManagerProvider) {
    this.mSettingsProvider = mSettingsProvider;
    this.mWifiManagerProvider = mWifiManagerProvider;
  }

  public static MembersInjector<SecuritytestFragment> create(Provider<MySettings> mSettingsProvider, Provider<WifiManager> mWifiManagerProvider) {
    return new SecuritytestFragment_MembersInjector(mSettingsProvider, mWifiManagerProvider);
  }

  @Override
  public void injectMembers(SecuritytestFragment instance) {
    // mSettings is set before mWifiManager; each assignment is independent, so neither reads the
    // other.
    injectMSettings(instance, mSettingsProvider.get());
    injectMWifiManager(instance, mWifiManagerProvider.get());
  }

  @InjectedFieldSignature("com.obbetor.wifianalyzer.securitytest.presentation.fragments.SecuritytestFragment.mSettings")
  public static void injectMSettings(SecuritytestFragment instance, MySettings mSettings) {
    instance.mSettings = mSettings;
  }

  @InjectedFieldSignature("com.obbetor.wifianalyzer.securitytest.presentation.fragments.SecuritytestFragment.mWifiManager")
  public static void injectMWifiManager(SecuritytestFragment instance, WifiManager mWifiManager) {
    instance.mWifiManager = mWifiManager;
  }
}
