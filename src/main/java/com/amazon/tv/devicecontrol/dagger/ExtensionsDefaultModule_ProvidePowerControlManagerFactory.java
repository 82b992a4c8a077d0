/*
 * Supplies a PowerControlManager by calling the module's no-argument providePowerControlManager
 * method on each get call. It refuses a null result with a NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.device.powercontroltable.PowerControlManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtensionsDefaultModule_ProvidePowerControlManagerFactory implements Factory<PowerControlManager> {
  private final ExtensionsDefaultModule module;

  public ExtensionsDefaultModule_ProvidePowerControlManagerFactory(ExtensionsDefaultModule module) {
    this.module = module;
  }

  @Override
  public PowerControlManager get() {
    // No caching happens here, so repeated get calls return whatever the module yields each time.
    PowerControlManager provided = module.providePowerControlManager();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");

    return provided;
  }

  public static Factory<PowerControlManager> create(ExtensionsDefaultModule module) {
    return new ExtensionsDefaultModule_ProvidePowerControlManagerFactory(module);
  }
}
