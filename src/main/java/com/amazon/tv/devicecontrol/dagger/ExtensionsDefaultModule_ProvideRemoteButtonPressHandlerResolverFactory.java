/*
 * Supplies a RemoteButtonPressHandlerResolver by fetching a RemoteButtonPressHandlerResolverImpl
 * from its provider and handing it to the module's provideRemoteButtonPressHandlerResolver method.
 * The module and provider are fixed at construction. get repeats the lookup and module call each
 * time and throws a NullPointerException rather than returning null. create is the static entry
 * point to the constructor.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolver;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolverImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtensionsDefaultModule_ProvideRemoteButtonPressHandlerResolverFactory implements Factory<RemoteButtonPressHandlerResolver> {
  private final ExtensionsDefaultModule module;

  private final Provider<RemoteButtonPressHandlerResolverImpl> handlerResolverProvider;

  public ExtensionsDefaultModule_ProvideRemoteButtonPressHandlerResolverFactory(
      ExtensionsDefaultModule module,
      Provider<RemoteButtonPressHandlerResolverImpl> handlerResolverProvider) {
    this.module = module;
    this.handlerResolverProvider = handlerResolverProvider;
  }

  @Override
  public RemoteButtonPressHandlerResolver get() {
    // The implementation is resolved only when a resolver is requested, not when the factory is
    // built.
    RemoteButtonPressHandlerResolver provided = module.provideRemoteButtonPressHandlerResolver(handlerResolverProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");

    return provided;
  }

  public static Factory<RemoteButtonPressHandlerResolver> create(ExtensionsDefaultModule module,
      Provider<RemoteButtonPressHandlerResolverImpl> handlerResolverProvider) {
    return new ExtensionsDefaultModule_ProvideRemoteButtonPressHandlerResolverFactory(module, handlerResolverProvider);
  }
}
