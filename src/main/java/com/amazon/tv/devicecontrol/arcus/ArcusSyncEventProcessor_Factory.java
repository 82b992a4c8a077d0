/*
 * Dagger factory for ArcusSyncEventProcessor. Each get() call builds a new processor from the
 * provided ModeProviderManager, and create wraps a provider in this factory.
 */
package com.amazon.tv.devicecontrol.arcus;

import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeProviderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArcusSyncEventProcessor_Factory implements Factory<ArcusSyncEventProcessor> {
  private final Provider<ModeProviderManager> modeProviderManagerProvider;

  public ArcusSyncEventProcessor_Factory(Provider<ModeProviderManager> modeProviderManagerProvider) {
    this.modeProviderManagerProvider = modeProviderManagerProvider;
  }

  @Override
  public ArcusSyncEventProcessor get() {
    return new ArcusSyncEventProcessor(modeProviderManagerProvider.get());
  }

  public static Factory<ArcusSyncEventProcessor> create(
      Provider<ModeProviderManager> modeProviderManagerProvider) {
    return new ArcusSyncEventProcessor_Factory(modeProviderManagerProvider);
  }
}
