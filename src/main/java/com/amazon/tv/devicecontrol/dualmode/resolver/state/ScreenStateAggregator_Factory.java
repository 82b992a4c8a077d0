/*
 * Supplies ready-to-use ScreenStateAggregator instances to dagger. Each get() creates an
 * aggregator with the no-argument constructor and then assigns its provider manager and weight
 * provider through the members injector's static setters. create only wraps the two providers.
 * newScreenStateAggregator returns an instance with both fields unset, which is not ready to
 * aggregate.
 */
package com.amazon.tv.devicecontrol.dualmode.resolver.state;

import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.weight.IWeightProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenStateAggregator_Factory implements Factory<ScreenStateAggregator> {
  private final Provider<ScreenStateProviderManager> providerManagerProvider;

  private final Provider<IWeightProvider> weightProvider;

  public ScreenStateAggregator_Factory(
      Provider<ScreenStateProviderManager> providerManagerProvider,
      Provider<IWeightProvider> weightProvider) {
    this.providerManagerProvider = providerManagerProvider;
    this.weightProvider = weightProvider;
  }

  /**
   * Fields are assigned after construction because the aggregator takes no constructor arguments.
   * Each call returns a new aggregator with freshly fetched dependencies.
   */
  @Override
  public ScreenStateAggregator get() {
    ScreenStateAggregator instance = new ScreenStateAggregator();
    ScreenStateAggregator_MembersInjector.injectProviderManager(
        instance, providerManagerProvider.get());
    ScreenStateAggregator_MembersInjector.injectWeightProvider(instance, weightProvider.get());
    return instance;
  }

  /**
   * Stores the providers without resolving them; resolution happens on each get().
   */
  public static Factory<ScreenStateAggregator> create(
      Provider<ScreenStateProviderManager> providerManagerProvider,
      Provider<IWeightProvider> weightProvider) {
    return new ScreenStateAggregator_Factory(providerManagerProvider, weightProvider);
  }

  /** Proxies {@link ScreenStateAggregator#ScreenStateAggregator()}. */
  public static ScreenStateAggregator newScreenStateAggregator() {
    return new ScreenStateAggregator();
  }
}
