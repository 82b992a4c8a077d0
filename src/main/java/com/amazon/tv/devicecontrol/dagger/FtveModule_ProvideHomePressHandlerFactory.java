/*
 * Supplies the HomePressHandler binding: get() asks its provider for an FtveHomePressHandler, lets
 * the module's provideHomePressHandler turn it into the HomePressHandler that is returned, and
 * fails with a NullPointerException if the module returns null.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.HomePressHandler;
import com.amazon.tv.devicecontrol.ftvehandler.FtveHomePressHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveModule_ProvideHomePressHandlerFactory implements Factory<HomePressHandler> {
  private final FtveModule module;

  /**
   * Consulted on every get(), so each request looks up the FtveHomePressHandler from this provider
   * again.
   */
  private final Provider<FtveHomePressHandler> ftveHomePressHandlerProvider;

  public FtveModule_ProvideHomePressHandlerFactory(FtveModule module,
      Provider<FtveHomePressHandler> ftveHomePressHandlerProvider) {
    this.module = module;
    this.ftveHomePressHandlerProvider = ftveHomePressHandlerProvider;
  }

  @Override
  public HomePressHandler get() {
    return Preconditions.checkNotNull(module.provideHomePressHandler(ftveHomePressHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePressHandler> create(FtveModule module,
      Provider<FtveHomePressHandler> ftveHomePressHandlerProvider) {
    return new FtveModule_ProvideHomePressHandlerFactory(module, ftveHomePressHandlerProvider);
  }
}
