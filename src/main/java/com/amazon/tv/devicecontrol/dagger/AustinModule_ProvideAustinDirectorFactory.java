/*
 * Supplies AustinDirector instances by holding a Provider for each input of
 * AustinModule.provideAustinDirector. The constructor and create only store the seven providers.
 * Each get pulls one value from every provider, calls the static module method and checks for
 * null. Nothing is cached, so every get makes a new director unless caching is added around this
 * factory.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.austin.AustinDirector;
import com.amazon.tv.devicecontrol.csmintegration.SimClientManager;
import com.amazon.tv.devicecontrol.osabstractions.Time;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.util.Serializer;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class AustinModule_ProvideAustinDirectorFactory implements Factory<AustinDirector> {
  private final Provider<PreferencesStorage> preferencesStorageProvider;

  /**
   * This provider must yield a Context, because the module reads its files directory rather than
   * keeping the context.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<SimClientManager> simClientManagerProvider;

  /**
   * This provider supplies the ScheduledExecutorService that the module passes on unchanged as the
   * director's executor.
   */
  private final Provider<ScheduledExecutorService> serviceProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<Time> timeProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  /**
   * Storing the providers without calling them keeps dependency construction deferred until get.
   */
  public AustinModule_ProvideAustinDirectorFactory(
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<Context> applicationContextProvider,
      Provider<SimClientManager> simClientManagerProvider,
      Provider<ScheduledExecutorService> serviceProvider,
      Provider<Serializer> serializerProvider, Provider<Time> timeProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.simClientManagerProvider = simClientManagerProvider;
    this.serviceProvider = serviceProvider;
    this.serializerProvider = serializerProvider;
    this.timeProvider = timeProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public AustinDirector get() {
    // The providers are called in parameter order, so an exception from an earlier one stops the
    // later ones from running. A null director is turned into an exception with the quoted
    // message.
    return Preconditions.checkNotNull(AustinModule.provideAustinDirector(preferencesStorageProvider.get(), applicationContextProvider.get(), simClientManagerProvider.get(), serviceProvider.get(), serializerProvider.get(), timeProvider.get(), metricsReporterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, with the result typed as the Factory interface.
   */
  public static Factory<AustinDirector> create(
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<Context> applicationContextProvider,
      Provider<SimClientManager> simClientManagerProvider,
      Provider<ScheduledExecutorService> serviceProvider,
      Provider<Serializer> serializerProvider, Provider<Time> timeProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new AustinModule_ProvideAustinDirectorFactory(preferencesStorageProvider, applicationContextProvider, simClientManagerProvider, serviceProvider, serializerProvider, timeProvider, metricsReporterProvider);
  }
}
