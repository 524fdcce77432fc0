package com.obbetor.wifianalyzer.Whois.presentation.ui;

import android.net.wifi.WifiManager;

import com.obbetor.wifianalyzer.Whois.domain.repository.WhoisDeviceRepo;
import com.obbetor.wifianalyzer.helpers.MySettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the three injected fields directly, so each must stay non-private.
 */
public final class WhoIsUsingWifiFragment_MembersInjector implements MembersInjector<WhoIsUsingWifiFragment> {
  private final Provider<WhoisDeviceRepo> repoProvider;

  private final Provider<WifiManager> mWifiManagerProvider;

  private final Provider<MySettings> mSettingsProvider;

  public WhoIsUsingWifiFragment_MembersInjector(Provider<WhoisDeviceRepo> repoProvider,
      Provider<WifiManager> mWifiManagerProvider,
      Provider<MySettings> mSettingsProvider) {
    this.repoProvider = repoProvider;
    this.mWifiManagerProvider = mWifiManagerProvider;
    this.mSettingsProvider = mSettingsProvider;
  }

  public static MembersInjector<WhoIsUsingWifiFragment> create(Provider<WhoisDeviceRepo> repoProvider,
      Provider<WifiManager> mWifiManagerProvider,
      Provider<MySettings> mSettingsProvider) {
    return new WhoIsUsingWifiFragment_MembersInjector(repoProvider, mWifiManagerProvider, mSettingsProvider);
  }

  @Override
  public void injectMembers(WhoIsUsingWifiFragment instance) {
    injectRepo(instance, repoProvider.get());
    injectMWifiManager(instance, mWifiManagerProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
  }

  public static void injectRepo(WhoIsUsingWifiFragment instance, WhoisDeviceRepo repo) {
    instance.repo = repo;
  }

  public static void injectMWifiManager(WhoIsUsingWifiFragment instance, WifiManager mWifiManager) {
    instance.mWifiManager = mWifiManager;
  }

  public static void injectMSettings(WhoIsUsingWifiFragment instance, MySettings mSettings) {
    instance.mSettings = mSettings;
  }
}
