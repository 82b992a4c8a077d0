/*
 * Supplies PowerDirectiveSuccessAggregator instances for Dagger by wrapping a single
 * SuccessMetricAggregator provider.
 */
package com.amazon.tv.devicecontrol.metrics.tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerDirectiveSuccessAggregator_Factory implements Factory<PowerDirectiveSuccessAggregator> {
  private final Provider<SuccessMetricAggregator> successMetricAggregatorProvider;

  public PowerDirectiveSuccessAggregator_Factory(Provider<SuccessMetricAggregator> successMetricAggregatorProvider) {
    this.successMetricAggregatorProvider = successMetricAggregatorProvider;
  }

  @Override
  public PowerDirectiveSuccessAggregator get() {
    // The provider is queried on every call rather than at construction, so each new aggregator
    // wraps whatever the provider returns at that moment.
    return new PowerDirectiveSuccessAggregator(successMetricAggregatorProvider.get());
  }

  public static Factory<PowerDirectiveSuccessAggregator> create(Provider<SuccessMetricAggregator> successMetricAggregatorProvider) {
    return new PowerDirectiveSuccessAggregator_Factory(successMetricAggregatorProvider);
  }
}
