/*
 * Provides the IBus binding by delegating to an instance method of the held DeviceControlModule.
 * It takes no other inputs and rejects a null bus with a NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.IBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceControlModule_ProvideDualModeResolverBusFactory implements Factory<IBus> {
  private final DeviceControlModule module;

  public DeviceControlModule_ProvideDualModeResolverBusFactory(DeviceControlModule module) {
    this.module = module;
  }

  @Override
  public IBus get() {
    // Each call asks the module anew; this factory keeps no bus of its own.
    IBus provided = module.provideDualModeResolverBus();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBus> create(DeviceControlModule module) {
    return new DeviceControlModule_ProvideDualModeResolverBusFactory(module);
  }
}
