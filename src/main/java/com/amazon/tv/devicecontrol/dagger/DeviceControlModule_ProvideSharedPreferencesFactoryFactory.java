/*
 * Builds a SharedPreferencesFactory by resolving a Context and passing it to the module's
 * provideSharedPreferencesFactory method. Each get call repeats this.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.persitence.SharedPreferencesFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideSharedPreferencesFactoryFactory implements Factory<SharedPreferencesFactory> {
  private final DeviceControlModule module;

  private final Provider<Context> contextProvider;

  public DeviceControlModule_ProvideSharedPreferencesFactoryFactory(DeviceControlModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesFactory get() {
    // The Context is resolved on every call. A null factory from the module makes checkNotNull
    // throw.
    SharedPreferencesFactory provided = module.provideSharedPreferencesFactory(contextProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Wraps the module and context provider without resolving the context.
   */
  public static Factory<SharedPreferencesFactory> create(DeviceControlModule module,
      Provider<Context> contextProvider) {
    return new DeviceControlModule_ProvideSharedPreferencesFactoryFactory(module, contextProvider);
  }
}
