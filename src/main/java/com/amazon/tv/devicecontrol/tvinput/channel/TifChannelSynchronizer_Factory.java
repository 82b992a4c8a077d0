/*
 * Dagger factory for TifChannelSynchronizer. It holds six providers, one per constructor argument,
 * and get() asks each for a value and builds a new synchronizer. The fields named channelProvider
 * and currentTimeProvider hold Provider wrappers around a ChannelProvider and an
 * ICurrentTimeProvider, not those objects themselves.
 */
package com.amazon.tv.devicecontrol.tvinput.channel;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.tvinput.configuration.TvInputManagerWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TifChannelSynchronizer_Factory implements Factory<TifChannelSynchronizer> {
  private final Provider<Context> contextProvider;

  private final Provider<ChannelManager> channelManagerProvider;

  private final Provider<ChannelProvider> channelProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<TvInputManagerWrapper> tvInputManagerWrapperProvider;

  private final Provider<ICurrentTimeProvider> currentTimeProvider;

  public TifChannelSynchronizer_Factory(
      Provider<Context> contextProvider,
      Provider<ChannelManager> channelManagerProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TvInputManagerWrapper> tvInputManagerWrapperProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider) {
    this.contextProvider = contextProvider;
    this.channelManagerProvider = channelManagerProvider;
    this.channelProvider = channelProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.tvInputManagerWrapperProvider = tvInputManagerWrapperProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public TifChannelSynchronizer get() {
    // Argument order must match the constructor: context, manager, channel provider, preferences,
    // input wrapper, time provider. Every call resolves all six providers again and returns a
    // separate instance, so any shared state depends on how those providers are bound.
    return new TifChannelSynchronizer(contextProvider.get(), channelManagerProvider.get(), channelProvider.get(), sharedPreferencesProvider.get(), tvInputManagerWrapperProvider.get(), currentTimeProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static Factory<TifChannelSynchronizer> create(
      Provider<Context> contextProvider,
      Provider<ChannelManager> channelManagerProvider,
      Provider<ChannelProvider> channelProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<TvInputManagerWrapper> tvInputManagerWrapperProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider) {
    return new TifChannelSynchronizer_Factory(contextProvider, channelManagerProvider, channelProvider, sharedPreferencesProvider, tvInputManagerWrapperProvider, currentTimeProvider);
  }
}
