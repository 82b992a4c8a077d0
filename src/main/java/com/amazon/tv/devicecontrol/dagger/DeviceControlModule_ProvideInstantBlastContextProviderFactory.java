/*
 * Builds an InstantBlastContextProvider by fetching the EventBusWrapper from its provider and
 * passing it to the module's static method, so no module instance is held.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.EventBusWrapper;
import com.amazon.tv.devicecontrol.remoteblaster.InstantBlastContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideInstantBlastContextProviderFactory implements Factory<InstantBlastContextProvider> {
  private final Provider<EventBusWrapper> busProvider;

  public DeviceControlModule_ProvideInstantBlastContextProviderFactory(Provider<EventBusWrapper> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public InstantBlastContextProvider get() {
    // Each call fetches the bus again and calls the module method anew. A null result throws
    // NullPointerException with the quoted message.
    return Preconditions.checkNotNull(DeviceControlModule.provideInstantBlastContextProvider(busProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InstantBlastContextProvider> create(Provider<EventBusWrapper> busProvider) {
    return new DeviceControlModule_ProvideInstantBlastContextProviderFactory(busProvider);
  }
}
