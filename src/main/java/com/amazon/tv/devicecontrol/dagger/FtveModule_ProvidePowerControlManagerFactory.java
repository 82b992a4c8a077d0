/*
 * Supplies a PowerControlManager by passing each get() to the module's argument-free
 * providePowerControlManager and rejecting a null return with a NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.device.powercontroltable.PowerControlManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtveModule_ProvidePowerControlManagerFactory implements Factory<PowerControlManager> {
  private final FtveModule module;

  public FtveModule_ProvidePowerControlManagerFactory(FtveModule module) {
    this.module = module;
  }

  @Override
  public PowerControlManager get() {
    // Nothing is cached, so each get() calls the module method again.
    return Preconditions.checkNotNull(module.providePowerControlManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PowerControlManager> create(FtveModule module) {
    return new FtveModule_ProvidePowerControlManagerFactory(module);
  }
}
