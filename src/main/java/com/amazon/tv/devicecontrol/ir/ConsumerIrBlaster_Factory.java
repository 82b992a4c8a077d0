/*
 * Dagger factory for ConsumerIrBlaster. Each get() builds a new blaster, asking its three injected
 * Providers for the preferences storage, the metrics reporter and the transmitter at that moment.
 * The static create method wraps the same three providers without resolving them.
 */
package com.amazon.tv.devicecontrol.ir;

import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsumerIrBlaster_Factory implements Factory<ConsumerIrBlaster> {
  private final Provider<PreferencesStorage> repositoryProvider;

  private final Provider<IMetricsReporter> metricsProvider;

  private final Provider<ConsumerIrTransmitter> consumerIrManagerProvider;

  public ConsumerIrBlaster_Factory(
      Provider<PreferencesStorage> repositoryProvider,
      Provider<IMetricsReporter> metricsProvider,
      Provider<ConsumerIrTransmitter> consumerIrManagerProvider) {  
    this.repositoryProvider = repositoryProvider;
    this.metricsProvider = metricsProvider;
    this.consumerIrManagerProvider = consumerIrManagerProvider;
  }

  @Override
  public ConsumerIrBlaster get() {  
    // The argument order must match the ConsumerIrBlaster constructor: storage, then reporter,
    // then transmitter.
    return new ConsumerIrBlaster(repositoryProvider.get(), metricsProvider.get(), consumerIrManagerProvider.get());
  }

  public static Factory<ConsumerIrBlaster> create(
      Provider<PreferencesStorage> repositoryProvider,
      Provider<IMetricsReporter> metricsProvider,
      Provider<ConsumerIrTransmitter> consumerIrManagerProvider) {  
    return new ConsumerIrBlaster_Factory(repositoryProvider, metricsProvider, consumerIrManagerProvider);
  }
}
