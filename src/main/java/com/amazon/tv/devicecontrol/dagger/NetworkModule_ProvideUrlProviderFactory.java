/*
 * Supplies a UrlProvider built by NetworkModule from LocalAppPreferences and UserLocationApi. Both
 * dependencies come from providers that are queried only when get runs, never in the constructor
 * or in create, so wiring this factory has no side effects.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.networking.UrlProvider;
import com.amazon.tv.devicecontrol.repository.preferences.local.LocalAppPreferences;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideUrlProviderFactory implements Factory<UrlProvider> {
  private final NetworkModule module;

  private final Provider<LocalAppPreferences> localAppPreferencesProvider;

  private final Provider<UserLocationApi> userLocationApiProvider;

  public NetworkModule_ProvideUrlProviderFactory(NetworkModule module,
      Provider<LocalAppPreferences> localAppPreferencesProvider,
      Provider<UserLocationApi> userLocationApiProvider) {
    this.module = module;
    this.localAppPreferencesProvider = localAppPreferencesProvider;
    this.userLocationApiProvider = userLocationApiProvider;
  }

  @Override
  public UrlProvider get() {
    // Preferences are resolved before the user location API, following Java's left-to-right
    // argument evaluation. The factory keeps no copy of the result, so each call asks the module
    // again.
    UrlProvider provided = module.provideUrlProvider(localAppPreferencesProvider.get(), userLocationApiProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UrlProvider> create(NetworkModule module,
      Provider<LocalAppPreferences> localAppPreferencesProvider,
      Provider<UserLocationApi> userLocationApiProvider) {
    return new NetworkModule_ProvideUrlProviderFactory(module, localAppPreferencesProvider, userLocationApiProvider);
  }
}
