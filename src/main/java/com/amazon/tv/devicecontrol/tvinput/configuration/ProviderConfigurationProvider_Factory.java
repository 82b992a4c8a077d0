/*
 * Creates ProviderConfigurationProvider instances for the dependency graph. Each get call pulls
 * the activity manager, preferences storage and input manager from their providers and passes them
 * to the constructor in that order, so each call yields a new object.
 */
package com.amazon.tv.devicecontrol.tvinput.configuration;

import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderConfigurationProvider_Factory implements Factory<ProviderConfigurationProvider> {
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<FtveInputManager> ftveInputManagerProvider;

  public ProviderConfigurationProvider_Factory(
      Provider<ActivityManager> activityManagerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<FtveInputManager> ftveInputManagerProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.ftveInputManagerProvider = ftveInputManagerProvider;
  }

  @Override
  public ProviderConfigurationProvider get() {
    // Argument order must match the ProviderConfigurationProvider constructor: activity manager,
    // preferences storage, input manager.
    return new ProviderConfigurationProvider(
        activityManagerProvider.get(), preferencesStorageProvider.get(), ftveInputManagerProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same providers.
   */
  public static Factory<ProviderConfigurationProvider> create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<FtveInputManager> ftveInputManagerProvider) {
    return new ProviderConfigurationProvider_Factory(
        activityManagerProvider, preferencesStorageProvider, ftveInputManagerProvider);
  }
}
