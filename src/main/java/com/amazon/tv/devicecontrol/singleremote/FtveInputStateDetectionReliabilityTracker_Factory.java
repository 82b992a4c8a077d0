/*
 * Dagger factory for FtveInputStateDetectionReliabilityTracker: create and the constructor store
 * six providers. get() resolves five of them and wraps the ActivityManager provider in
 * DoubleCheck.lazy before calling the tracker constructor. Nothing is cached between calls, so
 * each get() yields a new tracker.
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

/**
 * Dagger factory. Each get() builds a new tracker, which registers its listeners as it is built.
 */
public final class FtveInputStateDetectionReliabilityTracker_Factory implements Factory<FtveInputStateDetectionReliabilityTracker> {
  private final Provider<HdmiCecApi> hdmiCecApiProvider;

  private final Provider<StateDetectionReliabilityRepository> repositoryProvider;

  /**
   * Only ever wrapped by DoubleCheck.lazy in get() and never called directly, so the
   * ActivityManager is not created while the tracker is built.
   */
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<ActiveActivityChangeNotifier> activeActivityChangeNotifierProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  /**
   * Resolved on each get() and handed to the tracker, which passes it on to its superclass.
   */
  private final Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public FtveInputStateDetectionReliabilityTracker_Factory(
      Provider<HdmiCecApi> hdmiCecApiProvider,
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
  public FtveInputStateDetectionReliabilityTracker get() {
    // Arguments follow the tracker constructor's order: CEC API, repository, lazy ActivityManager,
    // notifier, metrics reporter, device features info. A new Lazy is made per call, so each
    // tracker caches the ActivityManager it first fetches on its own.
    return new FtveInputStateDetectionReliabilityTracker(
        hdmiCecApiProvider.get(),
        repositoryProvider.get(),
        DoubleCheck.lazy(activityManagerProvider),
        activeActivityChangeNotifierProvider.get(),
        metricsReporterProvider.get(),
        fireTvDeviceFeaturesInfoProvider.get());
  }

  /**
   * Same as the public constructor; returns the Factory interface so callers need not name this
   * class.
   */
  public static Factory<FtveInputStateDetectionReliabilityTracker> create(
      Provider<HdmiCecApi> hdmiCecApiProvider,
      Provider<StateDetectionReliabilityRepository> repositoryProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<ActiveActivityChangeNotifier> activeActivityChangeNotifierProvider,
      Provider<IMetricsReporter> metricsReporterProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider) {
    return new FtveInputStateDetectionReliabilityTracker_Factory(hdmiCecApiProvider, repositoryProvider, activityManagerProvider,
        activeActivityChangeNotifierProvider, metricsReporterProvider, fireTvDeviceFeaturesInfoProvider);
  }
}
