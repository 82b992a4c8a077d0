/*
 * Supplies Dagger with a HomePressHandler by taking an FtveHomePressHandler from its provider and
 * passing it to FtvAudioModule, which returns the object bound to the HomePressHandler type.
 * Nothing is cached, so every get() asks the provider and the module again.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.HomePressHandler;
import com.amazon.tv.devicecontrol.ftvehandler.FtveHomePressHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtvAudioModule_ProvideHomePressHandlerFactory implements Factory<HomePressHandler> {
  private final FtvAudioModule module;

  private final Provider<FtveHomePressHandler> ftveHomePressHandlerProvider;

  public FtvAudioModule_ProvideHomePressHandlerFactory(FtvAudioModule module,
      Provider<FtveHomePressHandler> ftveHomePressHandlerProvider) {
    this.module = module;
    this.ftveHomePressHandlerProvider = ftveHomePressHandlerProvider;
  }

  @Override
  public HomePressHandler get() {
    // Each call resolves a new FtveHomePressHandler from the provider, subject to that provider's
    // scope. If the module returns null, this throws NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideHomePressHandler(ftveHomePressHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePressHandler> create(FtvAudioModule module,
      Provider<FtveHomePressHandler> ftveHomePressHandlerProvider) {
    return new FtvAudioModule_ProvideHomePressHandlerFactory(module, ftveHomePressHandlerProvider);
  }
}
