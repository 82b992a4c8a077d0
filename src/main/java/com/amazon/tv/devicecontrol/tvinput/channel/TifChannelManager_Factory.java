/*
 * Dagger factory for TifChannelManager. get() pulls a ContentResolver, a TifChannelAdapter and an
 * IMetricsReporter from their providers and builds a new manager on each call.
 * newTifChannelManager builds one from instances the caller already has.
 */
package com.amazon.tv.devicecontrol.tvinput.channel;

import android.content.ContentResolver;

import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TifChannelManager_Factory implements Factory<TifChannelManager> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<TifChannelAdapter> channelAdapterProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public TifChannelManager_Factory(
      Provider<ContentResolver> contentResolverProvider,
      Provider<TifChannelAdapter> channelAdapterProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.channelAdapterProvider = channelAdapterProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public TifChannelManager get() {
    // Calls all three providers again on each get(), so every request yields a separate manager;
    // whether the arguments are shared depends on how the providers are bound.
    return new TifChannelManager(contentResolverProvider.get(), channelAdapterProvider.get(), metricsReporterProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static Factory<TifChannelManager> create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<TifChannelAdapter> channelAdapterProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new TifChannelManager_Factory(contentResolverProvider, channelAdapterProvider, metricsReporterProvider);
  }

  /** Proxies {@link TifChannelManager#TifChannelManager(ContentResolver, TifChannelAdapter, IMetricsReporter)}. */
  public static TifChannelManager newTifChannelManager(
      ContentResolver contentResolver, TifChannelAdapter channelAdapter,
      IMetricsReporter metricsReporter) {
    return new TifChannelManager(contentResolver, channelAdapter, metricsReporter);
  }
}
