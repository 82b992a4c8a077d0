/*
 * Supplies the ContentResolver to the dependency graph. get() takes the application Context from
 * its provider, asks TvInputProviderModule.provideContentResolver for the resolver, and refuses to
 * hand on a null result.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TvInputProviderModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final TvInputProviderModule module;

  private final Provider<Context> applicationContextProvider;

  public TvInputProviderModule_ProvideContentResolverFactory(
      TvInputProviderModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ContentResolver get() {
    // The Context is resolved again on every call, and the resolver is not cached between calls.
    ContentResolver provided =
        module.provideContentResolver(applicationContextProvider.get());
    // A null resolver throws a NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ContentResolver> create(
      TvInputProviderModule module, Provider<Context> applicationContextProvider) {
    return new TvInputProviderModule_ProvideContentResolverFactory(module, applicationContextProvider);
  }
}
