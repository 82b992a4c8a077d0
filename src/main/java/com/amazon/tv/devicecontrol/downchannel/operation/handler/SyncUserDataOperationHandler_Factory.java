/*
 * Supplies SyncUserDataOperationHandler instances through Dagger's Factory interface. It keeps one
 * Provider per constructor argument. get() resolves all five providers and passes their values to
 * a new handler in constructor order. The static create method wraps the providers without calling
 * them. Because nothing is cached, each get() call yields a distinct handler. Whether those
 * handlers share an ExecutorService depends on what the executor provider returns.
 */
package com.amazon.tv.devicecontrol.downchannel.operation.handler;

import com.amazon.tv.devicecontrol.downchannel.userdata.ZeppelinUserDataService;
import com.amazon.tv.devicecontrol.networking.services.OnboardingServiceContract;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class SyncUserDataOperationHandler_Factory implements Factory<SyncUserDataOperationHandler> {
  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<OnboardingServiceContract> onboardingServiceProvider;

  private final Provider<ZeppelinUserDataService> zeppelinUserDataServiceProvider;

  private final Provider<WeblabClient> weblabClientProvider;

  public SyncUserDataOperationHandler_Factory(Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<OnboardingServiceContract> onboardingServiceProvider,
      Provider<ZeppelinUserDataService> zeppelinUserDataServiceProvider,
      Provider<WeblabClient> weblabClientProvider) {
    this.metricsReporterProvider = metricsReporterProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.onboardingServiceProvider = onboardingServiceProvider;
    this.zeppelinUserDataServiceProvider = zeppelinUserDataServiceProvider;
    this.weblabClientProvider = weblabClientProvider;
  }

  /**
   * Arguments follow the constructor order: metrics reporter, executor, onboarding service, user
   * data service, WeblabClient. The types are distinct, so a swap would not compile.
   */
  @Override
  public SyncUserDataOperationHandler get() {
    return new SyncUserDataOperationHandler(metricsReporterProvider.get(), executorServiceProvider.get(), onboardingServiceProvider.get(), zeppelinUserDataServiceProvider.get(), weblabClientProvider.get());
  }

  /**
   * Same as calling the constructor. No provider is resolved until get().
   */
  public static Factory<SyncUserDataOperationHandler> create(
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<OnboardingServiceContract> onboardingServiceProvider,
      Provider<ZeppelinUserDataService> zeppelinUserDataServiceProvider,
      Provider<WeblabClient> weblabClientProvider) {
    return new SyncUserDataOperationHandler_Factory(metricsReporterProvider, executorServiceProvider, onboardingServiceProvider, zeppelinUserDataServiceProvider, weblabClientProvider);
  }
}
