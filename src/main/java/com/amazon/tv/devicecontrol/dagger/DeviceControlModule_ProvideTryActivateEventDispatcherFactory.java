/*
 * Supplies TryActivateEventDispatcher from DeviceControlModule.provideTryActivateEventDispatcher,
 * which takes no inputs.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.event.TryActivateEventDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceControlModule_ProvideTryActivateEventDispatcherFactory implements Factory<TryActivateEventDispatcher> {
  /**
   * With no dependencies to hold, one shared factory serves every create() call.
   */
  private static final DeviceControlModule_ProvideTryActivateEventDispatcherFactory INSTANCE = new DeviceControlModule_ProvideTryActivateEventDispatcherFactory();

  @Override
  public TryActivateEventDispatcher get() {
    // The module method runs again on every get(), since nothing is cached here. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        DeviceControlModule.provideTryActivateEventDispatcher(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TryActivateEventDispatcher> create() {
    return INSTANCE;
  }
}
