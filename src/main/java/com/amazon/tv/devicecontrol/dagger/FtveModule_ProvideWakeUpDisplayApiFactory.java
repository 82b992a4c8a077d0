/*
 * Supplies a WakeUpDisplayApi by calling the module's no-argument provideWakeUpDisplayApi on every
 * get, with no caching here, and throws a NullPointerException with a fixed message if the module
 * returns null.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.cec.wakeupdisplay.WakeUpDisplayApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtveModule_ProvideWakeUpDisplayApiFactory implements Factory<WakeUpDisplayApi> {
  private final FtveModule module;

  public FtveModule_ProvideWakeUpDisplayApiFactory(FtveModule module) {
    this.module = module;
  }

  @Override
  public WakeUpDisplayApi get() {
    return Preconditions.checkNotNull(
        module.provideWakeUpDisplayApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WakeUpDisplayApi> create(FtveModule module) {
    return new FtveModule_ProvideWakeUpDisplayApiFactory(module);
  }
}
