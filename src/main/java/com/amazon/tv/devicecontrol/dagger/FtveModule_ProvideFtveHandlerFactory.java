/*
 * Binds EventsHandlerManager by getting an FtveHandlerManager from its provider and passing it to
 * the module's provideFtveHandler, whose return value is the EventsHandlerManager handed out. A
 * null return is rejected with a NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.ftvehandler.EventsHandlerManager;
import com.amazon.tv.devicecontrol.ftvehandler.FtveHandlerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveModule_ProvideFtveHandlerFactory implements Factory<EventsHandlerManager> {
  private final FtveModule module;

  private final Provider<FtveHandlerManager> managerProvider;

  public FtveModule_ProvideFtveHandlerFactory(FtveModule module,
      Provider<FtveHandlerManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public EventsHandlerManager get() {
    // The provider is queried inside get(), not in the constructor, so an FtveHandlerManager is
    // only obtained when an EventsHandlerManager is actually requested.
    return Preconditions.checkNotNull(module.provideFtveHandler(managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventsHandlerManager> create(FtveModule module,
      Provider<FtveHandlerManager> managerProvider) {
    return new FtveModule_ProvideFtveHandlerFactory(module, managerProvider);
  }
}
