/*
 * Supplies an InputPreferenceManager by resolving three dependencies through their providers and
 * passing them to the static FosModule.provideInputPreferenceManager method. The factory keeps
 * only the three providers and stores no result. Each get() therefore resolves the providers again
 * and calls the module method again. A null result is rejected before it reaches the caller.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.fos.InputPreferenceManager;
import com.amazon.tv.devicecontrol.util.FireTvDeviceFeaturesInfo;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FosModule_ProvideInputPreferenceManagerFactory
    implements Factory<InputPreferenceManager> {
  private final Provider<FireTvDeviceFeaturesInfo> featuresInfoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IMetricsReporter> metricsReporterProvider;

  public FosModule_ProvideInputPreferenceManagerFactory(
          Provider<FireTvDeviceFeaturesInfo> featuresInfoProvider, Provider<Context> contextProvider, Provider<IMetricsReporter> metricsReporterProvider) {
    this.featuresInfoProvider = featuresInfoProvider;
    this.contextProvider = contextProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public InputPreferenceManager get() {
    // Java evaluates arguments left to right, so the features info is resolved first, then the
    // context, then the metrics reporter.
    InputPreferenceManager provided = FosModule.provideInputPreferenceManager(
            featuresInfoProvider.get(), contextProvider.get(), metricsReporterProvider.get());
    // If the module method returns null, this throws NullPointerException with the message below.
    Preconditions.checkNotNull(provided,
        "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<InputPreferenceManager> create(
          Provider<FireTvDeviceFeaturesInfo> featuresInfoProvider, Provider<Context> contextProvider, Provider<IMetricsReporter> metricsReporterProvider) {
    return new FosModule_ProvideInputPreferenceManagerFactory(
            featuresInfoProvider, contextProvider, metricsReporterProvider);
  }
}
