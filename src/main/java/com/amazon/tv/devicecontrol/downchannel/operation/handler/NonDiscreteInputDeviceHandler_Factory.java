/*
 * Supplies NonDiscreteInputDeviceHandler instances by reading a DeviceManager and a metrics
 * reporter from its providers. The providers are kept unresolved until get runs, and create is a
 * static wrapper over the constructor.
 */
package com.amazon.tv.devicecontrol.downchannel.operation.handler;

import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NonDiscreteInputDeviceHandler_Factory implements Factory<NonDiscreteInputDeviceHandler> {
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public NonDiscreteInputDeviceHandler_Factory(Provider<DeviceManager> deviceManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public NonDiscreteInputDeviceHandler get() {
    // A new handler is built per call; since it queries the device list on every check, no device
    // state is captured at construction.
    return new NonDiscreteInputDeviceHandler(deviceManagerProvider.get(), metricsReporterProvider.get());
  }

  public static Factory<NonDiscreteInputDeviceHandler> create(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new NonDiscreteInputDeviceHandler_Factory(deviceManagerProvider, metricsReporterProvider);
  }
}
