/*
 * Binds the RemoteButtonPressHandlerResolver interface to whatever the module's
 * provideRemoteButtonPressHandlerResolver returns when given a
 * RemoteButtonPressHandlerResolverFtve. Each get() pulls that argument from
 * handlerResolverProvider, calls the module, and guards the result with a null check that throws
 * NullPointerException with a fixed message.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolver;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolverFtve;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveModule_ProvideRemoteButtonPressHandlerResolverFactory implements Factory<RemoteButtonPressHandlerResolver> {
  private final FtveModule module;

  private final Provider<RemoteButtonPressHandlerResolverFtve> handlerResolverProvider;

  public FtveModule_ProvideRemoteButtonPressHandlerResolverFactory(FtveModule module,
      Provider<RemoteButtonPressHandlerResolverFtve> handlerResolverProvider) {
    this.module = module;
    this.handlerResolverProvider = handlerResolverProvider;
  }

  @Override
  public RemoteButtonPressHandlerResolver get() {
    // If the module returns null, the exception is raised here, at the point of injection, rather
    // than later when a caller uses the resolver.
    return Preconditions.checkNotNull(module.provideRemoteButtonPressHandlerResolver(handlerResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteButtonPressHandlerResolver> create(FtveModule module,
      Provider<RemoteButtonPressHandlerResolverFtve> handlerResolverProvider) {
    return new FtveModule_ProvideRemoteButtonPressHandlerResolverFactory(module, handlerResolverProvider);
  }
}
