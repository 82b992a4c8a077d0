/*
 * Supplies a CurrentInputNotifier by calling the module's no-argument provideCurrentInputNotifier
 * on each get call. It fails with a NullPointerException if the module returns null.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.fos.CurrentInputNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtensionsDefaultModule_ProvideCurrentInputNotifierFactory implements Factory<CurrentInputNotifier> {
  private final ExtensionsDefaultModule module;

  public ExtensionsDefaultModule_ProvideCurrentInputNotifierFactory(ExtensionsDefaultModule module) {
    this.module = module;
  }

  @Override
  public CurrentInputNotifier get() {
    // Nothing is cached here, so repeated get calls reach the module each time.
    CurrentInputNotifier provided = module.provideCurrentInputNotifier();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");

    return provided;
  }

  public static Factory<CurrentInputNotifier> create(ExtensionsDefaultModule module) {
    return new ExtensionsDefaultModule_ProvideCurrentInputNotifierFactory(module);
  }
}
