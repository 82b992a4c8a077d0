/*
 * Dagger factory for FtvAudioActivityManagerConfigurator. It keeps one Provider for each of the
 * eight constructor arguments and resolves none of them until get is called. Each call to get asks
 * every provider for a value and builds a new configurator from those values. The static create
 * method builds the same factory but returns it through the Factory interface type.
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

public final class FtvAudioActivityManagerConfigurator_Factory
    implements Factory<FtvAudioActivityManagerConfigurator> {
  /**
   * Each field stores one provider and is passed, unchanged, to the matching constructor parameter
   * in get.
   */
  private final Provider<HdmiDeviceInfoMapper> hdmiDeviceInfoMapperProvider;

  private final Provider<CapabilityTracker> capabilityTrackerProvider;

  private final Provider<CecDeviceMonitor> cecDeviceMonitorProvider;

  private final Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<GlobalSettings> globalSettingsProvider;

  /**
   * Supplies the ICurrentTimeProvider argument; unlike the other fields, its name has no Provider
   * suffix.
   */
  private final Provider<ICurrentTimeProvider> currentTimeProvider;

  private final Provider<FtveInputManager> ftveInputManagerProvider;

  /**
   * Only stores the providers; nothing is resolved at construction time.
   */
  public FtvAudioActivityManagerConfigurator_Factory(
      Provider<HdmiDeviceInfoMapper> hdmiDeviceInfoMapperProvider,
      Provider<CapabilityTracker> capabilityTrackerProvider,
      Provider<CecDeviceMonitor> cecDeviceMonitorProvider,
      Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider,
      Provider<FtveInputManager> ftveInputManagerProvider) {
    this.hdmiDeviceInfoMapperProvider = hdmiDeviceInfoMapperProvider;
    this.capabilityTrackerProvider = capabilityTrackerProvider;
    this.cecDeviceMonitorProvider = cecDeviceMonitorProvider;
    this.homeButtonPressCallbackManagerProvider = homeButtonPressCallbackManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.ftveInputManagerProvider = ftveInputManagerProvider;
  }

  @Override
  public FtvAudioActivityManagerConfigurator get() {
    // The arguments must stay in the constructor's parameter order; whether repeated get calls
    // share dependency instances depends entirely on the providers passed in.
    return new FtvAudioActivityManagerConfigurator(
        hdmiDeviceInfoMapperProvider.get(),
        capabilityTrackerProvider.get(),
        cecDeviceMonitorProvider.get(),
        homeButtonPressCallbackManagerProvider.get(),
        metricsReporterProvider.get(),
        globalSettingsProvider.get(),
        currentTimeProvider.get(),
        ftveInputManagerProvider.get());
  }

  /**
   * Same as calling the constructor, with the result typed as Factory.
   */
  public static Factory<FtvAudioActivityManagerConfigurator> create(
      Provider<HdmiDeviceInfoMapper> hdmiDeviceInfoMapperProvider,
      Provider<CapabilityTracker> capabilityTrackerProvider,
      Provider<CecDeviceMonitor> cecDeviceMonitorProvider,
      Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<GlobalSettings> globalSettingsProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider,
      Provider<FtveInputManager> ftveInputManagerProvider) {
    return new FtvAudioActivityManagerConfigurator_Factory(
        hdmiDeviceInfoMapperProvider,
        capabilityTrackerProvider,
        cecDeviceMonitorProvider,
        homeButtonPressCallbackManagerProvider,
        metricsReporterProvider,
        globalSettingsProvider,
        currentTimeProvider,
        ftveInputManagerProvider);
  }
}
