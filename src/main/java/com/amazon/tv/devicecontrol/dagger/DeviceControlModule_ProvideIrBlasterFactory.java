/*
 * Turns a ConsumerIrBlaster into the IrBlaster that callers receive. On each get() it passes the
 * provider's value to the module instance's provideIrBlaster.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.ir.ConsumerIrBlaster;
import com.amazon.tv.devicecontrol.ir.IrBlaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideIrBlasterFactory implements Factory<IrBlaster> {
  /**
   * Module instance whose method decides how the ConsumerIrBlaster is exposed as an IrBlaster. It
   * is needed because that method is not static.
   */
  private final DeviceControlModule module;

  private final Provider<ConsumerIrBlaster> consumerIrBlasterProvider;

  public DeviceControlModule_ProvideIrBlasterFactory(
      DeviceControlModule module,
      Provider<ConsumerIrBlaster> consumerIrBlasterProvider) {
    this.module = module;
    this.consumerIrBlasterProvider = consumerIrBlasterProvider;
  }

  @Override
  public IrBlaster get() {
    // A null IrBlaster from the module is rejected with NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNull(
        module.provideIrBlaster(consumerIrBlasterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IrBlaster> create(
      DeviceControlModule module,
      Provider<ConsumerIrBlaster> consumerIrBlasterProvider) {
    return new DeviceControlModule_ProvideIrBlasterFactory(module, consumerIrBlasterProvider);
  }
}
