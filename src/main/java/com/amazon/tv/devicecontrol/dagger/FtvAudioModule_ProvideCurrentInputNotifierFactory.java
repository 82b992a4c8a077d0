/*
 * Supplies Dagger with a CurrentInputNotifier by calling FtvAudioModule's no-argument provider
 * method on each get(). The module alone decides which object is returned.
 */
package com.amazon.tv.devicecontrol.dagger;

import com.amazon.tv.devicecontrol.fos.CurrentInputNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FtvAudioModule_ProvideCurrentInputNotifierFactory implements Factory<CurrentInputNotifier> {
  private final FtvAudioModule module;

  public FtvAudioModule_ProvideCurrentInputNotifierFactory(FtvAudioModule module) {
    this.module = module;
  }

  @Override
  public CurrentInputNotifier get() {
    // A null from the module is converted into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideCurrentInputNotifier(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrentInputNotifier> create(FtvAudioModule module) {
    return new FtvAudioModule_ProvideCurrentInputNotifierFactory(module);
  }
}
