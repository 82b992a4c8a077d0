/*
 * Supplies a ConnectivitySdkInit by resolving the connectivity manager, pair listener, features
 * info and metrics reporter and handing them to ConnectivityModule.connectivitySdkInit. The
 * manager comes from its own provider, so it follows the same feature flag that this module method
 * checks again.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.connectivity.ConnectivityManagerApi;
import com.amazon.tv.devicecontrol.connectivity.ConnectivitySdkInit;
import com.amazon.tv.devicecontrol.remotepair.RemoteDevicePairListenerImpl;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityModule_ConnectivitySdkInitFactory implements Factory<ConnectivitySdkInit> {
  private final ConnectivityModule module;

  /**
   * Source of the manager passed into the initializer; on unsupported devices the module discards
   * it.
   */
  private final Provider<ConnectivityManagerApi> connectivityManagerApiProvider;

  /**
   * Provides the concrete RemoteDevicePairListenerImpl type, the exact parameter type the module
   * method declares.
   */
  private final Provider<RemoteDevicePairListenerImpl> remoteDevicePairListenerImplProvider;

  private final Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public ConnectivityModule_ConnectivitySdkInitFactory(ConnectivityModule module,
      Provider<ConnectivityManagerApi> connectivityManagerApiProvider,
      Provider<RemoteDevicePairListenerImpl> remoteDevicePairListenerImplProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    this.module = module;
    this.connectivityManagerApiProvider = connectivityManagerApiProvider;
    this.remoteDevicePairListenerImplProvider = remoteDevicePairListenerImplProvider;
    this.fireTvDeviceFeaturesInfoProvider = fireTvDeviceFeaturesInfoProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public ConnectivitySdkInit get() {
    ConnectivitySdkInit connectivitySdkInit = module.connectivitySdkInit(connectivityManagerApiProvider.get(), remoteDevicePairListenerImplProvider.get(), fireTvDeviceFeaturesInfoProvider.get(), metricsReporterProvider.get());
    // A null from the module is turned into a NullPointerException here rather than passed on.
    return Preconditions.checkNotNull(connectivitySdkInit, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory with the same arguments, in order, as the constructor.
   */
  public static Factory<ConnectivitySdkInit> create(ConnectivityModule module,
      Provider<ConnectivityManagerApi> connectivityManagerApiProvider,
      Provider<RemoteDevicePairListenerImpl> remoteDevicePairListenerImplProvider,
      Provider<FireTvDeviceFeaturesInfo> fireTvDeviceFeaturesInfoProvider,
      Provider<IMetricsReporter> metricsReporterProvider) {
    return new ConnectivityModule_ConnectivitySdkInitFactory(module, connectivityManagerApiProvider, remoteDevicePairListenerImplProvider, fireTvDeviceFeaturesInfoProvider, metricsReporterProvider);
  }
}
