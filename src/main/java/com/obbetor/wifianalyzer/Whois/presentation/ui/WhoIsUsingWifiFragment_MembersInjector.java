/*
 * Dagger's members injector for WhoIsUsingWifiFragment. It holds one Provider per injected field,
 * and injectMembers takes a value from each provider and writes it into the fragment. The static
 * per-field methods do the actual writes, and they can be called on their own without an injector
 * instance.
 */
package com.obbetor.wifianalyzer.Whois.presentation.ui;

import android.net.wifi.WifiManager;

import com.obbetor.wifianalyzer.Whois.domain.repository.WhoisDeviceRepo;
import com.obbetor.wifianalyzer.helpers.MySettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets WhoIsUsingWifiFragment's injected fields (repo, mWifiManager, mSettings) by direct assignment, so they cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WhoIsUsingWifiFragment_MembersInjector implements MembersInjector<WhoIsUsingWifiFragment> {
  // Providers are stored instead of values, so each injectMembers call gets whatever the provider
  // hands out at that moment. Depending on the binding's scope, that may be a new object or a
  // shared one.
  private final Provider<WhoisDeviceRepo> repoProvider;

  private final Provider<WifiManager> mWifiManagerProvider;

  private final Provider<MySettings> mSettingsProvider;

  public WhoIsUsingWifiFragment_MembersInjector(Provider<WhoisDeviceRepo> repoProvider, Provider<WifiManager> mWifiManagerProvider, Provider<MySettings> mSettingsProvider) {
    this.repoProvider = repoProvider;
    this.mWifiManagerProvider = mWifiManagerProvider;
    this.mSettingsProvider = mSettingsProvider;
  }

  public static MembersInjector<WhoIsUsingWifiFragment> create(Provider<WhoisDeviceRepo> repoProvider, Provider<WifiManager> mWifiManagerProvider, Provider<MySettings> mSettingsProvider) {
    return new WhoIsUsingWifiFragment_MembersInjector(repoProvider, mWifiManagerProvider, mSettingsProvider);
  }

  // Fields are set in the order repo, mWifiManager, mSettings. If a provider throws, the fields
  // after it stay unset.
  @Override
  public void injectMembers(WhoIsUsingWifiFragment instance) {
    injectRepo(instance, repoProvider.get());
    injectMWifiManager(instance, mWifiManagerProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
  }

  // Each static method writes exactly one field, and the annotation records which fragment field
  // that is.
  @InjectedFieldSignature("com.obbetor.wifianalyzer.Whois.presentation.ui.WhoIsUsingWifiFragment.repo")
  public static void injectRepo(WhoIsUsingWifiFragment instance, WhoisDeviceRepo repo) {
    instance.repo = repo;
  }

  @InjectedFieldSignature("com.obbetor.wifianalyzer.Whois.presentation.ui.WhoIsUsingWifiFragment.mWifiManager")
  public static void injectMWifiManager(WhoIsUsingWifiFragment instance, WifiManager mWifiManager) {
    instance.mWifiManager = mWifiManager;
  }

  @InjectedFieldSignature("com.obbetor.wifianalyzer.Whois.presentation.ui.WhoIsUsingWifiFragment.mSettings")
  public static void injectMSettings(WhoIsUsingWifiFragment instance, MySettings mSettings) {
    instance.mSettings = mSettings;
  }
}
