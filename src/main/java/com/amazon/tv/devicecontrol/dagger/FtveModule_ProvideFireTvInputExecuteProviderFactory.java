/*
 * Supplies a FireTvInputExecuteProvider by calling the module's no-argument
 * provideFireTvInputExecuteProvider on every get(), and turns a null result into a
 * NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.activity.activator.FireTvInputExecuteProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtveModule_ProvideFireTvInputExecuteProviderFactory implements Factory<FireTvInputExecuteProvider> {
  private final FtveModule module;

  /**
   * The module reference, kept for the factory's lifetime, is the only state this factory holds.
   */
  public FtveModule_ProvideFireTvInputExecuteProviderFactory(FtveModule module) {
    this.module = module;
  }

  @Override
  public FireTvInputExecuteProvider get() {
    return Preconditions.checkNotNull(module.provideFireTvInputExecuteProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FireTvInputExecuteProvider> create(FtveModule module) {
    return new FtveModule_ProvideFireTvInputExecuteProviderFactory(module);
  }
}
