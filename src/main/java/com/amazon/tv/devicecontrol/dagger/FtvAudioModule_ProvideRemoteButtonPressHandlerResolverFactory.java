/*
 * Supplies Dagger with a RemoteButtonPressHandlerResolver by taking an
 * FtvAudioRemoteButtonPressHandlerResolver from the injected provider and handing it to
 * FtvAudioModule. The module's return value becomes the binding for the interface type. Each get()
 * resolves the concrete resolver again, so sharing depends on that provider's scope.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.FtvAudioRemoteButtonPressHandlerResolver;
import com.amazon.tv.devicecontrol.remoteblaster.buttonpresshandler.RemoteButtonPressHandlerResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtvAudioModule_ProvideRemoteButtonPressHandlerResolverFactory implements Factory<RemoteButtonPressHandlerResolver> {
  private final FtvAudioModule module;

  private final Provider<FtvAudioRemoteButtonPressHandlerResolver> handlerResolverProvider;

  public FtvAudioModule_ProvideRemoteButtonPressHandlerResolverFactory(FtvAudioModule module,
      Provider<FtvAudioRemoteButtonPressHandlerResolver> handlerResolverProvider) {
    this.module = module;
    this.handlerResolverProvider = handlerResolverProvider;
  }

  @Override
  public RemoteButtonPressHandlerResolver get() {
    // The concrete resolver is fetched before the module call. A null from the module throws
    // NullPointerException with this message, so injection sites never see null from this path.
    return Preconditions.checkNotNull(module.provideRemoteButtonPressHandlerResolver(handlerResolverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteButtonPressHandlerResolver> create(FtvAudioModule module,
      Provider<FtvAudioRemoteButtonPressHandlerResolver> handlerResolverProvider) {
    return new FtvAudioModule_ProvideRemoteButtonPressHandlerResolverFactory(module, handlerResolverProvider);
  }
}
