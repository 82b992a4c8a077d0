/*
 * Fills DeviceStateAggregator's two package-visible fields from dagger providers. injectMembers
 * reads each provider once and assigns both fields. The two static setters are also called
 * directly by the factory, so field assignment lives in one place. Whether repeated injections
 * receive the same provider manager or weight provider depends on how those providers are bound,
 * not on this class.
 */
package com.amazon.tv.devicecontrol.dualmode.resolver.state;

import com.amazon.tv.devicecontrol.dualmode.provider.device.DeviceStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.weight.IWeightProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceStateAggregator_MembersInjector
    implements MembersInjector<DeviceStateAggregator> {
  private final Provider<DeviceStateProviderManager> providerManagerProvider;

  private final Provider<IWeightProvider> weightProvider;

  public DeviceStateAggregator_MembersInjector(
      Provider<DeviceStateProviderManager> providerManagerProvider,
      Provider<IWeightProvider> weightProvider) {
    this.providerManagerProvider = providerManagerProvider;
    this.weightProvider = weightProvider;
  }

  public static MembersInjector<DeviceStateAggregator> create(
      Provider<DeviceStateProviderManager> providerManagerProvider,
      Provider<IWeightProvider> weightProvider) {
    return new DeviceStateAggregator_MembersInjector(providerManagerProvider, weightProvider);
  }

  /**
   * Assigns providerManager first and weightProvider second. Each Provider.get() call happens per
   * injection.
   */
  @Override
  public void injectMembers(DeviceStateAggregator instance) {
    injectProviderManager(instance, providerManagerProvider.get());
    injectWeightProvider(instance, weightProvider.get());
  }

  /**
   * Direct field write, possible because the field is package-private and this class shares its
   * package.
   */
  public static void injectProviderManager(
      DeviceStateAggregator instance, DeviceStateProviderManager providerManager) {
    instance.providerManager = providerManager;
  }

  /**
   * Same direct package-level write for the weight source used by getWeight.
   */
  public static void injectWeightProvider(
      DeviceStateAggregator instance, IWeightProvider weightProvider) {
    instance.weightProvider = weightProvider;
  }
}
