/*
 * Builds StbChannelProvider instances for the dependency graph from three providers: a context, a
 * TvInputManagerWrapper and an IrManager. The providers are stored at construction, and each is
 * asked for its value only when get() runs. What the channel provider receives therefore depends
 * on how the graph scopes those bindings.
 */
package com.amazon.tv.devicecontrol.tvinput.channel;

import android.content.Context;

import com.amazon.tv.devicecontrol.ir.IrManager;
import com.amazon.tv.devicecontrol.tvinput.configuration.TvInputManagerWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new StbChannelProvider; nothing is cached.
 */
public final class StbChannelProvider_Factory implements Factory<StbChannelProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<TvInputManagerWrapper> tvInputManagerWrapperProvider;

  private final Provider<IrManager> irManagerProvider;

  public StbChannelProvider_Factory(
      Provider<Context> contextProvider,
      Provider<TvInputManagerWrapper> tvInputManagerWrapperProvider,
      Provider<IrManager> irManagerProvider) {
    this.contextProvider = contextProvider;
    this.tvInputManagerWrapperProvider = tvInputManagerWrapperProvider;
    this.irManagerProvider = irManagerProvider;
  }

  @Override
  public StbChannelProvider get() {
    // The three providers are resolved in argument order on every call, and their results go
    // straight to the constructor.
    return new StbChannelProvider(contextProvider.get(), tvInputManagerWrapperProvider.get(), irManagerProvider.get());
  }

  public static Factory<StbChannelProvider> create(
      Provider<Context> contextProvider,
      Provider<TvInputManagerWrapper> tvInputManagerWrapperProvider,
      Provider<IrManager> irManagerProvider) {
    return new StbChannelProvider_Factory(contextProvider, tvInputManagerWrapperProvider, irManagerProvider);
  }
}
