/*
 * Dagger factory that builds PatchForVersion3 from five providers: preferences,
 * DataStoreRepository, DeviceManager, AlexaDiscoveryEndpointMapper and the metrics reporter. Each
 * get() call reads all five and passes them to the PatchForVersion3 constructor in that order, so
 * each call yields a new patch. The constructor must therefore accept those types in that
 * sequence. create only wraps the providers. The factory has no static method for building the
 * patch from values that are already resolved.
 */
package com.amazon.tv.devicecontrol.patch;

import android.content.SharedPreferences;

import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.persitence.DataStoreRepository;
import com.amazon.tv.devicecontrol.userdata.AlexaDiscoveryEndpointMapper;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatchForVersion3_Factory implements Factory<PatchForVersion3> {
  /**
   * This provider supplies the preferences store that is passed first to the PatchForVersion3
   * constructor.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public PatchForVersion3_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.alexaDiscoveryEndpointMapperProvider = alexaDiscoveryEndpointMapperProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public PatchForVersion3 get() {
    // The arguments are passed in provider order: preferences, data store repository, device
    // manager, endpoint mapper, and the metrics reporter last.
    return new PatchForVersion3(
        sharedPreferencesProvider.get(),
        dataStoreRepositoryProvider.get(),
        deviceManagerProvider.get(),
        alexaDiscoveryEndpointMapperProvider.get(),
        metricsReporterProvider.get());
  }

  /**
   * Storing the providers resolves nothing. Each provider is read on every later get() call.
   */
  public static Factory<PatchForVersion3> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DataStoreRepository> dataStoreRepositoryProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AlexaDiscoveryEndpointMapper> alexaDiscoveryEndpointMapperProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new PatchForVersion3_Factory(
        sharedPreferencesProvider,
        dataStoreRepositoryProvider,
        deviceManagerProvider,
        alexaDiscoveryEndpointMapperProvider,
        metricsReporterProvider);
  }
}
