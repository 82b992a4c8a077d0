/*
 * Binds ScreenOffNotifier. get takes a GoHomeScreenOffNotifier from notifierProvider and hands it
 * to ExtensionsDefaultModule.provideScreenOffNotifier, then null-checks what the module returns.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.event.GoHomeScreenOffNotifier;
import com.amazon.tv.devicecontrol.api.event.ScreenOffNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtensionsDefaultModule_ProvideScreenOffNotifierFactory implements Factory<ScreenOffNotifier> {
  private final ExtensionsDefaultModule module;

  /**
   * Supplies the concrete notifier that the module exposes under the ScreenOffNotifier type; it is
   * consulted once per get call.
   */
  private final Provider<GoHomeScreenOffNotifier> notifierProvider;

  public ExtensionsDefaultModule_ProvideScreenOffNotifierFactory(ExtensionsDefaultModule module, Provider<GoHomeScreenOffNotifier> notifierProvider) {
    this.module = module;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public ScreenOffNotifier get() {
    // The provider is resolved before the module method runs, so a failure there means the module
    // is never called.
    ScreenOffNotifier result = module.provideScreenOffNotifier(notifierProvider.get());
    // A null return fails fast with a NullPointerException carrying this message.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  /**
   * Static construction path used when wiring the component; each call returns a new factory.
   */
  public static Factory<ScreenOffNotifier> create(ExtensionsDefaultModule module,
      Provider<GoHomeScreenOffNotifier> notifierProvider) {
    return new ExtensionsDefaultModule_ProvideScreenOffNotifierFactory(module, notifierProvider);
  }
}
