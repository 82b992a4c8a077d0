/*
 * Supplies an IrExtenderConnectionStateListener for injection. On each get() it takes an
 * FtveIrExtenderConnectionStateListener from irChangeListenerProvider and passes it to the
 * module's provideIrExtenderConnectionStateListener. It returns that result, or throws a
 * NullPointerException with a fixed message if the module returns null.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.receivers.FtveIrExtenderConnectionStateListener;
import com.amazon.tv.devicecontrol.receivers.IrExtenderConnectionStateListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveModule_ProvideIrExtenderConnectionStateListenerFactory implements Factory<IrExtenderConnectionStateListener> {
  private final FtveModule module;

  private final Provider<FtveIrExtenderConnectionStateListener> irChangeListenerProvider;

  public FtveModule_ProvideIrExtenderConnectionStateListenerFactory(FtveModule module,
      Provider<FtveIrExtenderConnectionStateListener> irChangeListenerProvider) {
    this.module = module;
    this.irChangeListenerProvider = irChangeListenerProvider;
  }

  @Override
  public IrExtenderConnectionStateListener get() {
    // The order is fixed: the provider resolves the argument first, then the module call runs,
    // then the null check; an exception from the provider propagates before the module is reached.
    return Preconditions.checkNotNull(module.provideIrExtenderConnectionStateListener(irChangeListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IrExtenderConnectionStateListener> create(FtveModule module,
      Provider<FtveIrExtenderConnectionStateListener> irChangeListenerProvider) {
    return new FtveModule_ProvideIrExtenderConnectionStateListenerFactory(module, irChangeListenerProvider);
  }
}
