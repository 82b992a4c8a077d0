/*
 * Builds HomeButtonPressedZtsTrigger objects for the dependency injection graph from two
 * providers, one for the home-button callback manager and one for the metrics reporter.
 */
package com.amazon.tv.devicecontrol.zts.trigger;

import com.amazon.tv.devicecontrol.managers.HomeButtonPressCallbackManager;
import com.amazon.tv.oz.metrics.IMetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeButtonPressedZtsTrigger_Factory implements Factory<HomeButtonPressedZtsTrigger> {
    private final Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider;

    private final Provider<IMetricsReporter> metricsReporterProvider;

    public HomeButtonPressedZtsTrigger_Factory(
            Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider,
            Provider<IMetricsReporter> metricsReporterProvider) {
        this.homeButtonPressCallbackManagerProvider = homeButtonPressCallbackManagerProvider;
        this.metricsReporterProvider = metricsReporterProvider;
    }

    @Override
    public HomeButtonPressedZtsTrigger get() {
        // Each call asks both providers for a value at that moment and hands them to a new
        // trigger, so every call to get returns a distinct trigger object with its own enabled
        // state.
        return new HomeButtonPressedZtsTrigger(
                homeButtonPressCallbackManagerProvider.get(), metricsReporterProvider.get());
    }

    /**
     * Static shortcut to the constructor with the same argument order; neither provider is queried
     * until get runs.
     */
    public static Factory<HomeButtonPressedZtsTrigger> create(
            Provider<HomeButtonPressCallbackManager> homeButtonPressCallbackManagerProvider,
            Provider<IMetricsReporter> metricsReporterProvider) {
        return new HomeButtonPressedZtsTrigger_Factory(
                homeButtonPressCallbackManagerProvider, metricsReporterProvider);
    }
}
