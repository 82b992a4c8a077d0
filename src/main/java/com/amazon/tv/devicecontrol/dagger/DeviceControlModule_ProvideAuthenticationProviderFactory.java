/*
 * Supplies an AuthenticationProvider by passing the Context from its provider to the held module's
 * provideAuthenticationProvider, and throws a NullPointerException if the module returns null.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideAuthenticationProviderFactory implements Factory<AuthenticationProvider> {
  private final DeviceControlModule module;

  private final Provider<Context> contextProvider;

  /**
   * Stores the module and the Context provider without calling either; the Context is fetched only
   * inside get().
   */
  public DeviceControlModule_ProvideAuthenticationProviderFactory(DeviceControlModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthenticationProvider get() {
    AuthenticationProvider instance = module.provideAuthenticationProvider(contextProvider.get());
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthenticationProvider> create(DeviceControlModule module,
      Provider<Context> contextProvider) {
    // Forwards both arguments to the constructor unchanged.
    return new DeviceControlModule_ProvideAuthenticationProviderFactory(module, contextProvider);
  }
}
