/*
 * Dagger Factory that builds a DeviceConfigurationToOobeDetailsTransformer on each get(), passing
 * whatever the injected Provider returns at that time.
 */
package com.amazon.tv.devicecontrol.transformers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceConfigurationToOobeDetailsTransformer_Factory implements Factory<DeviceConfigurationToOobeDetailsTransformer> {
  private final Provider<OobeDetailsTransformer> oobeDetailsTransformerProvider;

  public DeviceConfigurationToOobeDetailsTransformer_Factory(
      Provider<OobeDetailsTransformer> oobeDetailsTransformerProvider) {
    this.oobeDetailsTransformerProvider = oobeDetailsTransformerProvider;
  }

  @Override
  public DeviceConfigurationToOobeDetailsTransformer get() {
    return new DeviceConfigurationToOobeDetailsTransformer(oobeDetailsTransformerProvider.get());
  }

  /**
   * Wraps the Provider in a new factory without calling it, so no transformer exists until get().
   */
  public static Factory<DeviceConfigurationToOobeDetailsTransformer> create(
      Provider<OobeDetailsTransformer> oobeDetailsTransformerProvider) {
    return new DeviceConfigurationToOobeDetailsTransformer_Factory(oobeDetailsTransformerProvider);
  }
}
