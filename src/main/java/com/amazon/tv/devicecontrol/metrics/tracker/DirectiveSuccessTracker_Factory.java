/*
 * Supplies Dagger with DirectiveSuccessTracker instances built from nine injected dependencies.
 * The constructor only stores the nine providers and resolves none of them. Each call to get()
 * then asks every provider for a value and passes the nine results, in a fixed positional order,
 * to the DirectiveSuccessTracker constructor. The static create() method is the entry point the
 * object graph uses to obtain a factory without calling the constructor directly.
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

/**
 * Keeps no state other than the providers, so one factory can serve any number of get() calls.
 */
public final class DirectiveSuccessTracker_Factory implements Factory<DirectiveSuccessTracker> {
  private final Provider<HdcpSignalManager> hdcpStateManagerProvider;

  private final Provider<HpdSignalManager> hpdStateManagerProvider;

  private final Provider<ICurrentTimeProvider> currentTimeProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<ISelfAddressTracker> selfAddressTrackerProvider;

  private final Provider<CecMessageRecorder> cecMessageRecorderProvider;

  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  private final Provider<PowerDirectiveSuccessAggregator> metricsAggregatorProvider;

  /**
   * Storing providers rather than instances defers resolution until get(), so a dependency that is
   * not yet available at wiring time is not touched here.
   */
  public DirectiveSuccessTracker_Factory(Provider<HdcpSignalManager> hdcpStateManagerProvider, Provider<HpdSignalManager> hpdStateManagerProvider, Provider<ICurrentTimeProvider> currentTimeProvider, Provider<IMetricsReporter> metricsReporterProvider, Provider<DeviceManager> deviceManagerProvider, Provider<ISelfAddressTracker> selfAddressTrackerProvider, Provider<CecMessageRecorder> cecMessageRecorderProvider, Provider<HdmiCecApi> hdmiCecApiProvider, Provider<PowerDirectiveSuccessAggregator> metricsAggregatorProvider) {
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
  public DirectiveSuccessTracker get() {
    // Builds a new tracker with `new` on every call, and argument order must match the tracker
    // constructor exactly. For example, swapping the HDCP and HPD providers would still compile
    // only if their types matched, which they do not, so order is checked by the types here.
    // Whether the nine dependencies are shared between trackers depends on what each provider
    // returns.
    return new DirectiveSuccessTracker(hdcpStateManagerProvider.get(), hpdStateManagerProvider.get(), currentTimeProvider.get(), metricsReporterProvider.get(), deviceManagerProvider.get(), selfAddressTrackerProvider.get(), cecMessageRecorderProvider.get(), hdmiCecApiProvider.get(), metricsAggregatorProvider.get());
  }

  /**
   * Returns the factory typed as Factory<DirectiveSuccessTracker>, so callers depend only on the
   * interface and not on this concrete class.
   */
  public static Factory<DirectiveSuccessTracker> create(Provider<HdcpSignalManager> hdcpStateManagerProvider, Provider<HpdSignalManager> hpdStateManagerProvider, Provider<ICurrentTimeProvider> currentTimeProvider, Provider<IMetricsReporter> metricsReporterProvider, Provider<DeviceManager> deviceManagerProvider, Provider<ISelfAddressTracker> selfAddressTrackerProvider, Provider<CecMessageRecorder> cecMessageRecorderProvider, Provider<HdmiCecApi> hdmiCecApiProvider, Provider<PowerDirectiveSuccessAggregator> metricsAggregatorProvider) {
    return new DirectiveSuccessTracker_Factory(hdcpStateManagerProvider, hpdStateManagerProvider, currentTimeProvider, metricsReporterProvider, deviceManagerProvider, selfAddressTrackerProvider, cecMessageRecorderProvider, hdmiCecApiProvider, metricsAggregatorProvider);
  }
}
