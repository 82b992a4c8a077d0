/*
 * Supplies a PhysicalInputMapper by calling the static FtveModule.providePhysicalInputMapper with
 * an FtveInputManager taken from its provider, so unlike the other factories it holds no module
 * instance. A null result is turned into a NullPointerException.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.singleremote.PhysicalInputMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtveModule_ProvidePhysicalInputMapperFactory implements Factory<PhysicalInputMapper> {
  private final Provider<FtveInputManager> ftveInputManagerProvider;

  public FtveModule_ProvidePhysicalInputMapperFactory(
      Provider<FtveInputManager> ftveInputManagerProvider) {
    this.ftveInputManagerProvider = ftveInputManagerProvider;
  }

  @Override
  public PhysicalInputMapper get() {
    return Preconditions.checkNotNull(FtveModule.providePhysicalInputMapper(ftveInputManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes only the provider, because the module method is static and needs no module instance.
   */
  public static Factory<PhysicalInputMapper> create(
      Provider<FtveInputManager> ftveInputManagerProvider) {
    return new FtveModule_ProvidePhysicalInputMapperFactory(ftveInputManagerProvider);
  }
}
