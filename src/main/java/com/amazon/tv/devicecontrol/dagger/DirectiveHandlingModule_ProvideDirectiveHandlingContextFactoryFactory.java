/*
 * Builds a DirectiveHandlingContextFactory on demand by resolving seven Providers and passing
 * their values to the static DirectiveHandlingModule.provideDirectiveHandlingContextFactory. The
 * providers cover device info, the mic button tracker, the activity and device managers,
 * preferences storage, global settings and the metrics reporter. Construction only stores the
 * providers. get does all the work and creates a new context factory each time, since nothing is
 * cached here.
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

public final class DirectiveHandlingModule_ProvideDirectiveHandlingContextFactoryFactory implements Factory<DirectiveHandlingContextFactory> {
  /**
   * The field order matches the module method's parameter order, which get follows when passing
   * the resolved values.
   */
  private final Provider<DeviceInfo> fireTvDeviceInfoProvider;

  private final Provider<MicButtonTracker> micButtonTrackerProvider;

  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<GlobalSettings> globalSettingsProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  /**
   * Stores the providers without calling them, so resolution is deferred until the first get.
   */
  public DirectiveHandlingModule_ProvideDirectiveHandlingContextFactoryFactory(Provider<DeviceInfo> fireTvDeviceInfoProvider, Provider<MicButtonTracker> micButtonTrackerProvider, Provider<ActivityManager> activityManagerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<PreferencesStorage> preferencesStorageProvider, Provider<GlobalSettings> globalSettingsProvider, Provider<IMetricsReporter> metricsReporterProvider) {
    this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
    this.micButtonTrackerProvider = micButtonTrackerProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public DirectiveHandlingContextFactory get() {
    // All seven providers are resolved on every call, so any cost or failure in them is paid per
    // request.
    DirectiveHandlingContextFactory provided = DirectiveHandlingModule.provideDirectiveHandlingContextFactory(
        fireTvDeviceInfoProvider.get(), micButtonTrackerProvider.get(), activityManagerProvider.get(), deviceManagerProvider.get(), preferencesStorageProvider.get(), globalSettingsProvider.get(), metricsReporterProvider.get());
    // A null from the module method becomes a NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * A static entry that wraps the constructor and does not validate the providers.
   */
  public static Factory<DirectiveHandlingContextFactory> create(Provider<DeviceInfo> fireTvDeviceInfoProvider, Provider<MicButtonTracker> micButtonTrackerProvider, Provider<ActivityManager> activityManagerProvider, Provider<DeviceManager> deviceManagerProvider, Provider<PreferencesStorage> preferencesStorageProvider, Provider<GlobalSettings> globalSettingsProvider, Provider<IMetricsReporter> metricsReporterProvider) {
    return new DirectiveHandlingModule_ProvideDirectiveHandlingContextFactoryFactory(fireTvDeviceInfoProvider, micButtonTrackerProvider, activityManagerProvider, deviceManagerProvider, preferencesStorageProvider, globalSettingsProvider, metricsReporterProvider);
  }
}
