/*
 * Dagger factory for FtveActivityManagerConfigurator. It keeps one Provider for each constructor
 * dependency and builds a new configurator on every call to get. All providers are resolved
 * eagerly except RemoteBlasterSync, which is wrapped in DoubleCheck.lazy so that it is not created
 * until the configurator first asks for it.
 */
package com.amazon.tv.devicecontrol.managers;

import com.amazon.tv.devicecontrol.commons.android.AndroidFactory;
import com.amazon.tv.devicecontrol.remoteblaster.RemoteBlasterSync;
import com.amazon.tv.devicecontrol.util.DeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtveActivityManagerConfigurator_Factory
    implements Factory<FtveActivityManagerConfigurator> {
  private final Provider<FtveInputManager> ftveInputManagerProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<AndroidFactory> androidFactoryProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  /**
   * Passed to the configurator only as a Lazy, never resolved directly by this factory.
   */
  private final Provider<RemoteBlasterSync> remoteBlasterSyncProvider;

  public FtveActivityManagerConfigurator_Factory(
      Provider<FtveInputManager> ftveInputManagerProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AndroidFactory> androidFactoryProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<RemoteBlasterSync> remoteBlasterSyncProvider) {
    this.ftveInputManagerProvider = ftveInputManagerProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.androidFactoryProvider = androidFactoryProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.remoteBlasterSyncProvider = remoteBlasterSyncProvider;
  }

  @Override
  public FtveActivityManagerConfigurator get() {
    // Each get resolves four providers right away; the DoubleCheck.lazy wrapper calls its provider
    // on the first Lazy.get and returns that same instance afterwards.
    return new FtveActivityManagerConfigurator(
        ftveInputManagerProvider.get(),
        deviceInfoProvider.get(),
        androidFactoryProvider.get(),
        metricsReporterProvider.get(),
        DoubleCheck.lazy(remoteBlasterSyncProvider));
  }

  /**
   * Same as calling the constructor, with the result typed as Factory.
   */
  public static Factory<FtveActivityManagerConfigurator> create(
      Provider<FtveInputManager> ftveInputManagerProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AndroidFactory> androidFactoryProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<RemoteBlasterSync> remoteBlasterSyncProvider) {
    return new FtveActivityManagerConfigurator_Factory(
        ftveInputManagerProvider,
        deviceInfoProvider,
        androidFactoryProvider,
        metricsReporterProvider,
        remoteBlasterSyncProvider);
  }
}
