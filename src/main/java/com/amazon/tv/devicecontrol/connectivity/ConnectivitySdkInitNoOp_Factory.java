/*
 * Dagger factory for ConnectivitySdkInitNoOp: it keeps the reporter provider and, on every get,
 * asks it for a reporter and constructs a new instance.
 */
package com.amazon.tv.devicecontrol.connectivity;

import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivitySdkInitNoOp_Factory implements Factory<ConnectivitySdkInitNoOp> {
  private final Provider<IMetricsReporter> reporterProvider;

  public ConnectivitySdkInitNoOp_Factory(Provider<IMetricsReporter> reporterProvider) {
    this.reporterProvider = reporterProvider;
  }

  @Override
  public ConnectivitySdkInitNoOp get() {
    return new ConnectivitySdkInitNoOp(reporterProvider.get());
  }

  /**
   * Only stores the provider; no reporter is requested until get is called.
   */
  public static Factory<ConnectivitySdkInitNoOp> create(
      Provider<IMetricsReporter> reporterProvider) {
    return new ConnectivitySdkInitNoOp_Factory(reporterProvider);
  }
}
