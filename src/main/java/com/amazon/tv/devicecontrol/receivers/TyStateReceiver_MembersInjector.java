/*
 * Dagger members injector that sets the irExtenderStateUpdater field of an existing
 * TyStateReceiver. Its static helper is also called by TyStateReceiver_Factory right after
 * construction.
 */
package com.amazon.tv.devicecontrol.receivers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TyStateReceiver_MembersInjector implements MembersInjector<TyStateReceiver> {
  private final Provider<IrExtenderStateUpdater> irExtenderStateUpdaterProvider;

  public TyStateReceiver_MembersInjector(Provider<IrExtenderStateUpdater> irExtenderStateUpdaterProvider) {
    this.irExtenderStateUpdaterProvider = irExtenderStateUpdaterProvider;
  }

  public static MembersInjector<TyStateReceiver> create(Provider<IrExtenderStateUpdater> irExtenderStateUpdaterProvider) {
    return new TyStateReceiver_MembersInjector(irExtenderStateUpdaterProvider);
  }

  @Override
  public void injectMembers(TyStateReceiver instance) {
    // A fresh provider lookup happens on each injection, so scope decides whether receivers share
    // one updater.
    injectIrExtenderStateUpdater(instance, irExtenderStateUpdaterProvider.get());
  }

  public static void injectIrExtenderStateUpdater(TyStateReceiver instance,
      IrExtenderStateUpdater irExtenderStateUpdater) {
    // Assigns the field directly, which works only while the field stays package-private in this
    // package.
    instance.irExtenderStateUpdater = irExtenderStateUpdater;
  }
}
