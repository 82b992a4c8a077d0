/*
 * Supplies ScreenListenerManager instances to a Dagger graph from two providers, one for the
 * aggregator and one for the bus. The constructor and create() only store the providers, and
 * neither provider is read until get() runs.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.ScreenStateAggregator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenListenerManager_Factory implements Factory<ScreenListenerManager> {
  private final Provider<ScreenStateAggregator> aggregatorProvider;

  private final Provider<IBus> providerBusProvider;

  public ScreenListenerManager_Factory(
      Provider<ScreenStateAggregator> aggregatorProvider,
      Provider<IBus> providerBusProvider) {
    this.aggregatorProvider = aggregatorProvider;
    this.providerBusProvider = providerBusProvider;
  }

  @Override
  public ScreenListenerManager get() {
    // Each call builds a new manager, and its constructor registers that manager on the bus, so
    // repeated calls add more subscribers.
    return new ScreenListenerManager(aggregatorProvider.get(), providerBusProvider.get());
  }

  public static Factory<ScreenListenerManager> create(
      Provider<ScreenStateAggregator> aggregatorProvider,
      Provider<IBus> providerBusProvider) {
    return new ScreenListenerManager_Factory(aggregatorProvider, providerBusProvider);
  }
}
