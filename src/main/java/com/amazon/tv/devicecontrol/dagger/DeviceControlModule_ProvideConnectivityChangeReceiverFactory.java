/*
 * Provides a ConnectivityChangeReceiver built from an IBus through the static
 * DeviceControlModule.provideConnectivityChangeReceiver, so this factory holds no module instance.
 * Each get() fetches the bus again and calls the module method again; a null result raises
 * NullPointerException with the non-@Nullable message.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.receivers.ConnectivityChangeReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideConnectivityChangeReceiverFactory implements Factory<ConnectivityChangeReceiver> {
  private final Provider<IBus> feedBusProvider;

  public DeviceControlModule_ProvideConnectivityChangeReceiverFactory(
      Provider<IBus> feedBusProvider) {
    this.feedBusProvider = feedBusProvider;
  }

  @Override
  public ConnectivityChangeReceiver get() {
    return Preconditions.checkNotNull(
        DeviceControlModule.provideConnectivityChangeReceiver(feedBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityChangeReceiver> create(Provider<IBus> feedBusProvider) {
    return new DeviceControlModule_ProvideConnectivityChangeReceiverFactory(feedBusProvider);
  }
}
