/*
 * Dagger Factory that turns FtveDirectiveHandlingModule.provideDirectiveHandlingContextFactory
 * into a Provider of DirectiveHandlingContextFactory. It keeps one Provider for each of the seven
 * module parameters. On every get() it resolves them all and hands them over in the module's
 * parameter order, returning an FtveDirectiveHandlingContextFactory typed as the interface.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.csmintegration.DirectiveHandlingContextFactory;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.persitence.PreferencesStorage;
import com.amazon.tv.devicecontrol.remoteblaster.MicButtonTracker;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveDirectiveHandlingModule_ProvideDirectiveHandlingContextFactoryFactory implements Factory<DirectiveHandlingContextFactory> {
  /**
   * Supplies the DeviceInfo the module asks for. Dagger matches by type, so the graph needs a
   * binding for DeviceInfo itself, and a FireTvDeviceInfo binding would not serve.
   */
  private final Provider<DeviceInfo> fireTvDeviceInfoProvider;

  private final Provider<MicButtonTracker> micButtonTrackerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<PreferencesStorage> preferencesProvider;

  private final Provider<GlobalSettings> globalSettingsProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  /**
   * Only stores the seven providers; nothing is resolved until get().
   */
  public FtveDirectiveHandlingModule_ProvideDirectiveHandlingContextFactoryFactory(
      Provider<DeviceInfo> fireTvDeviceInfoProvider,
      Provider<MicButtonTracker> micButtonTrackerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<PreferencesStorage> preferencesProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
    this.micButtonTrackerProvider = micButtonTrackerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  /**
   * Each call resolves all seven providers again and builds a new
   * FtveDirectiveHandlingContextFactory, since the module method constructs one per call and
   * nothing here caches it.
   */
  @Override
  public DirectiveHandlingContextFactory get() {
    DirectiveHandlingContextFactory result = FtveDirectiveHandlingModule.provideDirectiveHandlingContextFactory(fireTvDeviceInfoProvider.get(), micButtonTrackerProvider.get(), activityManagerProvider.get(), deviceManagerProvider.get(), preferencesProvider.get(), globalSettingsProvider.get(), metricsReporterProvider.get());
    // The module always returns a newly constructed object, so this check passes for it. It would
    // throw NullPointerException only if null were returned.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Static entry point the component can use instead of the constructor. It returns the same kind
   * of factory, with the providers in the same order.
   */
  public static Factory<DirectiveHandlingContextFactory> create(
      Provider<DeviceInfo> fireTvDeviceInfoProvider,
      Provider<MicButtonTracker> micButtonTrackerProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<PreferencesStorage> preferencesProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new FtveDirectiveHandlingModule_ProvideDirectiveHandlingContextFactoryFactory(fireTvDeviceInfoProvider, micButtonTrackerProvider, activityManagerProvider, deviceManagerProvider, preferencesProvider, globalSettingsProvider, metricsReporterProvider);
  }
}
