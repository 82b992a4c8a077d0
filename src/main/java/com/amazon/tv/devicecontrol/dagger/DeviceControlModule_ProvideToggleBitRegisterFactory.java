/*
 * Builds a ToggleBitRegister by passing a resolved Context to the module's
 * provideToggleBitRegister method on each get call.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.ir.ToggleBitRegister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideToggleBitRegisterFactory implements Factory<ToggleBitRegister> {
  private final DeviceControlModule module;

  private final Provider<Context> contextProvider;

  public DeviceControlModule_ProvideToggleBitRegisterFactory(DeviceControlModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ToggleBitRegister get() {
    // The Context is fetched on every call. A null register from the module is rejected by
    // checkNotNull.
    ToggleBitRegister provided = module.provideToggleBitRegister(contextProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Captures the module and context provider without resolving anything.
   */
  public static Factory<ToggleBitRegister> create(DeviceControlModule module,
      Provider<Context> contextProvider) {
    return new DeviceControlModule_ProvideToggleBitRegisterFactory(module, contextProvider);
  }
}
