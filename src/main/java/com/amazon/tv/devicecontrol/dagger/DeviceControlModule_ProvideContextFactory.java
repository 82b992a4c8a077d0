/*
 * Dagger factory for the Context binding: get() delegates to the wrapped module's provideContext()
 * and rejects a null result.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds only the module. Every get() returns the application context the module was built with.
 */
public final class DeviceControlModule_ProvideContextFactory implements Factory<Context> {
  private final DeviceControlModule module;

  public DeviceControlModule_ProvideContextFactory(DeviceControlModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A module built with a null context throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call; a null module is accepted here and fails only at the first
   * get().
   */
  public static Factory<Context> create(DeviceControlModule module) {
    return new DeviceControlModule_ProvideContextFactory(module);
  }
}
