/*
 * Dagger factory that builds a new TvTweakSettings on every get() call from a Context, a
 * PreferencesStorage and a DeviceInfo. The three providers are kept as given and only queried
 * inside get(), so each instance receives whatever the providers return at that moment.
 */
package com.amazon.tv.devicecontrol.settings;

import android.content.Context;

import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvTweakSettings_Factory implements Factory<TvTweakSettings> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public TvTweakSettings_Factory(Provider<Context> contextProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.contextProvider = contextProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public TvTweakSettings get() {
    // Nothing is cached here, so whether the three dependencies are shared between instances
    // depends entirely on how their providers are scoped.
    return new TvTweakSettings(contextProvider.get(), preferencesStorageProvider.get(), deviceInfoProvider.get());
  }

  public static Factory<TvTweakSettings> create(Provider<Context> contextProvider, Provider<PreferencesStorage> preferencesStorageProvider, Provider<DeviceInfo> deviceInfoProvider) {    
    return new TvTweakSettings_Factory(contextProvider, preferencesStorageProvider, deviceInfoProvider);
  }
}
