/*
 * Supplies the platform TvInputManager to the dependency graph. get() resolves the application
 * Context, passes it to TvInputProviderModule.provideTvInputManager, and refuses a null result.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;
import android.media.tv.TvInputManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TvInputProviderModule_ProvideTvInputManagerFactory implements Factory<TvInputManager> {
  private final TvInputProviderModule module;

  private final Provider<Context> applicationContextProvider;

  public TvInputProviderModule_ProvideTvInputManagerFactory(
      TvInputProviderModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public TvInputManager get() {
    // Each call looks the service up from the Context again.
    TvInputManager provided =
        module.provideTvInputManager(applicationContextProvider.get());
    // If the device gives no TV input service, the module returns null and this line throws a
    // NullPointerException.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<TvInputManager> create(
      TvInputProviderModule module, Provider<Context> applicationContextProvider) {
    return new TvInputProviderModule_ProvideTvInputManagerFactory(module, applicationContextProvider);
  }
}
