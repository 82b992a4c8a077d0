/*
 * Produces the Retrofit instance returned by the module's provideIrRetrofit, giving it an
 * OkHttpClient and a UrlProvider that are both fetched when get() runs.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.networking.UrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DeviceControlModule_ProvideIrRetrofitFactory implements Factory<Retrofit> {
  private final DeviceControlModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies the UrlProvider passed alongside the HTTP client. Despite its name, this field is
   * itself a javax Provider that must be unwrapped with get().
   */
  private final Provider<UrlProvider> urlProvider;

  public DeviceControlModule_ProvideIrRetrofitFactory(DeviceControlModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<UrlProvider> urlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before the URL source. Each get() calls the module again, and a null
    // Retrofit throws NullPointerException.
    return Preconditions.checkNotNull(module.provideIrRetrofit(okHttpClientProvider.get(), urlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(DeviceControlModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<UrlProvider> urlProvider) {
    return new DeviceControlModule_ProvideIrRetrofitFactory(module, okHttpClientProvider, urlProvider);
  }
}
