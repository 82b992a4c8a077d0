/*
 * Supplies an FtvEmbeddedDevice by passing each get() to the module's provideFtvEmbeddedDevice,
 * which takes no arguments, and throws a NullPointerException if that method returns null.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDevice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtveModule_ProvideFtvEmbeddedDeviceFactory implements Factory<FtvEmbeddedDevice> {
  private final FtveModule module;

  public FtveModule_ProvideFtvEmbeddedDeviceFactory(FtveModule module) {
    this.module = module;
  }

  @Override
  public FtvEmbeddedDevice get() {
    return Preconditions.checkNotNull(module.provideFtvEmbeddedDevice(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static Factory<FtvEmbeddedDevice> create(FtveModule module) {
    return new FtveModule_ProvideFtvEmbeddedDeviceFactory(module);
  }
}
