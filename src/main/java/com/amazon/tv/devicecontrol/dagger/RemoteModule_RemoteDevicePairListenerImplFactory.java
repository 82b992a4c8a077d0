/*
 * Exposes the RemoteDevicePairListener interface by passing an injected
 * RemoteDevicePairListenerImpl through RemoteModule.remoteDevicePairListenerImpl. Each get()
 * fetches the implementation from its provider, reruns the module method and rejects a null
 * result.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.remotepair.RemoteDevicePairListener;
import com.amazon.tv.devicecontrol.remotepair.RemoteDevicePairListenerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteModule_RemoteDevicePairListenerImplFactory implements Factory<RemoteDevicePairListener> {
  private final RemoteModule module;

  private final Provider<RemoteDevicePairListenerImpl> remoteDevicePairListenerProvider;

  public RemoteModule_RemoteDevicePairListenerImplFactory(RemoteModule module,
      Provider<RemoteDevicePairListenerImpl> remoteDevicePairListenerProvider) {
    this.module = module;
    this.remoteDevicePairListenerProvider = remoteDevicePairListenerProvider;
  }

  @Override
  public RemoteDevicePairListener get() {
    // The module receives a fully built Impl, so any failure while constructing it surfaces from
    // the provider call before the module method is entered.
    RemoteDevicePairListener provided = module.remoteDevicePairListenerImpl(remoteDevicePairListenerProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<RemoteDevicePairListener> create(RemoteModule module,
      Provider<RemoteDevicePairListenerImpl> remoteDevicePairListenerProvider) {
    return new RemoteModule_RemoteDevicePairListenerImplFactory(module, remoteDevicePairListenerProvider);
  }
}
