/*
 * Yields the IrStorageContract that the module instance builds from an Android Context fetched on
 * each get().
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.persitence.IrStorageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideIrStorageFactory implements Factory<IrStorageContract> {
  private final DeviceControlModule module;

  /**
   * Context source, read lazily so the storage is only created when it is requested.
   */
  private final Provider<Context> contextProvider;

  public DeviceControlModule_ProvideIrStorageFactory(DeviceControlModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IrStorageContract get() {
    // If the module returns null, a NullPointerException with the quoted message is thrown
    // instead.
    return Preconditions.checkNotNull(module.provideIrStorage(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IrStorageContract> create(DeviceControlModule module, Provider<Context> contextProvider) {
    return new DeviceControlModule_ProvideIrStorageFactory(module, contextProvider);
  }
}
