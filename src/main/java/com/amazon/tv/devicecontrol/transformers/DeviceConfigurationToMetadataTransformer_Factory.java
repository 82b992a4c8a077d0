/*
 * Dagger Factory for DeviceConfigurationToMetadataTransformer that keeps one Provider per
 * constructor dependency and builds a new transformer on every get().
 */
package com.amazon.tv.devicecontrol.transformers;

import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.persitence.DeviceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceConfigurationToMetadataTransformer_Factory implements Factory<DeviceConfigurationToMetadataTransformer> {
  private final Provider<DeviceStorage> deviceStorageProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<EndpointTransformer> endpointTransformerProvider;

  public DeviceConfigurationToMetadataTransformer_Factory(
      Provider<DeviceStorage> deviceStorageProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<EndpointTransformer> endpointTransformerProvider) {
    this.deviceStorageProvider = deviceStorageProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.endpointTransformerProvider = endpointTransformerProvider;
  }

  @Override
  public DeviceConfigurationToMetadataTransformer get() {
    // Arguments go in constructor order: storage first, then manager, then endpoint transformer.
    // The Providers are queried at each get(), so the instances passed depend on how they are
    // bound.
    return new DeviceConfigurationToMetadataTransformer(
        deviceStorageProvider.get(), deviceManagerProvider.get(), endpointTransformerProvider.get());
  }

  /**
   * Static entry point that returns a new factory around the three Providers. It creates no
   * transformer until get() is called.
   */
  public static Factory<DeviceConfigurationToMetadataTransformer> create(
      Provider<DeviceStorage> deviceStorageProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<EndpointTransformer> endpointTransformerProvider) {
    return new DeviceConfigurationToMetadataTransformer_Factory(deviceStorageProvider, deviceManagerProvider, endpointTransformerProvider);
  }
}
