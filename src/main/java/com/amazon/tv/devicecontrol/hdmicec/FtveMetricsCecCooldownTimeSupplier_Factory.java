/*
 * Supplies FtveMetricsCecCooldownTimeSupplier instances to Dagger, each wired to an
 * IRemoteConfigurationManager obtained from the stored provider.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtveMetricsCecCooldownTimeSupplier_Factory implements Factory<FtveMetricsCecCooldownTimeSupplier> {
  private final Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider;

  public FtveMetricsCecCooldownTimeSupplier_Factory(
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider) {
    this.remoteConfigurationManagerProvider = remoteConfigurationManagerProvider;
  }

  @Override
  public FtveMetricsCecCooldownTimeSupplier get() {
    // Creates a fresh supplier and fetches the manager from the provider on each call.
    return new FtveMetricsCecCooldownTimeSupplier(remoteConfigurationManagerProvider.get());
  }

  /**
   * Static entry point that wraps the given provider; nothing is fetched from it until get() runs.
   */
  public static Factory<FtveMetricsCecCooldownTimeSupplier> create(
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider) {
    return new FtveMetricsCecCooldownTimeSupplier_Factory(remoteConfigurationManagerProvider);
  }
}
