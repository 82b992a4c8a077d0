/*
 * Dagger factory that builds a DccDualModePluginImpl from a DualModeManager provider and a
 * CurrentTimeProvider provider.
 */
package com.amazon.tv.devicecontrol.dcc;

import com.amazon.tv.devicecontrol.dualmode.DualModeManager;
import com.amazon.tv.devicecontrol.dualmode.util.CurrentTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DccDualModePluginImpl_Factory implements Factory<DccDualModePluginImpl> {
  private final Provider<DualModeManager> dualModeManagerProvider;
  private final Provider<CurrentTimeProvider> timeProvider;

  public DccDualModePluginImpl_Factory(Provider<DualModeManager> dualModeManagerProvider,
      Provider<CurrentTimeProvider> timeProvider) {
    this.dualModeManagerProvider = dualModeManagerProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public DccDualModePluginImpl get() {
    // Both providers are asked on every get(), and each call constructs a new plugin, so no
    // instance is cached here.
    return new DccDualModePluginImpl(dualModeManagerProvider.get(), timeProvider.get());
  }

  public static Factory<DccDualModePluginImpl> create(
      Provider<DualModeManager> dualModeManagerProvider,
      Provider<CurrentTimeProvider> timeProvider) {
    // create() only wraps the providers; nothing is resolved until get() runs.
    return new DccDualModePluginImpl_Factory(dualModeManagerProvider, timeProvider);
  }
}
