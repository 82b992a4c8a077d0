/*
 * Dagger factory that builds a TyStateReceiver through its no-argument constructor and then sets
 * the updater field from a provider.
 */
package com.amazon.tv.devicecontrol.receivers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TyStateReceiver_Factory implements Factory<TyStateReceiver> {
  private final Provider<IrExtenderStateUpdater> irExtenderStateUpdaterProvider;

  public TyStateReceiver_Factory(Provider<IrExtenderStateUpdater> irExtenderStateUpdaterProvider) {
    this.irExtenderStateUpdaterProvider = irExtenderStateUpdaterProvider;
  }

  @Override
  public TyStateReceiver get() {
    // The no-argument constructor already injects from DependencyInitializer.current(), so the
    // provider's updater assigned next replaces whatever that set.
    TyStateReceiver instance = newTyStateReceiver();
    TyStateReceiver_MembersInjector.injectIrExtenderStateUpdater(instance, irExtenderStateUpdaterProvider.get());
    return instance;
  }

  public static Factory<TyStateReceiver> create(Provider<IrExtenderStateUpdater> irExtenderStateUpdaterProvider) {
    return new TyStateReceiver_Factory(irExtenderStateUpdaterProvider);
  }

  public static TyStateReceiver newTyStateReceiver() {
    return new TyStateReceiver();
  }
}
