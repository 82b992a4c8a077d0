/*
 * Supplies Dagger with a PhysicalInputMapper by passing an FtveInputManager from its provider to
 * FtvAudioModule's static providePhysicalInputMapper. Because that method is static, this factory
 * holds no module instance and its create() takes only the input-manager provider.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.managers.FtveInputManager;
import com.amazon.tv.devicecontrol.singleremote.PhysicalInputMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FtvAudioModule_ProvidePhysicalInputMapperFactory implements Factory<PhysicalInputMapper> {
  private final Provider<FtveInputManager> ftveInputManagerProvider;

  public FtvAudioModule_ProvidePhysicalInputMapperFactory(
      Provider<FtveInputManager> ftveInputManagerProvider) {
    this.ftveInputManagerProvider = ftveInputManagerProvider;
  }

  @Override
  public PhysicalInputMapper get() {
    // Called on the class, not an instance, so no FtvAudioModule object is needed. A null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(FtvAudioModule.providePhysicalInputMapper(ftveInputManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhysicalInputMapper> create(
      Provider<FtveInputManager> ftveInputManagerProvider) {
    return new FtvAudioModule_ProvidePhysicalInputMapperFactory(ftveInputManagerProvider);
  }
}
