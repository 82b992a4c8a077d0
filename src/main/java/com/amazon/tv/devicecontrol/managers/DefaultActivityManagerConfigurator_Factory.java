/*
 * Builds DefaultActivityManagerConfigurator instances for Dagger from seven providers, one per
 * constructor argument. The providers are stored at construction. Each get call asks every
 * provider for a value and passes the values in constructor order, so each call makes a new
 * configurator. The static create method wraps the constructor and returns the result typed as
 * Factory.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.csmintegration.capability.CapabilityTracker;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.hdmicec.CecDeviceMonitor;
import com.amazon.tv.devicecontrol.hdmicec.HdmiDeviceInfoMapper;
import com.amazon.tv.devicecontrol.settings.GlobalSettings;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory; get is called wherever a configurator is to be supplied.
 */
public final class DefaultActivityManagerConfigurator_Factory implements Factory<DefaultActivityManagerConfigurator> {
  private final Provider<HdmiDeviceInfoMapper> hdmiDeviceInfoMapperProvider;

  private final Provider<CapabilityTracker> capabilityTrackerProvider;

  private final Provider<CecDeviceMonitor> cecDeviceMonitorProvider;

  private final Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<GlobalSettings> globalSettingsProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, yet it too holds a provider.
   */
  private final Provider<ICurrentTimeProvider> currentTimeProvider;

  public DefaultActivityManagerConfigurator_Factory(
      Provider<HdmiDeviceInfoMapper> hdmiDeviceInfoMapperProvider,
      Provider<CapabilityTracker> capabilityTrackerProvider,
      Provider<CecDeviceMonitor> cecDeviceMonitorProvider,
      Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider) {
    this.hdmiDeviceInfoMapperProvider = hdmiDeviceInfoMapperProvider;
    this.capabilityTrackerProvider = capabilityTrackerProvider;
    this.cecDeviceMonitorProvider = cecDeviceMonitorProvider;
    this.homeButtonPressCallbackManagerProvider = homeButtonPressCallbackManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  @Override
  public DefaultActivityManagerConfigurator get() {
    // The seven parameter types all differ, so passing the provider values in the wrong order
    // would fail to compile.
    return new DefaultActivityManagerConfigurator(
        hdmiDeviceInfoMapperProvider.get(), 
        capabilityTrackerProvider.get(), 
        cecDeviceMonitorProvider.get(), 
        homeButtonPressCallbackManagerProvider.get(), 
        metricsReporterProvider.get(), 
        globalSettingsProvider.get(), 
        currentTimeProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and exposes the result only as a
   * Factory.
   */
  public static Factory<DefaultActivityManagerConfigurator> create(
      Provider<HdmiDeviceInfoMapper> hdmiDeviceInfoMapperProvider,
      Provider<CapabilityTracker> capabilityTrackerProvider,
      Provider<CecDeviceMonitor> cecDeviceMonitorProvider,
      Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider) {
    return new DefaultActivityManagerConfigurator_Factory(hdmiDeviceInfoMapperProvider, capabilityTrackerProvider, cecDeviceMonitorProvider, homeButtonPressCallbackManagerProvider, metricsReporterProvider, globalSettingsProvider, currentTimeProvider);
  }
}
