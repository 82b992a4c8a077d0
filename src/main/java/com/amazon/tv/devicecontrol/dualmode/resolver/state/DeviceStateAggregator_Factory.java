/*
 * Supplies ready-to-use DeviceStateAggregator instances to dagger. Each get() builds a new
 * aggregator with the no-argument constructor, then assigns both of its fields from the held
 * providers through the members injector's static setters. create wraps two providers in a
 * factory. newDeviceStateAggregator returns an aggregator whose fields are still unset.
 */
package com.amazon.tv.devicecontrol.dualmode.resolver.state;

import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.weight.IWeightProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceStateAggregator_Factory implements Factory<DeviceStateAggregator> {
  private final Provider<DeviceStateProviderManager> providerManagerProvider;

  private final Provider<IWeightProvider> weightProvider;

  public DeviceStateAggregator_Factory(
      Provider<DeviceStateProviderManager> providerManagerProvider,
      Provider<IWeightProvider> weightProvider) {
    this.providerManagerProvider = providerManagerProvider;
    this.weightProvider = weightProvider;
  }

  /**
   * The construct-then-inject order matters: the aggregator has no constructor parameters, so it
   * is usable only after both setters have run. Each call returns a distinct aggregator.
   */
  @Override
  public DeviceStateAggregator get() {
    DeviceStateAggregator instance = new DeviceStateAggregator();
    DeviceStateAggregator_MembersInjector.injectProviderManager(
        instance, providerManagerProvider.get());
    DeviceStateAggregator_MembersInjector.injectWeightProvider(instance, weightProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the providers; nothing is resolved until get() is called.
   */
  public static Factory<DeviceStateAggregator> create(
      Provider<DeviceStateProviderManager> providerManagerProvider,
      Provider<IWeightProvider> weightProvider) {
    return new DeviceStateAggregator_Factory(providerManagerProvider, weightProvider);
  }

  /** Proxies {@link DeviceStateAggregator#DeviceStateAggregator()}. */
  public static DeviceStateAggregator newDeviceStateAggregator() {
    return new DeviceStateAggregator();
  }
}
