/*
 * Dagger factory that builds a FtveActivityChangeListener from three providers.
 */
package com.amazon.tv.devicecontrol.managers.listener;

import com.amazon.tv.devicecontrol.managers.ActivityManagerConfigurator;
import com.amazon.tv.devicecontrol.settings.SecureSettings;
import com.amazon.tv.devicecontrol.settings.TvTweakSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtveActivityChangeListener_Factory implements Factory<FtveActivityChangeListener> {
  /**
   * Providers are kept rather than values, so each listener is built from whatever the providers
   * yield at get time.
   */
  private final Provider<SecureSettings> secureSettingsProvider;

  private final Provider<TvTweakSettings> tvTweakSettingsProvider;

  private final Provider<ActivityManagerConfigurator> activityManagerConfiguratorProvider;

  public FtveActivityChangeListener_Factory(Provider<SecureSettings> secureSettingsProvider,
      Provider<TvTweakSettings> tvTweakSettingsProvider,
      Provider<ActivityManagerConfigurator> activityManagerConfiguratorProvider) {
    this.secureSettingsProvider = secureSettingsProvider;
    this.tvTweakSettingsProvider = tvTweakSettingsProvider;
    this.activityManagerConfiguratorProvider = activityManagerConfiguratorProvider;
  }

  @Override
  public FtveActivityChangeListener get() {
    // Each call constructs a new listener whose constructor posts its own three-minute boot
    // timeout on the main looper; the settings objects and configurator come from their providers
    // at this moment.
    return new FtveActivityChangeListener(secureSettingsProvider.get(), tvTweakSettingsProvider.get(), activityManagerConfiguratorProvider.get());
  }

  public static Factory<FtveActivityChangeListener> create(
      Provider<SecureSettings> secureSettingsProvider,
      Provider<TvTweakSettings> tvTweakSettingsProvider,
      Provider<ActivityManagerConfigurator> activityManagerConfiguratorProvider) {
    // Only wraps the three providers; nothing is resolved until get is called.
    return new FtveActivityChangeListener_Factory(secureSettingsProvider, tvTweakSettingsProvider, activityManagerConfiguratorProvider);
  }
}
