/*
 * Supplies Dagger with a PowerControlManager by calling FtvAudioModule's no-argument method on
 * each get(). Any sharing of the manager comes from the module or component scope.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.device.powercontroltable.PowerControlManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtvAudioModule_ProvidePowerControlManagerFactory implements Factory<PowerControlManager> {
  private final FtvAudioModule module;

  public FtvAudioModule_ProvidePowerControlManagerFactory(FtvAudioModule module) {
    this.module = module;
  }

  @Override
  public PowerControlManager get() {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePowerControlManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PowerControlManager> create(FtvAudioModule module) {
    return new FtvAudioModule_ProvidePowerControlManagerFactory(module);
  }
}
