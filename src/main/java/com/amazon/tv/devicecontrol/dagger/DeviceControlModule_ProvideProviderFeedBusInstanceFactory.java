/*
 * Builds a ProviderFeedBus by calling the module's no-argument provideProviderFeedBusInstance
 * method on every get call.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.ProviderFeedBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceControlModule_ProvideProviderFeedBusInstanceFactory implements Factory<ProviderFeedBus> {
  private final DeviceControlModule module;

  public DeviceControlModule_ProvideProviderFeedBusInstanceFactory(DeviceControlModule module) {
    this.module = module;
  }

  @Override
  public ProviderFeedBus get() {
    // No provider is involved, so the module alone decides whether repeated calls share one bus.
    ProviderFeedBus provided = module.provideProviderFeedBusInstance();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ProviderFeedBus> create(DeviceControlModule module) {
    return new DeviceControlModule_ProvideProviderFeedBusInstanceFactory(module);
  }
}
