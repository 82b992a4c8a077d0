/*
 * Supplies a RemoteBatteryLevelTracker by resolving the battery level store, connectivity manager,
 * scheduled executor and metrics reporter from their providers and passing them to
 * DashReplenishmentModule.provideRemoteBatteryLevelTracker. The store provider reaches
 * DashReplenishmentModule_ProvideRemoteBatteryLevelStoreFactory or an equivalent binding.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.dart.RemoteBatteryLevelStore;
import com.amazon.tv.devicecontrol.dart.RemoteBatteryLevelTracker;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class DashReplenishmentModule_ProvideRemoteBatteryLevelTrackerFactory implements Factory<RemoteBatteryLevelTracker> {
  private final DashReplenishmentModule module;

  /**
   * Store the tracker reads and writes battery levels through, obtained fresh on each get().
   */
  private final Provider<RemoteBatteryLevelStore> remoteBatteryLevelStoreProvider;

  /**
   * Same ConnectivityManagerApi type the connectivity module chooses, so the tracker may receive
   * the no-op manager on unsupported devices.
   */
  private final Provider<ConnectivityManagerApi> connectivityManagerApiProvider;

  /**
   * A ScheduledExecutorService rather than a plain ExecutorService, matching the tracker's
   * constructor.
   */
  private final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public DashReplenishmentModule_ProvideRemoteBatteryLevelTrackerFactory(
      DashReplenishmentModule module,
      Provider<RemoteBatteryLevelStore> remoteBatteryLevelStoreProvider,
      Provider<ConnectivityManagerApi> connectivityManagerApiProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.module = module;
    this.remoteBatteryLevelStoreProvider = remoteBatteryLevelStoreProvider;
    this.connectivityManagerApiProvider = connectivityManagerApiProvider;
    this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public RemoteBatteryLevelTracker get() {
    RemoteBatteryLevelTracker remoteBatteryLevelTracker = module.provideRemoteBatteryLevelTracker(remoteBatteryLevelStoreProvider.get(), connectivityManagerApiProvider.get(), scheduledExecutorServiceProvider.get(), metricsReporterProvider.get());
    // A null tracker would fail here with a NullPointerException, although the module always
    // constructs one.
    return Preconditions.checkNotNull(remoteBatteryLevelTracker, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path taking the module and the four providers in constructor order.
   */
  public static Factory<RemoteBatteryLevelTracker> create(DashReplenishmentModule module,
      Provider<RemoteBatteryLevelStore> remoteBatteryLevelStoreProvider,
      Provider<ConnectivityManagerApi> connectivityManagerApiProvider,
      Provider<ScheduledExecutorService> scheduledExecutorServiceProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new DashReplenishmentModule_ProvideRemoteBatteryLevelTrackerFactory(module, remoteBatteryLevelStoreProvider, connectivityManagerApiProvider, scheduledExecutorServiceProvider, metricsReporterProvider);
  }
}
