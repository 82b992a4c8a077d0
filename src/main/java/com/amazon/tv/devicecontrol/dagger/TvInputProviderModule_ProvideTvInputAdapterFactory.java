/*
 * Supplies a TifChannelAdapter to the dependency graph by calling
 * TvInputProviderModule.provideTvInputAdapter. The adapter needs no other dependencies, so the
 * factory holds only the module.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.tvinput.channel.TifChannelAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TvInputProviderModule_ProvideTvInputAdapterFactory implements Factory<TifChannelAdapter> {
  private final TvInputProviderModule module;

  public TvInputProviderModule_ProvideTvInputAdapterFactory(TvInputProviderModule module) {
    this.module = module;
  }

  @Override
  public TifChannelAdapter get() {
    // Each get() returns whatever the module builds at that moment, which is a new adapter per
    // call.
    TifChannelAdapter provided =
            module.provideTvInputAdapter();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Wraps the given module in a new factory. Nothing is resolved until get() is called.
   */
  public static Factory<TifChannelAdapter> create(TvInputProviderModule module) {
    return new TvInputProviderModule_ProvideTvInputAdapterFactory(module);
  }

  /** Proxies {@link TvInputProviderModule#provideTvInputAdapter()}. */
  public static TifChannelAdapter proxyProvideTvInputAdapter(TvInputProviderModule instance) {
    // Calls the module directly and skips the null check that get() applies.
    return instance.provideTvInputAdapter();
  }
}
