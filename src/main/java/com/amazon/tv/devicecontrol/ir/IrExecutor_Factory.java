/*
 * Dagger factory that creates a new IrExecutor on every get call, and so starts a new worker
 * thread each time, using the blaster its provider returns.
 */
package com.amazon.tv.devicecontrol.ir;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IrExecutor_Factory implements Factory<IrExecutor> {
  private final Provider<IrBlaster> blasterProvider;

  public IrExecutor_Factory(Provider<IrBlaster> blasterProvider) {
    this.blasterProvider = blasterProvider;
  }

  @Override
  public IrExecutor get() {
    return new IrExecutor(blasterProvider.get());
  }

  public static Factory<IrExecutor> create(Provider<IrBlaster> blasterProvider) {
    return new IrExecutor_Factory(blasterProvider);
  }
}
