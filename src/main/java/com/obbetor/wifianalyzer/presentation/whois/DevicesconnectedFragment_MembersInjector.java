/*
 * Sets a DevicesconnectedFragment's mRepo field. injectMembers draws one WhoisDeviceRepo from its
 * provider per call and passes it to the static injectMRepo, which assigns the field directly.
 * create() only wraps the provider, so no repository is resolved until injection.
 */
package com.obbetor.wifianalyzer.presentation.whois;

import com.obbetor.wifianalyzer.Whois.domain.repository.WhoisDeviceRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets DevicesconnectedFragment's injected field (mRepo) by direct assignment, so it cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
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
    // Injecting the same fragment again pulls another value from the provider and overwrites
    // mRepo.
    injectMRepo(instance, mRepoProvider.get());
  }

  @InjectedFieldSignature("com.obbetor.wifianalyzer.presentation.whois.DevicesconnectedFragment.mRepo")
  public static void injectMRepo(DevicesconnectedFragment instance, WhoisDeviceRepo mRepo) {
    // The value is stored without a null check, so a null argument leaves mRepo null.
    instance.mRepo = mRepo;
  }
}
