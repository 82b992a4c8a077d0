/*
 * Supplies ConnectivityManagerWrapper instances for Dagger dependency injection. The factory keeps
 * one Provider for each constructor argument. On each get call it pulls a value from every
 * provider and passes them to the wrapper's constructor in a fixed order. Nothing is cached here,
 * so each get builds a new wrapper. Whether the arguments themselves are shared depends on how
 * their providers are bound.
 */
package com.amazon.tv.devicecontrol.connectivity;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class ConnectivityManagerWrapper_Factory implements Factory<ConnectivityManagerWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<BluetoothManager> btManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public ConnectivityManagerWrapper_Factory(Provider<Context> contextProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<BluetoothManager> btManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.contextProvider = contextProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.btManagerProvider = btManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public ConnectivityManagerWrapper get() {
    // Provider order must match the wrapper constructor's parameter order: context, device
    // manager, executor, Bluetooth manager, metrics reporter.
    return new ConnectivityManagerWrapper(contextProvider.get(), deviceManagerProvider.get(), executorServiceProvider.get(), btManagerProvider.get(), metricsReporterProvider.get());
  }

  /**
   * Static entry point that only wraps the five providers; none of them is called until get runs.
   */
  public static Factory<ConnectivityManagerWrapper> create(Provider<Context> contextProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<BluetoothManager> btManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new ConnectivityManagerWrapper_Factory(contextProvider, deviceManagerProvider, executorServiceProvider, btManagerProvider, metricsReporterProvider);
  }
}
