/*
 * Dagger factory that builds a LedManager by passing the Context from its provider to the module's
 * providesLedManager on each get(). A null result throws NullPointerException rather than reaching
 * the caller.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.led.LedManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvidesLedManagerFactory implements Factory<LedManager> {
  private final DeviceControlModule module;

  private final Provider<Context> contextProvider;

  public DeviceControlModule_ProvidesLedManagerFactory(DeviceControlModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LedManager get() {
    return Preconditions.checkNotNull(
        module.providesLedManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call, unlike the argument-free factories that hand out one
   * shared INSTANCE.
   */
  public static Factory<LedManager> create(DeviceControlModule module,
      Provider<Context> contextProvider) {
    return new DeviceControlModule_ProvidesLedManagerFactory(module, contextProvider);
  }
}
