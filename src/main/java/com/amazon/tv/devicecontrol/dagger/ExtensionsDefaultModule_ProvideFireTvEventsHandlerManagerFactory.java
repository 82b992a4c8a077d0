/*
 * Supplies an EventsHandlerManager by taking a FireTvEventsHandlerManager from its provider and
 * passing it through the module's provideFireTvEventsHandlerManager method. The module and
 * provider are stored once at construction. Each get call fetches the dependency afresh, invokes
 * the module, and throws a NullPointerException instead of returning null.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.ftvehandler.EventsHandlerManager;
import com.amazon.tv.devicecontrol.ftvehandler.FireTvEventsHandlerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtensionsDefaultModule_ProvideFireTvEventsHandlerManagerFactory implements Factory<EventsHandlerManager> {
  private final ExtensionsDefaultModule module;

  /**
   * Source of the concrete manager. This provider decides whether get yields one shared instance
   * or new ones.
   */
  private final Provider<FireTvEventsHandlerManager> fireTvEventsHandlerManagerProvider;

  public ExtensionsDefaultModule_ProvideFireTvEventsHandlerManagerFactory(ExtensionsDefaultModule module,
      Provider<FireTvEventsHandlerManager> fireTvEventsHandlerManagerProvider) {
    this.module = module;
    this.fireTvEventsHandlerManagerProvider = fireTvEventsHandlerManagerProvider;
  }

  @Override
  public EventsHandlerManager get() {
    EventsHandlerManager provided = module.provideFireTvEventsHandlerManager(fireTvEventsHandlerManagerProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");

    return provided;
  }

  public static Factory<EventsHandlerManager> create(ExtensionsDefaultModule module,
      Provider<FireTvEventsHandlerManager> fireTvEventsHandlerManagerProvider) {
    return new ExtensionsDefaultModule_ProvideFireTvEventsHandlerManagerFactory(module, fireTvEventsHandlerManagerProvider);
  }
}
