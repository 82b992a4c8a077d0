/*
 * Supplies a ConnectivityManagerApi by resolving each of its six dependencies from its own
 * Provider and passing them to ConnectivityModule.connectivityManagerApi. It keeps no instance of
 * its own, so each get() asks the module again.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.managers.DeviceManager;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class ConnectivityModule_ConnectivityManagerApiFactory implements Factory<ConnectivityManagerApi> {
  /**
   * Module instance whose connectivityManagerApi method does the actual choice between wrapper and
   * no-op.
   */
  private final ConnectivityModule module;

  /**
   * One provider per parameter of the module method, kept in the same order as that method's
   * parameter list.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public ConnectivityModule_ConnectivityManagerApiFactory(ConnectivityModule module,
      Provider<Context> contextProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fireTvDeviceFeaturesInfoProvider = fireTvDeviceFeaturesInfoProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public ConnectivityManagerApi get() {
    ConnectivityManagerApi connectivityManagerApi = module.connectivityManagerApi(contextProvider.get(), fireTvDeviceFeaturesInfoProvider.get(), deviceManagerProvider.get(), executorServiceProvider.get(), bluetoothManagerProvider.get(), metricsReporterProvider.get());
    // Turns a null result into a NullPointerException carrying this message, so consumers never
    // receive null.
    return Preconditions.checkNotNull(connectivityManagerApi, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, taking the same arguments in the same order.
   */
  public static Factory<ConnectivityManagerApi> create(ConnectivityModule module,
      Provider<Context> contextProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<ExecutorService> executorServiceProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new ConnectivityModule_ConnectivityManagerApiFactory(module, contextProvider, fireTvDeviceFeaturesInfoProvider, deviceManagerProvider, executorServiceProvider, bluetoothManagerProvider, metricsReporterProvider);
  }
}
