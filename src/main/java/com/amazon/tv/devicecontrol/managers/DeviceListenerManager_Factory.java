/*
 * Dagger factory for DeviceListenerManager. It keeps providers for the state bus, the
 * DeviceStateAggregator and the IListenerDebouncer, and each get() builds a new manager from one
 * value of each.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.dualmode.resolver.state.DeviceStateAggregator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceListenerManager_Factory implements Factory<DeviceListenerManager> {
  private final Provider<IBus> stateBusProvider;

  private final Provider<DeviceStateAggregator> aggregatorProvider;

  private final Provider<IListenerDebouncer> debouncerProvider;

  public DeviceListenerManager_Factory(
      Provider<IBus> stateBusProvider,
      Provider<DeviceStateAggregator> aggregatorProvider,
      Provider<IListenerDebouncer> debouncerProvider) {
    this.stateBusProvider = stateBusProvider;
    this.aggregatorProvider = aggregatorProvider;
    this.debouncerProvider = debouncerProvider;
  }

  @Override
  public DeviceListenerManager get() {
    // The manager's constructor registers it on the bus, so each manager built here is already a
    // bus subscriber when get() returns, and several get() calls yield several subscribers.
    return new DeviceListenerManager(stateBusProvider.get(), aggregatorProvider.get(), debouncerProvider.get());
  }

  public static Factory<DeviceListenerManager> create(
      Provider<IBus> stateBusProvider,
      Provider<DeviceStateAggregator> aggregatorProvider,
      Provider<IListenerDebouncer> debouncerProvider) {
    return new DeviceListenerManager_Factory(stateBusProvider, aggregatorProvider, debouncerProvider);
  }
}
