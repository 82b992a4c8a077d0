/*
 * Binds the RemoteSyncPayloadProviderFactory interface. On each get it first obtains a
 * RemoteSyncPayloadProviderFactoryImpl from its provider, then passes that concrete object to
 * ExtensionsDefaultModule.provideRemoteSyncPayloadProviderFactory, and rejects a null result. The
 * injected interface is therefore whatever the module returns for that implementation. Nothing is
 * stored between calls, so both steps repeat on every get.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactory;
import com.amazon.tv.devicecontrol.remoteblaster.payloadprovider.RemoteSyncPayloadProviderFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtensionsDefaultModule_ProvideRemoteSyncPayloadProviderFactoryFactory implements Factory<RemoteSyncPayloadProviderFactory> {
  private final ExtensionsDefaultModule module;

  /**
   * Source of the concrete implementation; it is asked only inside get, so the implementation is
   * not requested until this binding is first needed.
   */
  private final Provider<RemoteSyncPayloadProviderFactoryImpl> payloadProviderFactoryProvider;

  public ExtensionsDefaultModule_ProvideRemoteSyncPayloadProviderFactoryFactory(ExtensionsDefaultModule module, Provider<RemoteSyncPayloadProviderFactoryImpl> payloadProviderFactoryProvider) {
    this.module = module;
    this.payloadProviderFactoryProvider = payloadProviderFactoryProvider;
  }

  @Override
  public RemoteSyncPayloadProviderFactory get() {
    // The implementation is resolved before the module runs. Whether repeated gets share one
    // implementation depends on how that provider is scoped, not on this factory.
    RemoteSyncPayloadProviderFactory result = module.provideRemoteSyncPayloadProviderFactory(payloadProviderFactoryProvider.get());
    // Turns a null from the module into a NullPointerException at this point instead of at the
    // later use site.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Builds a new factory around the module and the implementation provider, in the constructor's
   * argument order.
   */
  public static Factory<RemoteSyncPayloadProviderFactory> create(ExtensionsDefaultModule module,
      Provider<RemoteSyncPayloadProviderFactoryImpl> payloadProviderFactoryProvider) {
    return new ExtensionsDefaultModule_ProvideRemoteSyncPayloadProviderFactoryFactory(module, payloadProviderFactoryProvider);
  }
}
