/*
 * Dagger factory that builds ZtsCecCooldownTimeSupplier instances around the remote configuration
 * manager its provider supplies.
 */
package com.amazon.tv.devicecontrol.hdmicec;

import com.amazon.tv.devicecontrol.arcus.IRemoteConfigurationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZtsCecCooldownTimeSupplier_Factory implements Factory<ZtsCecCooldownTimeSupplier> {
  private final Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider;

  public ZtsCecCooldownTimeSupplier_Factory(
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider) {
    this.remoteConfigurationManagerProvider = remoteConfigurationManagerProvider;
  }

  @Override
  public ZtsCecCooldownTimeSupplier get() {
    // The provider is asked on each get, so each supplier is built with whatever manager the
    // provider returns at that time.
    return new ZtsCecCooldownTimeSupplier(remoteConfigurationManagerProvider.get());
  }

  /**
   * Static entry point that wraps a provider in a new factory without calling the provider yet.
   */
  public static Factory<ZtsCecCooldownTimeSupplier> create(
      Provider<IRemoteConfigurationManager> remoteConfigurationManagerProvider) {
    return new ZtsCecCooldownTimeSupplier_Factory(remoteConfigurationManagerProvider);
  }
}
