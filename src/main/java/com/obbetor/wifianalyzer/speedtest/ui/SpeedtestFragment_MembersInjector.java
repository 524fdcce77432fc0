/*
 * Fills the mSettings field of a SpeedtestFragment from a MySettings provider. create wraps the
 * provider, and injectMembers asks it for one value per call and hands that value to
 * injectMSettings. injectMSettings writes the field directly, so the field cannot be private and
 * is set only when one of these methods runs.
 */
package com.obbetor.wifianalyzer.speedtest.ui;

import com.obbetor.wifianalyzer.helpers.MySettings;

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
public final class SpeedtestFragment_MembersInjector implements MembersInjector<SpeedtestFragment> {
  private final Provider<MySettings> mSettingsProvider;

  public SpeedtestFragment_MembersInjector(Provider<MySettings> mSettingsProvider) {
    this.mSettingsProvider = mSettingsProvider;
  }

  public static MembersInjector<SpeedtestFragment> create(Provider<MySettings> mSettingsProvider) {
    return new SpeedtestFragment_MembersInjector(mSettingsProvider);
  }

  @Override
  public void injectMembers(SpeedtestFragment instance) {
    // get() is called on every injection; whether the value is shared depends on the provider's
    // binding.
    injectMSettings(instance, mSettingsProvider.get());
  }

  @InjectedFieldSignature("com.obbetor.wifianalyzer.speedtest.ui.SpeedtestFragment.mSettings")
  public static void injectMSettings(SpeedtestFragment instance, MySettings mSettings) {
    instance.mSettings = mSettings;
  }
}
