/*
 * Dagger factory that assembles TvTweakSettings from seven dependencies, each held behind its own
 * Provider. The constructor and the static create method only store the module and the providers,
 * and no dependency is resolved until get() is called. Each get() then pulls one value from every
 * provider in the parameter order of the module's provideTvTweakSettings and passes them straight
 * through.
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

public final class FtvAudioModule_ProvideTvTweakSettingsFactory implements Factory<TvTweakSettings> {
  /**
   * Module instance whose provideTvTweakSettings does the actual construction; it is called again
   * on every get().
   */
  private final FtvAudioModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<FireTvDeviceFeaturesInfo> featuresInfoProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<BootCompleteTracker> bootCompleteTrackerProvider;

  private final Provider<ResourceAvailabilityTracker> resourceAvailabilityTrackerProvider;

  /**
   * Stores the providers without resolving or checking them, so a null provider surfaces only as a
   * NullPointerException once get() runs.
   */
  public FtvAudioModule_ProvideTvTweakSettingsFactory(FtvAudioModule module,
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
    // The seven provider calls run left to right as Java evaluates arguments, so the Context is
    // obtained first and the ResourceAvailabilityTracker last; a null return from the module is
    // turned into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(module.provideTvTweakSettings(contextProvider.get(), preferencesStorageProvider.get(), deviceInfoProvider.get(), featuresInfoProvider.get(), metricsReporterProvider.get(), bootCompleteTrackerProvider.get(), resourceAvailabilityTrackerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed as
   * Factory<TvTweakSettings>.
   */
  public static Factory<TvTweakSettings> create(FtvAudioModule module,
      Provider<Context> contextProvider, Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<FireTvDeviceFeaturesInfo> featuresInfoProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<BootCompleteTracker> bootCompleteTrackerProvider,
      Provider<ResourceAvailabilityTracker> resourceAvailabilityTrackerProvider) {
    return new FtvAudioModule_ProvideTvTweakSettingsFactory(module, contextProvider, preferencesStorageProvider, deviceInfoProvider, featuresInfoProvider, metricsReporterProvider, bootCompleteTrackerProvider, resourceAvailabilityTrackerProvider);
  }
}
