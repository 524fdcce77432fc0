package com.obbetor.wifianalyzer.presentation.whois;

import com.obbetor.wifianalyzer.Whois.domain.repository.WhoisDeviceRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the device repository field; the field must stay non-private.
 */
public final class DevicesconnectedFragment_MembersInjector implements MembersInjector<DevicesconnectedFragment> {
  private final Provider<WhoisDeviceRepo> mRepoProvider;

  public DevicesconnectedFragment_MembersInjector(Provider<WhoisDeviceRepo> mRepoProvider) {
    this.mRepoProvider = mRepoProvider;
  }

  public static MembersInjector<DevicesconnectedFragment> create(Provider<WhoisDeviceRepo> mRepoProvider) {
    return new DevicesconnectedFragment_MembersInjector(mRepoProvider);
  }

  @Override
  public void injectMembers(DevicesconnectedFragment instance) {
    injectMRepo(instance, mRepoProvider.get());
  }

  public static void injectMRepo(DevicesconnectedFragment instance, WhoisDeviceRepo mRepo) {
    instance.mRepo = mRepo;
  }
}
