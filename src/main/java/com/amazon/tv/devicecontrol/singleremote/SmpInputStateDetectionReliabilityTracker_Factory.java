/*
 * Builds SmpInputStateDetectionReliabilityTracker instances for Dagger from one Provider per
 * constructor argument. Each get() pulls fresh values in constructor order, except
 * ActivityManager, which is passed as a Lazy wrapper. Because the tracker registers itself with
 * the CEC API and the activity-change notifier when constructed, each get() that creates a new
 * instance also adds a new listener to both.
 */
package com.amazon.tv.devicecontrol.singleremote;

import com.amazon.tv.devicecontrol.hdmicec.HdmiCecApi;
import com.amazon.tv.devicecontrol.managers.ActivityManager;
import com.amazon.tv.devicecontrol.repository.statedetectionreliability.StateDetectionReliabilityRepository;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmpInputStateDetectionReliabilityTracker_Factory implements Factory<SmpInputStateDetectionReliabilityTracker> {
  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  private final Provider<StateDetectionReliabilityRepository> repositoryProvider;

  /**
   * Not called in get(). It is wrapped by DoubleCheck.lazy, so the ActivityManager is resolved
   * only when the tracker first needs its activity list.
   */
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<ActiveActivityChangeNotifier> activeActivityChangeNotifierProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  private final Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  public SmpInputStateDetectionReliabilityTracker_Factory(Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<StateDetectionReliabilityRepository> repositoryProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ActiveActivityChangeNotifier> activeActivityChangeNotifierProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider) {
    this.hdmiCecApiProvider = hdmiCecApiProvider;
    this.repositoryProvider = repositoryProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.activeActivityChangeNotifierProvider = activeActivityChangeNotifierProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.fireTvDeviceFeaturesInfoProvider = fireTvDeviceFeaturesInfoProvider;
  }

  @Override
  public SmpInputStateDetectionReliabilityTracker get() {
    return new SmpInputStateDetectionReliabilityTracker(
        hdmiCecApiProvider.get(),
        repositoryProvider.get(),
        DoubleCheck.lazy(activityManagerProvider),
        activeActivityChangeNotifierProvider.get(),
        metricsReporterProvider.get(),
        fireTvDeviceFeaturesInfoProvider.get());
  }

  /**
   * Only wraps the providers in a new factory and does no caching.
   */
  public static Factory<SmpInputStateDetectionReliabilityTracker> create(
      Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<StateDetectionReliabilityRepository> repositoryProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ActiveActivityChangeNotifier> activeActivityChangeNotifierProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider) {
    return new SmpInputStateDetectionReliabilityTracker_Factory(hdmiCecApiProvider, repositoryProvider, activityManagerProvider, activeActivityChangeNotifierProvider, metricsReporterProvider, fireTvDeviceFeaturesInfoProvider);
  }
}
