/*
 * Supplies the ScreenOffNotifier binding from a NoScreenOffNotifier: get() fetches one from
 * notifierProvider, hands it to the module's provideScreenOffNotifier, and returns the result
 * after a null check that throws NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.api.event.NoScreenOffNotifier;
import com.amazon.tv.devicecontrol.api.event.ScreenOffNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveModule_ProvideScreenOffNotifierFactory implements Factory<ScreenOffNotifier> {
  private final FtveModule module;

  private final Provider<NoScreenOffNotifier> notifierProvider;

  public FtveModule_ProvideScreenOffNotifierFactory(FtveModule module,
      Provider<NoScreenOffNotifier> notifierProvider) {
    this.module = module;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public ScreenOffNotifier get() {
    // The returned ScreenOffNotifier is whatever the module returns for the given
    // NoScreenOffNotifier; this factory neither inspects nor wraps it.
    return Preconditions.checkNotNull(module.provideScreenOffNotifier(notifierProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenOffNotifier> create(FtveModule module,
      Provider<NoScreenOffNotifier> notifierProvider) {
    return new FtveModule_ProvideScreenOffNotifierFactory(module, notifierProvider);
  }
}
