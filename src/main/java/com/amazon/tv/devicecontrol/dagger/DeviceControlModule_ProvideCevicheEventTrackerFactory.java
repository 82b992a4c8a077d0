/*
 * Supplies a CevicheEventTracker to Dagger by passing a Context and an
 * IRemoteConfigurationManager, each taken from its provider, to
 * DeviceControlModule.provideCevicheEventTracker. Every get() call resolves both providers again
 * and calls the module method again, so this class caches nothing; a null result becomes a
 * NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;
import com.amazon.tv.oz.metrics.ceviche.CevicheEventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideCevicheEventTrackerFactory implements Factory<CevicheEventTracker> {
  private final DeviceControlModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider;

  public DeviceControlModule_ProvideCevicheEventTrackerFactory(
      DeviceControlModule module,
      Provider<Context> contextProvider,
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteConfigurationManagerProvider = remoteConfigurationManagerProvider;
  }

  @Override
  public CevicheEventTracker get() {
    // Java evaluates arguments left to right, so the Context is fetched before the remote
    // configuration manager. If the module method returns null, checkNotNull throws with the given
    // message.
    return Preconditions.checkNotNull(
        module.provideCevicheEventTracker(contextProvider.get(), remoteConfigurationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for wiring the graph; it only stores its arguments and touches no provider
   * until get() runs.
   */
  public static Factory<CevicheEventTracker> create(DeviceControlModule module,
      Provider<Context> contextProvider,
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider) {
    return new DeviceControlModule_ProvideCevicheEventTrackerFactory(module, contextProvider, remoteConfigurationManagerProvider);
  }
}
