/*
 * Builds a TvTweakSettings on demand for the dependency graph by pulling one value from each of
 * seven injected providers and passing them, in a fixed order, to the module's
 * provideTvTweakSettings method. The static create method and the constructor only store the
 * module and the providers, so no dependency is resolved until get is called. get does no caching:
 * each call asks every provider again and invokes the module method again. Whether instances are
 * shared therefore depends on how those providers were bound.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.managers.BootCompleteTracker;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.repository.crash.ResourceAvailabilityTracker;
import com.amazon.tv.devicecontrol.settings.TvTweakSettings;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveModule_ProvideTvTweakSettingsFactory implements Factory<TvTweakSettings> {
  /**
   * Module instance whose provideTvTweakSettings builds the result; it is an instance method, not
   * a static one, so the module itself must be held.
   */
  private final FtveModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<FireTvDeviceFeaturesInfo> featuresInfoProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<BootCompleteTracker> bootCompleteTrackerProvider;

  private final Provider<ResourceAvailabilityTracker> resourceAvailabilityTrackerProvider;

  /**
   * Stores the providers without calling them, so building the factory never triggers construction
   * of any dependency.
   */
  public FtveModule_ProvideTvTweakSettingsFactory(FtveModule module,
      Provider<Context> contextProvider, Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<FireTvDeviceFeaturesInfo> featuresInfoProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<BootCompleteTracker> bootCompleteTrackerProvider,
      Provider<ResourceAvailabilityTracker> resourceAvailabilityTrackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.featuresInfoProvider = featuresInfoProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.bootCompleteTrackerProvider = bootCompleteTrackerProvider;
    this.resourceAvailabilityTrackerProvider = resourceAvailabilityTrackerProvider;
  }

  @Override
  public TvTweakSettings get() {
    // Arguments are resolved left to right in the order provideTvTweakSettings declares them; a
    // null result makes checkNotNull throw a NullPointerException carrying the message below
    // instead of handing null to consumers.
    return Preconditions.checkNotNull(
        module.provideTvTweakSettings(
            contextProvider.get(),
            preferencesStorageProvider.get(),
            deviceInfoProvider.get(),
            featuresInfoProvider.get(),
            metricsReporterProvider.get(),
            bootCompleteTrackerProvider.get(),
            resourceAvailabilityTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor, so callers can build the factory without naming the class's
   * constructor.
   */
  public static Factory<TvTweakSettings> create(FtveModule module,
      Provider<Context> contextProvider, Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<FireTvDeviceFeaturesInfo> featuresInfoProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<BootCompleteTracker> bootCompleteTrackerProvider,
      Provider<ResourceAvailabilityTracker> resourceAvailabilityTrackerProvider) {
    return new FtveModule_ProvideTvTweakSettingsFactory(module, contextProvider,
        preferencesStorageProvider, deviceInfoProvider, featuresInfoProvider, metricsReporterProvider,
        bootCompleteTrackerProvider, resourceAvailabilityTrackerProvider);
  }
}
