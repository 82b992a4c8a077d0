/*
 * Supplies the ActiveInputProvider returned by the module's no-argument method, holding only the
 * module.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.device.state.ActiveInputProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtensionsDefaultModule_ProvideActiveInputProviderFactory implements Factory<ActiveInputProvider> {
  private final ExtensionsDefaultModule module;

  public ExtensionsDefaultModule_ProvideActiveInputProviderFactory(
      ExtensionsDefaultModule module) {
    this.module = module;
  }

  @Override
  public ActiveInputProvider get() {
    // The module builds a new ActiveInputProviderImpl per call, so each get yields a distinct
    // instance. A null would throw NullPointerException.
    return Preconditions.checkNotNull(module.provideActiveInputProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActiveInputProvider> create(
      ExtensionsDefaultModule module) {
    return new ExtensionsDefaultModule_ProvideActiveInputProviderFactory(module);
  }
}
