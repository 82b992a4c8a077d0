/*
 * Dagger factory that builds a TvPowerStatusReceiver by constructor injection, passing the device
 * listener manager and feed bus taken from its two providers.
 */
package com.amazon.tv.devicecontrol.receivers.internal;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.managers.DeviceListenerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvPowerStatusReceiver_Factory implements Factory<TvPowerStatusReceiver> {
  private final Provider<DeviceListenerManager> deviceListenerManagerProvider;

  private final Provider<IBus> feedBusProvider;

  public TvPowerStatusReceiver_Factory(Provider<DeviceListenerManager> deviceListenerManagerProvider,
      Provider<IBus> feedBusProvider) {
    this.deviceListenerManagerProvider = deviceListenerManagerProvider;
    this.feedBusProvider = feedBusProvider;
  }

  @Override
  public TvPowerStatusReceiver get() {
    // Each get makes a new receiver and queries both providers again. Because unregister removes
    // the listener by object, the instance used for register must be kept for the matching
    // unregister.
    return new TvPowerStatusReceiver(deviceListenerManagerProvider.get(), feedBusProvider.get());
  }

  public static Factory<TvPowerStatusReceiver> create(
      Provider<DeviceListenerManager> deviceListenerManagerProvider, Provider<IBus> feedBusProvider) {
    return new TvPowerStatusReceiver_Factory(deviceListenerManagerProvider, feedBusProvider);
  }
}
