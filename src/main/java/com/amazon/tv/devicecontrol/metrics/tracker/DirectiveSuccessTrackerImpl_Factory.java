/*
 * Builds DirectiveSuccessTrackerImpl instances for injection. The factory holds one javax.inject
 * Provider per constructor argument. get() asks each provider for a value and passes the values in
 * the constructor's order. The static create method only wraps the given providers in a new
 * factory and resolves nothing itself.
 */
package com.amazon.tv.devicecontrol.metrics.tracker;

import com.amazon.tv.devicecontrol.dualmode.provider.ISelfAddressTracker;
import com.amazon.tv.devicecontrol.dualmode.util.ICurrentTimeProvider;
import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.managers.HdcpSignalManager;
import com.amazon.tv.devicecontrol.managers.HpdSignalManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectiveSuccessTrackerImpl_Factory implements Factory<DirectiveSuccessTrackerImpl> {
  /**
   * Providers are stored, not resolved, so no dependency is fetched until get() runs.
   */
  private final Provider<HdcpSignalManager> hdcpStateManagerProvider;

  private final Provider<HpdSignalManager> hpdStateManagerProvider;

  private final Provider<ICurrentTimeProvider> currentTimeProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<ISelfAddressTracker> selfAddressTrackerProvider;

  private final Provider<CecMessageRecorder> cecMessageRecorderProvider;

  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  private final Provider<PowerDirectiveSuccessAggregator> metricsAggregatorProvider;

  public DirectiveSuccessTrackerImpl_Factory(Provider<HdcpSignalManager> hdcpStateManagerProvider,
      Provider<HpdSignalManager> hpdStateManagerProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ISelfAddressTracker> selfAddressTrackerProvider,
      Provider<CecMessageRecorder> cecMessageRecorderProvider,
      Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<PowerDirectiveSuccessAggregator> metricsAggregatorProvider) {
    // The constructor only stores the nine providers; their order matches the tracker
    // constructor's parameters, which get() relies on.
    this.hdcpStateManagerProvider = hdcpStateManagerProvider;
    this.hpdStateManagerProvider = hpdStateManagerProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.selfAddressTrackerProvider = selfAddressTrackerProvider;
    this.cecMessageRecorderProvider = cecMessageRecorderProvider;
    this.hdmiCecApiProvider = hdmiCecApiProvider;
    this.metricsAggregatorProvider = metricsAggregatorProvider;
  }

  @Override
  public DirectiveSuccessTrackerImpl get() {
    // Each call builds a new tracker, and each new tracker registers its own HDCP and HPD
    // callbacks and creates its own main-looper handler in its constructor.
    return new DirectiveSuccessTrackerImpl(hdcpStateManagerProvider.get(), hpdStateManagerProvider.get(), currentTimeProvider.get(), metricsReporterProvider.get(), deviceManagerProvider.get(), selfAddressTrackerProvider.get(), cecMessageRecorderProvider.get(), hdmiCecApiProvider.get(), metricsAggregatorProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same providers; nothing is fetched until get().
   */
  public static Factory<DirectiveSuccessTrackerImpl> create(
      Provider<HdcpSignalManager> hdcpStateManagerProvider,
      Provider<HpdSignalManager> hpdStateManagerProvider,
      Provider<ICurrentTimeProvider> currentTimeProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ISelfAddressTracker> selfAddressTrackerProvider,
      Provider<CecMessageRecorder> cecMessageRecorderProvider,
      Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<PowerDirectiveSuccessAggregator> metricsAggregatorProvider) {
    return new DirectiveSuccessTrackerImpl_Factory(hdcpStateManagerProvider, hpdStateManagerProvider, currentTimeProvider, metricsReporterProvider, deviceManagerProvider, selfAddressTrackerProvider, cecMessageRecorderProvider, hdmiCecApiProvider, metricsAggregatorProvider);
  }
}
