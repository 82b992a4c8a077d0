/*
 * Supplies an FtvEmbeddedDeviceManager: each get() calls the module's argument-free
 * provideFtvEmbeddedDeviceManager and passes the result through a null check that throws
 * NullPointerException with a fixed message.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.ftvembedded.FtvEmbeddedDeviceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtveModule_ProvideFtvEmbeddedDeviceManagerFactory implements Factory<FtvEmbeddedDeviceManager> {
  private final FtveModule module;

  public FtveModule_ProvideFtvEmbeddedDeviceManagerFactory(FtveModule module) {
    this.module = module;
  }

  @Override
  public FtvEmbeddedDeviceManager get() {
    // No instance is cached here; every call goes to the module again.
    return Preconditions.checkNotNull(module.provideFtvEmbeddedDeviceManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FtvEmbeddedDeviceManager> create(FtveModule module) {
    return new FtveModule_ProvideFtvEmbeddedDeviceManagerFactory(module);
  }
}
