/*
 * Dagger-style factory holding nine Providers, one per constructor argument of
 * DashReplenishmentRemoteBattery; get resolves them all and builds a new instance, create wraps
 * construction of the factory, and a static helper builds the class from already resolved values.
 */
package com.amazon.tv.devicecontrol.dart;

import com.amazon.tv.devicecontrol.alexa.capability.AlexaCapabilityClient;
import com.amazon.tv.devicecontrol.managers.HomeButtonPressCallbackManager;
import com.amazon.tv.devicecontrol.managers.LocaleChangedCallbackManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dependency Injection generated factory. */
@SuppressWarnings("all")
public final class DashReplenishmentRemoteBattery_Factory implements Factory<DashReplenishmentRemoteBattery> {
  /**
   * Providers are kept unresolved; none of them is called until get runs, so building the factory
   * never triggers creation of its dependencies.
   */
  private final Provider<AlexaCapabilityClient> alexaCapabilityClientProvider;

  private final Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<WeblabClient> weblabClientProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  /**
   * Supplies the job scheduler that the built instance calls once a capability is published or
   * found already stored.
   */
  private final Provider<PeriodicBatteryLevelReportJobScheduler> batteryLevelReportJobSchedulerProvider;

  private final Provider<DeviceControlResources> deviceControlResourcesProvider;

  private final Provider<LocaleChangedCallbackManager> localeChangedCallbackManagerProvider;

  private final Provider<DartFeatureSupportController> dartFeatureSupportControllerProvider;

  /**
   * Argument order matches the class constructor, and each Provider is stored without checks, so a
   * null Provider only fails with NullPointerException when get calls it.
   */
  public DashReplenishmentRemoteBattery_Factory(
      Provider<AlexaCapabilityClient> alexaCapabilityClientProvider,
      Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<WeblabClient> weblabClientProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<PeriodicBatteryLevelReportJobScheduler> batteryLevelReportJobSchedulerProvider,
      Provider<DeviceControlResources> deviceControlResourcesProvider,
      Provider<LocaleChangedCallbackManager> localeChangedCallbackManagerProvider,
      Provider<DartFeatureSupportController> dartFeatureSupportControllerProvider) {
    this.alexaCapabilityClientProvider = alexaCapabilityClientProvider;
    this.homeButtonPressCallbackManagerProvider = homeButtonPressCallbackManagerProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.weblabClientProvider = weblabClientProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.batteryLevelReportJobSchedulerProvider = batteryLevelReportJobSchedulerProvider;
    this.deviceControlResourcesProvider = deviceControlResourcesProvider;
    this.localeChangedCallbackManagerProvider = localeChangedCallbackManagerProvider;
    this.dartFeatureSupportControllerProvider = dartFeatureSupportControllerProvider;
  }

  /**
   * Calls each Provider's get once, in constructor order, and passes the results straight through;
   * a new DashReplenishmentRemoteBattery results every time, each with its own enable guard, so
   * the run-once behaviour of enable holds per instance, not per factory.
   */
  @Override
  public DashReplenishmentRemoteBattery get() {
    return new DashReplenishmentRemoteBattery(
        alexaCapabilityClientProvider.get(), homeButtonPressCallbackManagerProvider.get(), preferencesStorageProvider.get(), weblabClientProvider.get(), metricsReporterProvider.get(), batteryLevelReportJobSchedulerProvider.get(), deviceControlResourcesProvider.get(), localeChangedCallbackManagerProvider.get(), dartFeatureSupportControllerProvider.get());
  }

  /**
   * Same as the public constructor, but typed as the Factory interface for callers that only need
   * get.
   */
  public static Factory<DashReplenishmentRemoteBattery> create(
      Provider<AlexaCapabilityClient> alexaCapabilityClientProvider,
      Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<WeblabClient> weblabClientProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<PeriodicBatteryLevelReportJobScheduler> batteryLevelReportJobSchedulerProvider,
      Provider<DeviceControlResources> deviceControlResourcesProvider,
      Provider<LocaleChangedCallbackManager> localeChangedCallbackManagerProvider,
      Provider<DartFeatureSupportController> dartFeatureSupportControllerProvider) {
    // No Provider is resolved here; the returned factory defers all resolution to get.
    return new DashReplenishmentRemoteBattery_Factory(alexaCapabilityClientProvider, homeButtonPressCallbackManagerProvider, preferencesStorageProvider, weblabClientProvider, metricsReporterProvider, batteryLevelReportJobSchedulerProvider, deviceControlResourcesProvider, localeChangedCallbackManagerProvider, dartFeatureSupportControllerProvider);
  }

  /** Proxies {@link DashReplenishmentRemoteBattery#DashReplenishmentRemoteBattery} */
  public static DashReplenishmentRemoteBattery newDashReplenishmentRemoteBattery(
      AlexaCapabilityClient alexaCapabilityClient,
      HomeButtonPressCallbackManager homeButtonPressCallbackManager,
      PreferencesStorage preferencesStorage, WeblabClient weblabClient,
      IMetricsReporter metricsReporter,
      PeriodicBatteryLevelReportJobScheduler batteryLevelReportJobScheduler,
      DeviceControlResources deviceControlResources,
      LocaleChangedCallbackManager localeChangedCallbackManager,
      Object dartFeatureSupportController) {
    // The support controller arrives as Object and is cast; anything that is not a
    // DartFeatureSupportController throws ClassCastException here, while null passes the cast
    // unchanged.
    return new DashReplenishmentRemoteBattery(alexaCapabilityClient, homeButtonPressCallbackManager, preferencesStorage, weblabClient, metricsReporter, batteryLevelReportJobScheduler, deviceControlResources, localeChangedCallbackManager, (DartFeatureSupportController) dartFeatureSupportController);
  }
}
