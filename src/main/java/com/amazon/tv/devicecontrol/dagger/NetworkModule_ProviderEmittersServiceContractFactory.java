/*
 * Supplies an EmittersServiceContract from NetworkModule, giving the module deferred access to
 * EmittersService instead of a ready instance.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.networking.services.EmittersService;
import com.amazon.tv.devicecontrol.networking.services.EmittersServiceContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProviderEmittersServiceContractFactory implements Factory<EmittersServiceContract> {
  private final NetworkModule module;

  private final Provider<EmittersService> emittersServiceProvider;

  public NetworkModule_ProviderEmittersServiceContractFactory(NetworkModule module,
      Provider<EmittersService> emittersServiceProvider) {
    this.module = module;
    this.emittersServiceProvider = emittersServiceProvider;
  }

  @Override
  public EmittersServiceContract get() {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it only on its first get and
    // returns the cached instance afterwards under double-checked locking. As a result,
    // EmittersService is not created while the contract is built, and each Lazy creates it at most
    // once.
    EmittersServiceContract provided = module.providerEmittersServiceContract(DoubleCheck.lazy(emittersServiceProvider));
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EmittersServiceContract> create(NetworkModule module,
      Provider<EmittersService> emittersServiceProvider) {
    return new NetworkModule_ProviderEmittersServiceContractFactory(module, emittersServiceProvider);
  }
}
