/*
 * Supplies the Retrofit instance that NetworkModule builds for user data, taking the OkHttpClient
 * it needs from a provider at the moment get is called.
 */
package com.amazon.tv.devicecontrol.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUserDataRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideUserDataRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The OkHttpClient is fetched on each call, so whether it is shared with other Retrofit
    // instances depends on how its provider is bound.
    Retrofit provided = module.provideUserDataRetrofit(okHttpClientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideUserDataRetrofitFactory(module, okHttpClientProvider);
  }
}
