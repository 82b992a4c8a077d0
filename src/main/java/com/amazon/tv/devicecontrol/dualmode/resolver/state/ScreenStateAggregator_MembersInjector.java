/*
 * Fills ScreenStateAggregator's two package-visible fields from dagger providers. injectMembers
 * reads each provider once and assigns both fields. The factory also calls the two static setters
 * directly, so field assignment is done in one place. Whether successive injections share a
 * provider manager or weight provider depends on how those providers are bound.
 */
package com.amazon.tv.devicecontrol.dualmode.resolver.state;

import com.amazon.tv.devicecontrol.dualmode.provider.screen.ScreenStateProviderManager;
import com.amazon.tv.devicecontrol.dualmode.weight.IWeightProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenStateAggregator_MembersInjector
    implements MembersInjector<ScreenStateAggregator> {
  private final Provider<ScreenStateProviderManager> providerManagerProvider;

  private final Provider<IWeightProvider> weightProvider;

  public ScreenStateAggregator_MembersInjector(
      Provider<ScreenStateProviderManager> providerManagerProvider,
      Provider<IWeightProvider> weightProvider) {
    this.providerManagerProvider = providerManagerProvider;
    this.weightProvider = weightProvider;
  }

  public static MembersInjector<ScreenStateAggregator> create(
      Provider<ScreenStateProviderManager> providerManagerProvider,
      Provider<IWeightProvider> weightProvider) {
    return new ScreenStateAggregator_MembersInjector(providerManagerProvider, weightProvider);
  }

  /**
   * Assigns providerManager, then weightProvider, with one Provider.get() call for each per
   * injection.
   */
  @Override
  public void injectMembers(ScreenStateAggregator instance) {
    injectProviderManager(instance, providerManagerProvider.get());
    injectWeightProvider(instance, weightProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because this class sits in the same
   * package.
   */
  public static void injectProviderManager(
      ScreenStateAggregator instance, ScreenStateProviderManager providerManager) {
    instance.providerManager = providerManager;
  }

  /**
   * Same direct package-level write for the weight source used when more than one device type is
   * aggregated.
   */
  public static void injectWeightProvider(
      ScreenStateAggregator instance, IWeightProvider weightProvider) {
    instance.weightProvider = weightProvider;
  }
}
