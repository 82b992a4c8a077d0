/*
 * Provides a MicButtonTracker straight from the module instance, which needs no other dependency
 * for it.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.remoteblaster.MicButtonTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceControlModule_ProvideMicButtonTrackerFactory implements Factory<MicButtonTracker> {
  private final DeviceControlModule module;

  public DeviceControlModule_ProvideMicButtonTrackerFactory(DeviceControlModule module) {
    this.module = module;
  }

  @Override
  public MicButtonTracker get() {
    // No provider is consulted here. Every get() asks the module again, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideMicButtonTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MicButtonTracker> create(DeviceControlModule module) {
    return new DeviceControlModule_ProvideMicButtonTrackerFactory(module);
  }
}
