/*
 * Dagger factory that builds a ScreenOffNotifier on each get() call by taking a
 * NoScreenOffNotifier from its provider and passing it to the module's provideScreenOffNotifier
 * method.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.event.NoScreenOffNotifier;
import com.amazon.tv.devicecontrol.api.event.ScreenOffNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtvAudioModule_ProvideScreenOffNotifierFactory implements Factory<ScreenOffNotifier> {
  private final FtvAudioModule module;

  private final Provider<NoScreenOffNotifier> notifierProvider;

  public FtvAudioModule_ProvideScreenOffNotifierFactory(FtvAudioModule module,
      Provider<NoScreenOffNotifier> notifierProvider) {
    this.module = module;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public ScreenOffNotifier get() {
    // A notifier is fetched from the provider on every call, and a null result from the module
    // throws a NullPointerException with the given message instead of being returned.
    return Preconditions.checkNotNull(module.provideScreenOffNotifier(notifierProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenOffNotifier> create(FtvAudioModule module,
      Provider<NoScreenOffNotifier> notifierProvider) {
    return new FtvAudioModule_ProvideScreenOffNotifierFactory(module, notifierProvider);
  }
}
