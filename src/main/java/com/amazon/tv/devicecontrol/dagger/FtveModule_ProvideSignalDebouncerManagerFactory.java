/*
 * Supplies a SignalDebouncer by calling the module's argument-free provideSignalDebouncerManager
 * on each get(), and throws a NullPointerException if it returns null.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.managers.SignalDebouncer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtveModule_ProvideSignalDebouncerManagerFactory implements Factory<SignalDebouncer> {
  private final FtveModule module;

  public FtveModule_ProvideSignalDebouncerManagerFactory(FtveModule module) {
    this.module = module;
  }

  @Override
  public SignalDebouncer get() {
    return Preconditions.checkNotNull(module.provideSignalDebouncerManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same module.
   */
  public static Factory<SignalDebouncer> create(FtveModule module) {
    return new FtveModule_ProvideSignalDebouncerManagerFactory(module);
  }
}
