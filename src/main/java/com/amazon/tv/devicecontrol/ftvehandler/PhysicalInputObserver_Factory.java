/*
 * Dagger factory that assembles a PhysicalInputObserver from six providers, one for each
 * constructor argument. get resolves every provider at call time and passes the results in
 * constructor order, so the argument order here must match PhysicalInputObserver's constructor.
 * create is the static way to build the factory from the same providers.
 */
package com.amazon.tv.devicecontrol.ftvehandler;

import android.content.Context;

import com.amazon.tv.devicecontrol.bus.IBus;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.singleremote.PhysicalInputMapper;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhysicalInputObserver_Factory implements Factory<PhysicalInputObserver> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the PhysicalInputProvider instance, even though it lacks the Provider suffix that the
   * other fields use.
   */
  private final Provider<PhysicalInputProvider> inputProvider;

  private final Provider<IBus> feedBusProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<PhysicalInputMapper> physicalInputMapperProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public PhysicalInputObserver_Factory(
      Provider<Context> contextProvider,
      Provider<PhysicalInputProvider> inputProvider,
      Provider<IBus> feedBusProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<PhysicalInputMapper> physicalInputMapperProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.contextProvider = contextProvider;
    this.inputProvider = inputProvider;
    this.feedBusProvider = feedBusProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.physicalInputMapperProvider = physicalInputMapperProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  /**
   * Each call yields a new observer, and registration state lives in that observer's own field, so
   * unregister only works on the same instance that registered.
   */
  @Override
  public PhysicalInputObserver get() {
    return new PhysicalInputObserver(
        contextProvider.get(),
        inputProvider.get(),
        feedBusProvider.get(),
        preferencesStorageProvider.get(),
        physicalInputMapperProvider.get(),
        metricsReporterProvider.get());
  }

  /**
   * Only stores the providers; none of them is invoked until get is called.
   */
  public static Factory<PhysicalInputObserver> create(
      Provider<Context> contextProvider,
      Provider<PhysicalInputProvider> inputProvider,
      Provider<IBus> feedBusProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<PhysicalInputMapper> physicalInputMapperProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new PhysicalInputObserver_Factory(
        contextProvider,
        inputProvider,
        feedBusProvider,
        preferencesStorageProvider,
        physicalInputMapperProvider,
        metricsReporterProvider);
  }
}
