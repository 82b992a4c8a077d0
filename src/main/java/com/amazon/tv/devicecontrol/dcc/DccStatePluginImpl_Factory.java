/*
 * Dagger factory that builds a DccStatePluginImpl from providers of the device manager and the
 * state aggregator.
 */
package com.amazon.tv.devicecontrol.dcc;

import com.amazon.tv.devicecontrol.dualmode.resolver.state.DeviceStateAggregator;
import com.amazon.tv.devicecontrol.managers.DeviceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DccStatePluginImpl_Factory implements Factory<DccStatePluginImpl> {
  private final Provider<DeviceManager> deviceManagerProvider;
  private final Provider<DeviceStateAggregator> stateAggregatorProvider;

  public DccStatePluginImpl_Factory(Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceStateAggregator> stateAggregatorProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.stateAggregatorProvider = stateAggregatorProvider;
  }

  @Override
  public DccStatePluginImpl get() {
    // Each get() resolves both providers and returns a new plugin; any reuse of the dependencies
    // is up to the providers.
    return new DccStatePluginImpl(deviceManagerProvider.get(), stateAggregatorProvider.get());
  }

  public static Factory<DccStatePluginImpl> create(Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceStateAggregator> stateAggregatorProvider) {
    return new DccStatePluginImpl_Factory(deviceManagerProvider, stateAggregatorProvider);
  }
}
