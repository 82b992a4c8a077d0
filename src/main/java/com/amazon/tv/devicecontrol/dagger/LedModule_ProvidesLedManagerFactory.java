/*
 * Supplies LedManager: get() takes a Context from its provider and returns what
 * LedModule.providesLedManager builds from it.
 */
package com.amazon.tv.devicecontrol.dagger;

import android.content.Context;

import com.amazon.tv.devicecontrol.led.LedManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LedModule_ProvidesLedManagerFactory implements Factory<LedManager> {
  private final LedModule module;

  private final Provider<Context> contextProvider;

  public LedModule_ProvidesLedManagerFactory(LedModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LedManager get() {
    // Nothing is cached here, so each get() yields a new StarkLedManager. A null from the module
    // would throw NullPointerException.
    return Preconditions.checkNotNull(
        module.providesLedManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LedManager> create(LedModule module, Provider<Context> contextProvider) {
    return new LedModule_ProvidesLedManagerFactory(module, contextProvider);
  }
}
