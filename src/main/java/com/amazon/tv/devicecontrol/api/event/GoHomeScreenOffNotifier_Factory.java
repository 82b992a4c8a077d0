/*
 * Dagger factory that creates GoHomeScreenOffNotifier instances, each wired to a GoHomeHandler
 * taken from the injected provider.
 */
package com.amazon.tv.devicecontrol.api.event;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoHomeScreenOffNotifier_Factory implements Factory<GoHomeScreenOffNotifier> {
  private final Provider<GoHomeHandler> goHomeHandlerProvider;

  public GoHomeScreenOffNotifier_Factory(Provider<GoHomeHandler> goHomeHandlerProvider) {
    this.goHomeHandlerProvider = goHomeHandlerProvider;
  }

  @Override
  public GoHomeScreenOffNotifier get() {
    // The handler is fetched on every get(), so whether notifiers share one handler depends on
    // that provider's scoping.
    return new GoHomeScreenOffNotifier(goHomeHandlerProvider.get());
  }

  public static Factory<GoHomeScreenOffNotifier> create(
      Provider<GoHomeHandler> goHomeHandlerProvider) {
    return new GoHomeScreenOffNotifier_Factory(goHomeHandlerProvider);
  }
}
