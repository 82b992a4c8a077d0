/*
 * Dagger factory that asks a held DeviceControlModule instance for its IrExecutorProxyCache on
 * each get(), turning a null result into a NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.proxy.IrExecutorProxyCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceControlModule_ProvideIrExecutorProxyCacheFactory implements Factory<IrExecutorProxyCache> {
  /**
   * Needed because provideIrExecutorProxyCache is an instance method, unlike the static module
   * methods used by other factories here.
   */
  private final DeviceControlModule module;

  public DeviceControlModule_ProvideIrExecutorProxyCacheFactory(DeviceControlModule module) {
    this.module = module;
  }

  @Override
  public IrExecutorProxyCache get() {
    return Preconditions.checkNotNull(
        module.provideIrExecutorProxyCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IrExecutorProxyCache> create(DeviceControlModule module) {
    return new DeviceControlModule_ProvideIrExecutorProxyCacheFactory(module);
  }
}
