/*
 * Fills the four injected fields of TifChannelsJobService from dependency providers. injectMembers
 * pulls one fresh instance from each provider and assigns it through the static inject methods,
 * which write the package-visible fields directly. The service's no-argument constructor relies on
 * this step running before its work methods use those fields.
 */
package com.amazon.tv.devicecontrol.tvinput.channel;

import android.content.Context;

import com.amazon.tv.devicecontrol.tvinput.configuration.ProviderConfigurationProvider;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class TifChannelsJobService_MembersInjector implements MembersInjector<TifChannelsJobService> {
  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<TifChannelSynchronizer> tifChannelSynchronizerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ProviderConfigurationProvider> providerConfigProvider;

  /**
   * Holds the providers rather than instances, so each injectMembers call fetches its values at
   * injection time.
   */
  public TifChannelsJobService_MembersInjector(
      Provider<ExecutorService> executorServiceProvider,
      Provider<TifChannelSynchronizer> tifChannelSynchronizerProvider,
      Provider<Context> contextProvider,
      Provider<ProviderConfigurationProvider> providerConfigProvider) {
    this.executorServiceProvider = executorServiceProvider;
    this.tifChannelSynchronizerProvider = tifChannelSynchronizerProvider;
    this.contextProvider = contextProvider;
    this.providerConfigProvider = providerConfigProvider;
  }

  /**
   * Static factory that wraps the constructor with the same four providers in the same order.
   */
  public static MembersInjector<TifChannelsJobService> create(
      Provider<ExecutorService> executorServiceProvider,
      Provider<TifChannelSynchronizer> tifChannelSynchronizerProvider,
      Provider<Context> contextProvider,
      Provider<ProviderConfigurationProvider> providerConfigProvider) {
    return new TifChannelsJobService_MembersInjector(
        executorServiceProvider, tifChannelSynchronizerProvider, contextProvider, providerConfigProvider);
  }

  @Override
  public void injectMembers(TifChannelsJobService instance) {
    // The order of assignment does not matter here; each call sets one independent field and
    // nothing reads the fields until injection returns.
    injectExecutorService(instance, executorServiceProvider.get());
    injectTifChannelSynchronizer(instance, tifChannelSynchronizerProvider.get());
    injectContext(instance, contextProvider.get());
    injectProviderConfigProvider(instance, providerConfigProvider.get());
  }

  /**
   * Static setters let other generated code inject a single field without building a full
   * injector.
   */
  public static void injectExecutorService(TifChannelsJobService instance, ExecutorService executorService) {
    instance.executorService = executorService;
  }

  public static void injectTifChannelSynchronizer(TifChannelsJobService instance, TifChannelSynchronizer tifChannelSynchronizer) {
    instance.tifChannelSynchronizer = tifChannelSynchronizer;
  }

  public static void injectContext(TifChannelsJobService instance, Context context) {
    instance.context = context;
  }

  public static void injectProviderConfigProvider(TifChannelsJobService instance, ProviderConfigurationProvider providerConfigProvider) {
    instance.providerConfigProvider = providerConfigProvider;
  }
}
