/*
 * Supplies the LedManager by calling the module instance's providesLedManager method. It holds
 * only that module, since the method takes no dependencies.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.led.LedManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtveLedModule_ProvidesLedManagerFactory implements Factory<LedManager> {
  private final FtveLedModule module;

  public FtveLedModule_ProvidesLedManagerFactory(FtveLedModule module) {
    this.module = module;
  }

  @Override
  public LedManager get() {
    // A null manager from the module throws NullPointerException rather than being returned.
    return Preconditions.checkNotNull(
        module.providesLedManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LedManager> create(FtveLedModule module) {
    return new FtveLedModule_ProvidesLedManagerFactory(module);
  }
}
