/*
 * Supplies PowerButtonHdcpUpZtsTrigger.Config by calling the module instance it was built with. It
 * has no other dependencies, so every get() returns a new Config from that module.
 */
package com.amazon.tv.devicecontrol.dagger.zts;

import com.amazon.tv.devicecontrol.zts.trigger.PowerButtonHdcpUpZtsTrigger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZtsModule_ProvideRemoteTurnedOnTvZtsTriggerConfigFactory
    implements Factory<PowerButtonHdcpUpZtsTrigger.Config> {
  private final ZtsModule module;

  public ZtsModule_ProvideRemoteTurnedOnTvZtsTriggerConfigFactory(ZtsModule module) {
    this.module = module;
  }

  @Override
  public PowerButtonHdcpUpZtsTrigger.Config get() {
    // Delegates to the module's instance method, so a null module fails on the first call.
    PowerButtonHdcpUpZtsTrigger.Config instance =
        module.provideRemoteTurnedOnTvZtsTriggerConfig();
    // A null Config fails here with this message rather than being returned.
    return Preconditions.checkNotNull(
        instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PowerButtonHdcpUpZtsTrigger.Config> create(ZtsModule module) {
    return new ZtsModule_ProvideRemoteTurnedOnTvZtsTriggerConfigFactory(module);
  }
}
