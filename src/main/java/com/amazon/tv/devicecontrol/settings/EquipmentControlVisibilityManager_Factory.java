/*
 * Dagger factory that builds EquipmentControlVisibilityManager from three injected providers. Each
 * call to get asks every provider for a value and constructs a new manager, so whether those
 * dependencies are shared depends on the providers' own scoping. The static create method is the
 * usual entry point for generated components.
 */
package com.amazon.tv.devicecontrol.settings;

import android.content.Context;

import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EquipmentControlVisibilityManager_Factory implements Factory<EquipmentControlVisibilityManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SecureSettings> secureSettingsProvider;

  private final Provider<FireTvDeviceFeaturesInfo> featuresInfoProvider;

  public EquipmentControlVisibilityManager_Factory(Provider<Context> contextProvider,
      Provider<SecureSettings> secureSettingsProvider,
      Provider<FireTvDeviceFeaturesInfo> featuresInfoProvider) {
    this.contextProvider = contextProvider;
    this.secureSettingsProvider = secureSettingsProvider;
    this.featuresInfoProvider = featuresInfoProvider;
  }

  @Override
  public EquipmentControlVisibilityManager get() {
    // Providers are read at build time, not in the constructor, so each get sees whatever the
    // providers return at that moment.
    return new EquipmentControlVisibilityManager(contextProvider.get(), secureSettingsProvider.get(), featuresInfoProvider.get());
  }

  public static Factory<EquipmentControlVisibilityManager> create(
      Provider<Context> contextProvider, Provider<SecureSettings> secureSettingsProvider,
      Provider<FireTvDeviceFeaturesInfo> featuresInfoProvider) {
    return new EquipmentControlVisibilityManager_Factory(contextProvider, secureSettingsProvider, featuresInfoProvider);
  }
}
