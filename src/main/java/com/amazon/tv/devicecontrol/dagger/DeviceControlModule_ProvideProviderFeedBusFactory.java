/*
 * Exposes a ProviderFeedBus under the IBus type. It fetches the concrete bus from its provider and
 * hands it to the module's provideProviderFeedBus method on each get call.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.bus.ProviderFeedBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides ProviderFeedBus as IBus.
  */
public final class DeviceControlModule_ProvideProviderFeedBusFactory implements Factory<IBus> {
  private final DeviceControlModule module;

  private final Provider<ProviderFeedBus> providerFeedBusProvider;

  public DeviceControlModule_ProvideProviderFeedBusFactory(DeviceControlModule module,
      Provider<ProviderFeedBus> providerFeedBusProvider) {
    this.module = module;
    this.providerFeedBusProvider = providerFeedBusProvider;
  }

  @Override
  public IBus get() {
    // The concrete bus is fetched before the module runs. A null return from the module fails
    // immediately in checkNotNull rather than later at a use site.
    IBus provided = module.provideProviderFeedBus(providerFeedBusProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Binds the module and bus provider without resolving either.
   */
  public static Factory<IBus> create(DeviceControlModule module,
      Provider<ProviderFeedBus> providerFeedBusProvider) {
    return new DeviceControlModule_ProvideProviderFeedBusFactory(module, providerFeedBusProvider);
  }
}
