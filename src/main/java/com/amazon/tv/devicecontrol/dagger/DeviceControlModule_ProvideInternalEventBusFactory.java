/*
 * Hands out an EventBusWrapper from the module's static no-argument method through one shared
 * factory instance.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.bus.EventBusWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceControlModule_ProvideInternalEventBusFactory implements Factory<EventBusWrapper> {
  /**
   * The factory holds no state, so create() can return this single instance to every caller.
   */
  private static final DeviceControlModule_ProvideInternalEventBusFactory INSTANCE = new DeviceControlModule_ProvideInternalEventBusFactory();

  @Override
  public EventBusWrapper get() {
    // Each call asks the module again, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(DeviceControlModule.provideInternalEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBusWrapper> create() {
    return INSTANCE;
  }
}
