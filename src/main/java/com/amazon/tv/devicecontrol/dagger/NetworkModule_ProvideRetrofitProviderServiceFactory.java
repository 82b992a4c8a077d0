/*
 * Supplies a ProviderService by resolving a Retrofit from its provider on every get call and
 * passing it to NetworkModule.provideRetrofitProviderService. The factory holds no result between
 * calls, so any reuse depends on how the provider and the module are bound.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.networking.services.ProviderService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitProviderServiceFactory implements Factory<ProviderService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRetrofitProviderServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProviderService get() {
    ProviderService provided = module.provideRetrofitProviderService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that only wraps the constructor; it neither checks the arguments nor calls
   * the module.
   */
  public static Factory<ProviderService> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRetrofitProviderServiceFactory(module, retrofitProvider);
  }
}
