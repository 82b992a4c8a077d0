/*
 * Supplies Dagger with an EventsHandlerManager by taking an FtveHandlerManager from the injected
 * provider and handing it to FtvAudioModule's provideFtveHandler. The module method decides what
 * is returned for the interface type, and get() repeats the lookup each time.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.ftvehandler.EventsHandlerManager;
import com.amazon.tv.devicecontrol.ftvehandler.FtveHandlerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtvAudioModule_ProvideFtveHandlerFactory implements Factory<EventsHandlerManager> {
  private final FtvAudioModule module;

  private final Provider<FtveHandlerManager> managerProvider;

  public FtvAudioModule_ProvideFtveHandlerFactory(FtvAudioModule module,
      Provider<FtveHandlerManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public EventsHandlerManager get() {
    // The FtveHandlerManager is resolved before the module call. A null from the module raises
    // NullPointerException rather than being injected.
    return Preconditions.checkNotNull(module.provideFtveHandler(managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventsHandlerManager> create(FtvAudioModule module,
      Provider<FtveHandlerManager> managerProvider) {
    return new FtvAudioModule_ProvideFtveHandlerFactory(module, managerProvider);
  }
}
