/*
 * Supplies an IrExtenderConnectionStateListener straight from the module's no-argument
 * provideIrExtenderConnectionStateListener method, with no other dependencies. It throws a
 * NullPointerException if the module returns null.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.receivers.IrExtenderConnectionStateListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtensionsDefaultModule_ProvideIrExtenderConnectionStateListenerFactory implements Factory<IrExtenderConnectionStateListener> {
  private final ExtensionsDefaultModule module;

  public ExtensionsDefaultModule_ProvideIrExtenderConnectionStateListenerFactory(
      ExtensionsDefaultModule module) {
    this.module = module;
  }

  @Override
  public IrExtenderConnectionStateListener get() {
    // Called on every get, so whether listeners are shared depends on the module, not this class.
    IrExtenderConnectionStateListener provided = module.provideIrExtenderConnectionStateListener();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");

    return provided;
  }

  public static Factory<IrExtenderConnectionStateListener> create(ExtensionsDefaultModule module) {
    return new ExtensionsDefaultModule_ProvideIrExtenderConnectionStateListenerFactory(module);
  }
}
