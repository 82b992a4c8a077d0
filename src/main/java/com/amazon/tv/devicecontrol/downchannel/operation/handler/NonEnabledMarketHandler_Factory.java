/*
 * Supplies NonEnabledMarketHandler instances from providers for the metrics reporter, device info
 * and user location API. The providers are held as given and only asked for values when get runs.
 */
package com.amazon.tv.devicecontrol.downchannel.operation.handler;

import com.amazon.tv.devicecontrol.useraccount.UserLocationApi;
import com.amazon.tv.devicecontrol.util.FireTvDeviceInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NonEnabledMarketHandler_Factory implements Factory<NonEnabledMarketHandler> {
  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider;

  private final Provider<UserLocationApi> userLocationApiProvider;

  public NonEnabledMarketHandler_Factory(Provider<IMetricsReporter> metricsReporterProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<UserLocationApi> userLocationApiProvider) {
    this.metricsReporterProvider = metricsReporterProvider;
    this.fireTvDeviceInfoProvider = fireTvDeviceInfoProvider;
    this.userLocationApiProvider = userLocationApiProvider;
  }

  @Override
  public NonEnabledMarketHandler get() {
    // Each call constructs a new handler from newly requested dependencies, passed in the order
    // the handler's constructor declares them.
    return new NonEnabledMarketHandler(metricsReporterProvider.get(), fireTvDeviceInfoProvider.get(), userLocationApiProvider.get());
  }

  /**
   * Static wrapper over the constructor that returns the factory through its Factory interface
   * type.
   */
  public static Factory<NonEnabledMarketHandler> create(
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<FireTvDeviceInfo> fireTvDeviceInfoProvider,
      Provider<UserLocationApi> userLocationApiProvider) {
    return new NonEnabledMarketHandler_Factory(metricsReporterProvider, fireTvDeviceInfoProvider, userLocationApiProvider);
  }
}
