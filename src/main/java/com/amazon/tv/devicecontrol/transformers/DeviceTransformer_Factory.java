/*
 * Dagger Factory that builds a DeviceTransformer on each get() from the ChannelOverrideRepository
 * the injected Provider returns at that time.
 */
package com.amazon.tv.devicecontrol.transformers;

import com.amazon.tv.devicecontrol.ota.ChannelOverrideRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceTransformer_Factory implements Factory<DeviceTransformer> {
  private final Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider;

  public DeviceTransformer_Factory(Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider) {
    this.channelOverrideRepositoryProvider = channelOverrideRepositoryProvider;
  }

  @Override
  public DeviceTransformer get() {
    return new DeviceTransformer(channelOverrideRepositoryProvider.get());
  }

  /**
   * Creates the factory around the Provider without resolving it. The repository is first
   * requested in get().
   */
  public static Factory<DeviceTransformer> create(
      Provider<ChannelOverrideRepository> channelOverrideRepositoryProvider) {
    return new DeviceTransformer_Factory(channelOverrideRepositoryProvider);
  }
}
