/*
 * Supplies a CecDataStore by calling the held module's provideCecDataStore with an ObjectStorage,
 * an ICurrentTimeProvider and an IMetricsReporter taken from three providers. The module and
 * providers are stored at construction, and nothing is resolved until get(). Every get() call
 * resolves the three dependencies again, in that order, and a null result ends in a
 * NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.persitence.ObjectStorage;
import com.amazon.tv.devicecontrol.zts.storage.CecDataStore;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceControlModule_ProvideCecDataStoreFactory implements Factory<CecDataStore> {
  private final DeviceControlModule module;

  private final Provider<ObjectStorage> objectStorageProvider;

  /**
   * Despite its name, this field is the javax Provider of an ICurrentTimeProvider, so calling
   * get() on it returns that time source rather than a time value.
   */
  private final Provider<ICurrentTimeProvider> currentTimeProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public DeviceControlModule_ProvideCecDataStoreFactory(DeviceControlModule module,
      Provider<ObjectStorage> objectStorageProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.module = module;
    this.objectStorageProvider = objectStorageProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public CecDataStore get() {
    CecDataStore instance = module.provideCecDataStore(objectStorageProvider.get(), currentTimeProvider.get(), metricsReporterProvider.get());
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CecDataStore> create(DeviceControlModule module,
      Provider<ObjectStorage> objectStorageProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new DeviceControlModule_ProvideCecDataStoreFactory(module, objectStorageProvider, currentTimeProvider, metricsReporterProvider);
  }
}
