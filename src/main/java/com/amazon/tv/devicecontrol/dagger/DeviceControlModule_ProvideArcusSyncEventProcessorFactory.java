/*
 * Supplies an ArcusSyncEventProcessor by fetching a ModeProviderManager from its provider and
 * handing it to the held module's provideArcusSyncEventProcessor. The ModeProviderManager is only
 * fetched when get() runs, not at construction.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.arcus.ArcusSyncEventProcessor;
import com.amazon.tv.devicecontrol.dualmode.provider.mode.ModeProviderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideArcusSyncEventProcessorFactory implements Factory<ArcusSyncEventProcessor> {
  private final DeviceControlModule module;

  private final Provider<ModeProviderManager> modeProviderManagerProvider;

  public DeviceControlModule_ProvideArcusSyncEventProcessorFactory(DeviceControlModule module,
      Provider<ModeProviderManager> modeProviderManagerProvider) {
    this.module = module;
    this.modeProviderManagerProvider = modeProviderManagerProvider;
  }

  @Override
  public ArcusSyncEventProcessor get() {
    // Each get() call fetches the ModeProviderManager again and calls the module again; nothing is
    // kept between calls.
    ArcusSyncEventProcessor instance = module.provideArcusSyncEventProcessor(modeProviderManagerProvider.get());
    // A null processor is turned into a NullPointerException here.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArcusSyncEventProcessor> create(DeviceControlModule module,
      Provider<ModeProviderManager> modeProviderManagerProvider) {
    return new DeviceControlModule_ProvideArcusSyncEventProcessorFactory(module, modeProviderManagerProvider);
  }
}
