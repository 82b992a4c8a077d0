/*
 * Builds FtveIrExtenderConnectionStateListener objects for the Dagger graph from providers of the
 * state updater and the tweak settings. A new listener is made on each get call.
 */
package com.amazon.tv.devicecontrol.receivers;

import com.amazon.tv.devicecontrol.settings.TvTweakSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A creation functor for {@link FtveIrExtenderConnectionStateListener}.
 */
public final class FtveIrExtenderConnectionStateListener_Factory implements Factory<FtveIrExtenderConnectionStateListener> {
  private final Provider<IrExtenderStateUpdater> irExtenderStateUpdaterProvider;
  
  private final Provider<TvTweakSettings> tvTweakSettingsProvider;
  
  public FtveIrExtenderConnectionStateListener_Factory(
      Provider<IrExtenderStateUpdater> irExtenderStateUpdaterProvider,
      Provider<TvTweakSettings> tvTweakSettingsProvider) {
    this.irExtenderStateUpdaterProvider = irExtenderStateUpdaterProvider;
    this.tvTweakSettingsProvider = tvTweakSettingsProvider;
  }

  @Override
  public FtveIrExtenderConnectionStateListener get() {
    // The listener returned here is not yet registered. Its register method must be called before
    // any IR blaster callbacks can reach it.
    return new FtveIrExtenderConnectionStateListener(irExtenderStateUpdaterProvider.get(), tvTweakSettingsProvider.get());
  }

  /**
   * Only wraps the two providers; neither one is called until get runs.
   */
  public static Factory<FtveIrExtenderConnectionStateListener> create(
      Provider<IrExtenderStateUpdater> irExtenderStateUpdaterProvider,
      Provider<TvTweakSettings> tvTweakSettingsProvider) {
    return new FtveIrExtenderConnectionStateListener_Factory(irExtenderStateUpdaterProvider, tvTweakSettingsProvider);
  }
}
