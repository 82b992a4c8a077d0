/*
 * Supplies an IWeightProvider from a static module method, so one shared factory instance serves
 * all callers.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dualmode.weight.IWeightProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceControlModule_ProvideWeightProviderFactory implements Factory<IWeightProvider> {
  private static final DeviceControlModule_ProvideWeightProviderFactory INSTANCE = new DeviceControlModule_ProvideWeightProviderFactory();

  @Override
  public IWeightProvider get() {
    // A fresh module call happens on every get. A null result is rejected by checkNotNull.
    IWeightProvider provided = DeviceControlModule.provideWeightProvider();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<IWeightProvider> create() {
    return INSTANCE;
  }
}
