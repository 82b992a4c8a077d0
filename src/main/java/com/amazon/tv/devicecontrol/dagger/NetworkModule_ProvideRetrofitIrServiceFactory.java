/*
 * Supplies an IrService to the injection graph: each get call takes a Retrofit from its provider,
 * hands it to NetworkModule.provideRetrofitIrService and returns the result. Construction only
 * stores the module and the provider, so no Retrofit is requested until get runs.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.networking.services.IrService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitIrServiceFactory implements Factory<IrService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRetrofitIrServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IrService get() {
    IrService provided = module.provideRetrofitIrService(retrofitProvider.get());
    // A null from the module stops here with a NullPointerException and never reaches the class
    // being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IrService> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRetrofitIrServiceFactory(module, retrofitProvider);
  }
}
