/*
 * Supplies InputDirectiveSuccessAggregator instances, building a new one on each get() call around
 * the SuccessMetricAggregator that the stored provider returns.
 */
package com.amazon.tv.devicecontrol.metrics.tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputDirectiveSuccessAggregator_Factory implements Factory<InputDirectiveSuccessAggregator> {
  private final Provider<SuccessMetricAggregator> successMetricAggregatorProvider;

  public InputDirectiveSuccessAggregator_Factory(Provider<SuccessMetricAggregator> successMetricAggregatorProvider) {
    this.successMetricAggregatorProvider = successMetricAggregatorProvider;
  }

  @Override
  public InputDirectiveSuccessAggregator get() {
    // Whether separate aggregators share one SuccessMetricAggregator depends on what the provider
    // returns.
    return new InputDirectiveSuccessAggregator(successMetricAggregatorProvider.get());
  }

  public static Factory<InputDirectiveSuccessAggregator> create(
      Provider<SuccessMetricAggregator> successMetricAggregatorProvider) {
    return new InputDirectiveSuccessAggregator_Factory(successMetricAggregatorProvider);
  }
}
