/*
 * Dagger factory that builds a RemoteBatteryLevelTracker from four providers, one for each
 * constructor argument. Every get() call asks each provider for a value and constructs a new
 * tracker. Whether those arguments are shared instances depends on the providers themselves.
 * create is a static shortcut that wraps the same four providers in a new factory.
 */
package com.amazon.tv.devicecontrol.dart;

import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class RemoteBatteryLevelTracker_Factory implements Factory<RemoteBatteryLevelTracker> {
  private final Provider<RemoteBatteryLevelStore> remoteBatteryLevelStoreProvider;

  private final Provider<ConnectivityManagerApi> connectivityManagerApiProvider;

  private final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public RemoteBatteryLevelTracker_Factory(
      Provider<RemoteBatteryLevelStore> remoteBatteryLevelStoreProvider,
      Provider<ConnectivityManagerApi> connectivityManagerApiProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.remoteBatteryLevelStoreProvider = remoteBatteryLevelStoreProvider;
    this.connectivityManagerApiProvider = connectivityManagerApiProvider;
    this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public RemoteBatteryLevelTracker get() {
    // Arguments are passed in the constructor's order: store, connectivity API, executor, then
    // metrics reporter. Reordering either side would mismatch them.
    return new RemoteBatteryLevelTracker(remoteBatteryLevelStoreProvider.get(), connectivityManagerApiProvider.get(), scheduledExecutorServiceProvider.get(), metricsReporterProvider.get());
  }

  public static Factory<RemoteBatteryLevelTracker> create(
      Provider<RemoteBatteryLevelStore> remoteBatteryLevelStoreProvider,
      Provider<ConnectivityManagerApi> connectivityManagerApiProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    // Each call returns a new factory. Nothing is cached here, unlike a holder-based factory.
    return new RemoteBatteryLevelTracker_Factory(remoteBatteryLevelStoreProvider, connectivityManagerApiProvider, scheduledExecutorServiceProvider, metricsReporterProvider);
  }
}
