/*
 * A Dagger Factory holding one provider for each parameter of
 * FtveModule.provideAlexaDiscoveryEndpointMapper. Each get() resolves all eleven providers, calls
 * the module method with the results and rejects a null return. The fields, the constructor,
 * create and the get() call list the dependencies in the same order as the module method's
 * parameters. A change to that method's signature has to be mirrored in all four places.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.ftvehandler.FtveInputNamesProvider;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.networking.authentication.AuthenticationProvider;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.resources.DeviceControlResources;
import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.devicecontrol.weblab.WeblabClient;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveModule_ProvideAlexaDiscoveryEndpointMapperFactory implements Factory<AlexaDiscoveryEndpointMapper> {
  /**
   * Module instance whose provide method get() invokes; it is not itself a provider.
   */
  private final FtveModule module;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  /**
   * Despite its name, this field is a Provider of AuthenticationProvider, so calling get() on it
   * yields the AuthenticationProvider passed to the module.
   */
  private final Provider<AuthenticationProvider> authenticationProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<UserLocationApi> userLocationApiProvider;

  private final Provider<FireTvDeviceInfo> deviceInfoProvider;

  private final Provider<DeviceControlResources> deviceControlResourcesProvider;

  /**
   * Also a Provider wrapping a type whose name ends in Provider; get() yields the
   * FtveInputNamesProvider itself.
   */
  private final Provider<FtveInputNamesProvider> ftveInputNamesProvider;

  private final Provider<WeblabClient> weblabClientProvider;

  private final Provider<BootCompleteTracker> bootCompleteTrackerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public FtveModule_ProvideAlexaDiscoveryEndpointMapperFactory(FtveModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<AuthenticationProvider> authenticationProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<UserLocationApi> userLocationApiProvider,
      Provider<FireTvDeviceInfo> deviceInfoProvider,
      Provider<DeviceControlResources> deviceControlResourcesProvider,
      Provider<FtveInputNamesProvider> ftveInputNamesProvider,
      Provider<WeblabClient> weblabClientProvider,
      Provider<BootCompleteTracker> bootCompleteTrackerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    // References are stored exactly as given, with no null checks here. A null provider surfaces
    // only when get() calls it.
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.authenticationProvider = authenticationProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.userLocationApiProvider = userLocationApiProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.deviceControlResourcesProvider = deviceControlResourcesProvider;
    this.ftveInputNamesProvider = ftveInputNamesProvider;
    this.weblabClientProvider = weblabClientProvider;
    this.bootCompleteTrackerProvider = bootCompleteTrackerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public AlexaDiscoveryEndpointMapper get() {
    // Arguments are evaluated left to right, so all eleven provider calls finish before the module
    // method runs. An exception from any of them aborts the call before a mapper is built. Each
    // successful call produces a new mapper because the module method uses new.
    AlexaDiscoveryEndpointMapper provided = module.provideAlexaDiscoveryEndpointMapper(deviceManagerProvider.get(), activityManagerProvider.get(), authenticationProvider.get(), preferencesStorageProvider.get(), userLocationApiProvider.get(), deviceInfoProvider.get(), deviceControlResourcesProvider.get(), ftveInputNamesProvider.get(), weblabClientProvider.get(), bootCompleteTrackerProvider.get(), metricsReporterProvider.get());
    // Turns a null from the module method into an immediate NullPointerException with this
    // message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static alternative to the constructor; it takes the same twelve arguments in the same order
   * and returns a new factory each time.
   */
  public static Factory<AlexaDiscoveryEndpointMapper> create(FtveModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<AuthenticationProvider> authenticationProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<UserLocationApi> userLocationApiProvider,
      Provider<FireTvDeviceInfo> deviceInfoProvider,
      Provider<DeviceControlResources> deviceControlResourcesProvider,
      Provider<FtveInputNamesProvider> ftveInputNamesProvider,
      Provider<WeblabClient> weblabClientProvider,
      Provider<BootCompleteTracker> bootCompleteTrackerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new FtveModule_ProvideAlexaDiscoveryEndpointMapperFactory(module, deviceManagerProvider, activityManagerProvider, authenticationProvider, preferencesStorageProvider, userLocationApiProvider, deviceInfoProvider, deviceControlResourcesProvider, ftveInputNamesProvider, weblabClientProvider, bootCompleteTrackerProvider, metricsReporterProvider);
  }
}
